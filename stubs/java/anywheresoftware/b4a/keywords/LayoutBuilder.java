// Stand-in for the generated code's designer-script support: scales the layout's views by the designer scale rate.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	/** A view of the layout, as the designer script gets it. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales position and size by 1 + rate * ((width + height) / (320 + 480 dip) - 1) of the screen. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			DisplayMetrics dm = v.vw.getObject().getResources().getDisplayMetrics();
			double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (800 * dm.density) - 1);
			// Only the position and size are scaled here, and the text size of labels, buttons and
			// edit fields stays as it was; the library's auto scale also scales the text size of
			// such views by the same factor.
			v.vw.SetLayout((int) (v.vw.getLeft() * scale), (int) (v.vw.getTop() * scale), (int) (v.vw.getWidth() * scale), (int) (v.vw.getHeight() * scale));
		}
	}
}
