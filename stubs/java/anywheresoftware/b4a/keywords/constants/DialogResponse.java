// Stand-in for the generated code's dialog answers (the values of Android's dialog buttons).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE, CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL, NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
}
