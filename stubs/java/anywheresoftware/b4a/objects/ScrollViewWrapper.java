// Stand-in for the generated code's vertical scroll view: an Android ScrollView holding one panel of the given height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private PanelWrapper panel;

	public void Initialize(BA ba, int height) {
		setObject(new ScrollView(ba.context));
		super.innerInitialize(ba, "", true);
		// The panel sits in an absolute layout as tall as its content, so the panel's Height sets what scrolls.
		BALayout holder = new BALayout(ba.context) {
			@Override
			protected void onMeasure(int widthSpec, int heightSpec) {
				super.onMeasure(widthSpec, heightSpec);
				int h = 0;
				for (int i = 0; i < getChildCount(); i++) {
					View c = getChildAt(i);
					h = Math.max(h, ((BALayout.LayoutParams) c.getLayoutParams()).top + c.getMeasuredHeight());
				}
				setMeasuredDimension(getMeasuredWidth(), h);
			}
		};
		getObject().addView(holder);
		panel = new PanelWrapper();
		panel.Initialize(ba, "");
		holder.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, height));
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}

	/** Scrolls once the content is laid out, so a position set right after filling the panel is kept. */
	public void setScrollPosition(final int position) {
		getObject().post(new Runnable() {
			public void run() {
				getObject().scrollTo(0, position);
			}
		});
	}

	public void FullScroll(boolean bottom) {
		getObject().fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP);
	}
}
