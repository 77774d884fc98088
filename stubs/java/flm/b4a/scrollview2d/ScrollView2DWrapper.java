// Stand-in for the two-way scroll view library: a panel scrolled up/down and sideways, raising ScrollChanged(x, y).
package flm.b4a.scrollview2d;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<ScrollView> {
	private BALayout panel;
	private HorizontalScrollView sideways;

	public void Initialize(final BA ba, int width, int height, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_scrollchanged";
		final ScrollView upDown = new ScrollView(ba.context) {
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				super.onScrollChanged(l, t, oldl, oldt);
				ba.raiseEvent(this, event, sideways.getScrollX(), t);
			}
		};
		sideways = new HorizontalScrollView(ba.context) {
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				super.onScrollChanged(l, t, oldl, oldt);
				ba.raiseEvent(upDown, event, l, upDown.getScrollY());
			}
		};
		panel = new BALayout(ba.context);
		// The holder takes the panel's own size, so the scroll views see how far they can scroll.
		BALayout holder = new BALayout(ba.context) {
			protected void onMeasure(int w, int h) {
				ViewGroup.LayoutParams p = panel.getLayoutParams();
				super.onMeasure(MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY));
			}
		};
		holder.addView(panel, new BALayout.LayoutParams(0, 0, width, height));
		sideways.addView(holder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		upDown.addView(sideways, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		setObject(upDown);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject(panel);
		return p;
	}

	public void FadingEdges(boolean enabled) {
		getObject().setVerticalFadingEdgeEnabled(enabled);
		sideways.setHorizontalFadingEdgeEnabled(enabled);
	}
}
