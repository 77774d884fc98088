// Stand-in for the action bar library: icon actions that raise <event>_ItemClicked (id) when tapped.
package de.amberhome.SimpleActionBar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ActionBarWrapper extends ViewWrapper<ActionBar> {
	private int actionWidth = LinearLayout.LayoutParams.WRAP_CONTENT;

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ActionBar(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void setTitle(CharSequence title) {
		getObject().title.setText(title);
	}

	public void setActionWidth(int width) {
		actionWidth = width;
	}

	/** An action: an image tagged with its id; the home action goes first. */
	private void add(final int id, Drawable icon, int index) {
		ImageView v = new ImageView(ba.context);
		v.setImageDrawable(icon);
		v.setTag(id);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				ba.raiseEventFromUI(getObject(), eventName + "_itemclicked", id);
			}
		});
		getObject().addView(v, index, new LinearLayout.LayoutParams(actionWidth, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public void AddHomeAction(int id, Drawable icon) {
		add(id, icon, 0);
	}

	public void AddAction(int id, Drawable icon) {
		add(id, icon, -1);
	}

	public void SetActionVisibility(int id, boolean visible) {
		getObject().findViewWithTag(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean GetActionVisibility(int id) {
		return getObject().findViewWithTag(id).getVisibility() == View.VISIBLE;
	}
}
