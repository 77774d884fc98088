// Stand-in for the tab host extras library: the tab strip's text colours, height and background.
package uk.co.martinpearman.b4a.tabhostextras;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class TabHostExtras {
	private static TabWidget tabs(TabHost tabHost) {
		return tabHost.findViewById(android.R.id.tabs);
	}

	private static TextView title(TabHost tabHost, int i) {
		return tabs(tabHost).getChildTabViewAt(i).findViewById(android.R.id.title);
	}

	public void setTabTextColor(TabHost tabHost, int color) {
		for (int i = 0; i < tabs(tabHost).getTabCount(); i++)
			title(tabHost, i).setTextColor(color);
	}

	/** The colour state list is the app's resource of that name (res/color). */
	public void setTabTextColorStateList(TabHost tabHost, String name) {
		Context c = tabHost.getContext();
		int id = c.getResources().getIdentifier(name, "color", c.getPackageName());
		for (int i = 0; i < tabs(tabHost).getTabCount(); i++)
			title(tabHost, i).setTextColor(c.getResources().getColorStateList(id, null));
	}

	public void setTabHeight(TabHost tabHost, int height) {
		TabWidget w = tabs(tabHost);
		for (int i = 0; i < w.getTabCount(); i++)
			w.getChildTabViewAt(i).getLayoutParams().height = height;
		w.requestLayout();
	}

	public int getTabHeight(TabHost tabHost) {
		TabWidget w = tabs(tabHost);
		return w.getTabCount() == 0 ? w.getHeight() : w.getChildTabViewAt(0).getLayoutParams().height;
	}

	public void setTabGradientDrawable(TabHost tabHost, String orientation, int color1, int color2, float cornerRadius) {
		for (int i = 0; i < tabs(tabHost).getTabCount(); i++) {
			GradientDrawable g = new GradientDrawable(GradientDrawable.Orientation.valueOf(orientation), new int[] { color1, color2 });
			g.setCornerRadius(cornerRadius);
			tabs(tabHost).getChildTabViewAt(i).setBackground(g);
		}
	}
}
