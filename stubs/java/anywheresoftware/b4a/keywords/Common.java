// Stand-in for the generated code's core keywords (dialogs, conversions, starting modules, resumable subs).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final TypefaceWrapper Typeface = null;
	public static final DialogResponse DialogResponse = null;
	public static final KeyCodes KeyCodes = null;
	public static final File File = null;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;
	public static final Bit Bit = null;
	private static ProgressDialog progress;
	private static final Random random = new Random();

	public static int DipToCurrent(int length) {
		return (int) (BALayout.getDeviceScale() * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		return (int) (percentage / 100 * w);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		return (int) (percentage / 100 * h);
	}

	/**
	 * In this stub the line and color are ignored and the tag is comercial; B4A logs under B4A,
	 * and its IDE shows the message in the given color.
	 */
	public static void LogImpl(String line, String message, int color) {
		Log.i("comercial", message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return BA.ObjectToCharSequence(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/**
	 * This stub ignores the format, so a number always comes out as NumberToString gives it; in
	 * B4A's smart strings a format such as $1.2{x}$ applies NumberFormat.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Number)
			return BA.NumberToString(((Number) value).doubleValue());
		return String.valueOf(value);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		f.setGroupingSize(3);
		return f.format(number);
	}

	public static double Round2(double number, int decimalPlaces) {
		return new java.math.BigDecimal(Double.toString(number)).setScale(decimalPlaces, java.math.RoundingMode.HALF_UP).doubleValue();
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			b.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity given as its module (class), its name or an intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context c = ba.context;
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else if (activity instanceof Class)
			i = new Intent(c, (Class<?>) activity);
		else
			i = new Intent(c, Class.forName(c.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (!(c instanceof android.app.Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		Context c = ba.context;
		Class<?> cls = service instanceof Class ? (Class<?>) service : Class.forName(c.getPackageName() + "." + String.valueOf(service).toLowerCase(BA.cul));
		c.startService(new Intent(c, cls));
	}

	public static void ExitApplication() {
		System.exit(0);
	}

	public static void DoEvents() {
		Msgbox.runPendingMessages();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progress = new ProgressDialog(ba.context);
		progress.setMessage(text);
		progress.setCancelable(cancelable);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	private static AlertDialog.Builder builder(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba, DialogInterface.OnClickListener click) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(true);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
		return b;
	}

	/** Modal: returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = { anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		final AlertDialog d = builder(message, title, positive, cancel, negative, icon, ba, click).create();
		// The buttons answer at once: the dialog's own click goes through later messages, which a sync barrier
		// (a pending layout pass) can hold back from the modal wait.
		d.create();
		for (final int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE })
			d.getButton(which).setOnClickListener(new android.view.View.OnClickListener() {
				public void onClick(android.view.View v) {
					result[0] = which;
					d.dismiss();
				}
			});
		Msgbox.showAndWait(d);
		return result[0];
	}

	/** Raises msgbox_result with the answer; returns the dialog, the sender of that event. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final AlertDialog[] dialog = new AlertDialog[1];
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEventFromDifferentThread(dialog[0], null, 0, "msgbox_result", true, new Object[] { which });
			}
		};
		dialog[0] = builder(message, title, positive, cancel, negative, icon == null ? null : icon.getObjectOrNull(), ba, click).setCancelable(cancelable).create();
		// This stub sets no cancel listener, so dismissing a cancelable dialog raises no
		// msgbox_result; B4A raises it with DialogResponse.CANCEL.
		dialog[0].show();
		return dialog[0];
	}

	private static CharSequence[] items(List list) {
		CharSequence[] items = new CharSequence[list.getSize()];
		for (int i = 0; i < items.length; i++)
			items[i] = String.valueOf(list.Get(i));
		return items;
	}

	/** Modal list: the chosen index, or DialogResponse.CANCEL. */
	public static int InputList(List list, CharSequence title, int checkedItem, BA ba) {
		final int[] result = { anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
				d.dismiss();
			}
		};
		Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setTitle(title).setSingleChoiceItems(items(list), checkedItem, click).create());
		return result[0];
	}

	/** Raises inputlist_result with the chosen index (DialogResponse.CANCEL when cancelled). */
	public static Object InputListAsync(List list, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
		final AlertDialog[] dialog = new AlertDialog[1];
		final boolean[] answered = { false };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				answered[0] = true;
				d.dismiss();
				ba.raiseEventFromDifferentThread(dialog[0], null, 0, "inputlist_result", true, new Object[] { which });
			}
		};
		dialog[0] = new AlertDialog.Builder(ba.context).setTitle(title).setSingleChoiceItems(items(list), checkedItem, click).setCancelable(cancelable).create();
		dialog[0].setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				if (!answered[0])
					ba.raiseEventFromDifferentThread(dialog[0], null, 0, "inputlist_result", true, new Object[] { anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL });
			}
		});
		dialog[0].show();
		return dialog[0];
	}

	/** The result of a resumable sub: WaitFor("complete") on it gets the value given to ReturnFromResumableSub. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
		public boolean getCompleted() {
			return getObject().completed;
		}
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		BA.waitFor(event, ba, rsub, sender);
	}

	public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
		rsub.completed = true;
		BA.handler.post(new Runnable() {
			public void run() {
				BA.resumeWaiter("complete", rsub, new Object[] { value });
			}
		});
	}

	private static Method findSub(Object component, String sub) {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub))
				return m;
		}
		return null;
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		return component != null && findSub(component, sub) != null;
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		Method m = findSub(component, sub);
		if (m == null)
			return "";
		try {
			return m.invoke(component instanceof Class ? null : component, argument);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
		Method m = findSub(component, sub);
		if (m == null)
			return "";
		try {
			return m.invoke(component instanceof Class ? null : component, argument1, argument2);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}
}
