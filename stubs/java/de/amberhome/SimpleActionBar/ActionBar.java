// Stand-in for the action bar library's view: a home action and a title on the left, the actions on the right.
package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {
	final TextView title;

	public ActionBar(Context context) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}
}
