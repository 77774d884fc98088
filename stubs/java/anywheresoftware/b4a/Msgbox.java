// Stand-in for the runtime's modal dialog support: shows a dialog and runs the main looper's messages until it closes.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	/** Shows the dialog and returns when it is closed; with no message left that could close it, it is cancelled. */
	public static void showAndWait(Dialog dialog) {
		open.add(dialog);
		dialog.show();
		while (dialog.isShowing()) {
			// When no due message is left, this stub dismisses the dialog as if cancelled; on a
			// device a modal dialog waits for the user.
			if (!runOneMessage())
				dialog.dismiss();
		}
		open.remove(dialog);
	}

	public static void dismiss(boolean onlyIfNotDismissing) {
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}

	/** Runs every message of the main looper that is due now. */
	public static void runPendingMessages() {
		while (runOneMessage())
			;
	}

	private static boolean runOneMessage() {
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			head.setAccessible(true);
			Field next = Message.class.getDeclaredField("next");
			next.setAccessible(true);
			Message m, prev = null;
			synchronized (queue) {
				m = (Message) head.get(queue);
				// A layout barrier (no target) would hold the messages behind it until the next frame, which a
				// modal wait never reaches: the due messages behind it run, but not the frame itself
				// (asynchronous), which the looper runs when the wait is over.
				while (m != null && (m.getTarget() == null || prev != null && m.isAsynchronous())) {
					prev = m;
					m = (Message) next.get(m);
				}
				if (m == null || m.getWhen() > SystemClock.uptimeMillis())
					return false;
				if (prev == null)
					head.set(queue, next.get(m));
				else
					next.set(prev, next.get(m));
				next.set(m, null);
			}
			m.getTarget().dispatchMessage(m);
			return true;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
