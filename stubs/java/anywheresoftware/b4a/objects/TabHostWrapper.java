// Stand-in for the generated code's tab host: tabs whose pages are panels, and the TabChanged event.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import anywheresoftware.b4a.BA;

public class TabHostWrapper extends ViewWrapper<TabHost> {
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			TabHost t = new TabHost(ba.context, null);
			LinearLayout l = new LinearLayout(ba.context);
			l.setOrientation(LinearLayout.VERTICAL);
			TabWidget w = new TabWidget(ba.context);
			w.setId(android.R.id.tabs);
			l.addView(w, new LinearLayout.LayoutParams(-1, -2));
			FrameLayout f = new FrameLayout(ba.context);
			f.setId(android.R.id.tabcontent);
			l.addView(f, new LinearLayout.LayoutParams(-1, 0, 1));
			t.addView(l, new FrameLayout.LayoutParams(-1, -1));
			t.setup();
			setObject(t);
		}
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_tabchanged")) {
			getObject().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
				public void onTabChanged(String tabId) {
					ba.raiseEventFromUI(getObject(), eventName + "_tabchanged");
				}
			});
		}
	}

	/** Adds a tab with the title as its indicator and the view (a panel) as its page. */
	public void AddTab2(String title, final View view) {
		TabHost t = getObject();
		t.addTab(t.newTabSpec("tab" + t.getTabWidget().getTabCount()).setIndicator(title).setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				return view;
			}
		}));
	}

	public void setCurrentTab(int index) {
		getObject().setCurrentTab(index);
	}
}
