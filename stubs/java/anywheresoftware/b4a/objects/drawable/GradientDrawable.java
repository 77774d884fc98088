// Stand-in for the generated code's gradient drawable wrapper, on Android's GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
	/**
	 * Takes Android's Orientation enum value, unlike B4A's GradientDrawable, whose Initialize
	 * takes the orientation as a name such as "TOP_BOTTOM".
	 */
	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
		setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
	}

	public void setCornerRadius(float radius) {
		getObject().setCornerRadius(radius);
	}
}
