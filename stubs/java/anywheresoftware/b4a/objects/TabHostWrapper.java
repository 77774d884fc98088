// Stand-in for the generated code's tab host: tabs whose pages are panels, and the TabChanged event.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** The TabHost holds a strip of title views (TabWidget) over the pages; the pages are switched here. */
public class TabHostWrapper extends ViewWrapper<TabHost> {
	private TabWidget tabs;
	private FrameLayout pages;
	private int current;

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			TabHost t = new TabHost(ba.context, null);
			LinearLayout l = new LinearLayout(ba.context);
			l.setOrientation(LinearLayout.VERTICAL);
			tabs = new TabWidget(ba.context);
			tabs.setId(android.R.id.tabs);
			l.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			pages = new FrameLayout(ba.context);
			pages.setId(android.R.id.tabcontent);
			l.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			t.addView(l, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			setObject(t);
		}
		super.innerInitialize(ba, eventName, true);
	}

	/** Adds a tab: the title on the strip, the view (a panel) as its page. The first tab is the one shown. */
	public void AddTab2(String title, View view) {
		final int index = tabs.getTabCount();
		TextView indicator = new TextView(ba.context);
		indicator.setId(android.R.id.title);
		indicator.setText(title);
		indicator.setGravity(Gravity.CENTER);
		tabs.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		indicator.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setCurrentTab(index);
			}
		});
		pages.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		view.setVisibility(index == current ? View.VISIBLE : View.GONE);
		tabs.setCurrentTab(current);
	}

	public void setCurrentTab(int index) {
		for (int i = 0; i < pages.getChildCount(); i++)
			pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
		tabs.setCurrentTab(index);
		if (index != current) {
			current = index;
			ba.raiseEventFromUI(getObject(), eventName + "_tabchanged");
		}
	}
}
