// Stand-in for agraham's Dialogs library: the modal text input dialog and the modal dialog holding views.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
	private int inputType = INPUT_TYPE_TEXT;
	private String input = "";
	private int response = DialogResponse.CANCEL;

	public void setInputType(int type) {
		inputType = type;
	}

	public String getInput() {
		return input;
	}

	public int getResponse() {
		return response;
	}

	/** Modal: returns the button pressed (DialogResponse), the text typed is then in Input. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		final EditText edit = new EditText(ba.context);
		edit.setInputType(inputType);
		edit.setText(input);
		response = show(ba, new AlertDialog.Builder(ba.context).setMessage(message).setView(edit), title, positive, cancel, negative, icon);
		input = edit.getText().toString();
		return response;
	}

	/** Shows the dialog modally; returns the button pressed, CANCEL when dismissed. */
	static int show(BA ba, AlertDialog.Builder b, String title, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = { DialogResponse.CANCEL };
		b.setTitle(title).setPositiveButton(positive, null).setNeutralButton(cancel, null).setNegativeButton(negative, null);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		final AlertDialog d = b.create();
		d.create();
		// The buttons answer at once, so the answer does not wait behind the messages of the dialog's layout.
		for (final int which : new int[] { DialogResponse.POSITIVE, DialogResponse.CANCEL, DialogResponse.NEGATIVE })
			d.getButton(which).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					result[0] = which;
					d.dismiss();
				}
			});
		// Because Msgbox.showAndWait dismisses a dialog that nothing answers, Show returns CANCEL
		// in this stub, whereas the library's dialog waits for the user.
		Msgbox.showAndWait(d);
		return result[0];
	}

	/** A modal dialog showing the views added to it. */
	public static class CustomDialog {
		private final BALayout panel = new BALayout(BA.applicationContext);
		private int response = DialogResponse.CANCEL;

		public void AddView(View view, int left, int top, int width, int height) {
			panel.addView(view, new BALayout.LayoutParams(left, top, width, height));
		}

		public int getResponse() {
			return response;
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			response = InputDialog.show(ba, new AlertDialog.Builder(ba.context).setView(panel), title, positive, cancel, negative, icon);
			return response;
		}
	}
}
