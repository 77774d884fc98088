// Stand-in for the generated code's canvas library: only its bitmap wrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Holds only the bitmap wrapper and has no drawing methods, unlike the B4A Canvas, which is
 * initialized on a view or bitmap and draws on it.
 */
public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws java.io.IOException {
			setObject(anywheresoftware.b4a.keywords.Common.LoadBitmap(dir, fileName).getObject());
		}
	}
}
