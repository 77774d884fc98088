// Stand-in for the masked edit field library: '#' takes a digit, other mask characters are shown as typed.
package flm.b4a.maskededittext;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class MaskedEditTextWrapper extends ViewWrapper<EditText> {
	private String format = "";

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new EditText(ba.context));
		super.innerInitialize(ba, eventName, true);
		getObject().addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				String m = mask(s.toString());
				if (!m.equals(s.toString())) {
					// The mask's characters go in even where the input type takes digits only.
					InputFilter[] filters = s.getFilters();
					s.setFilters(new InputFilter[0]);
					s.replace(0, s.length(), m);
					s.setFilters(filters);
				}
			}
		});
	}

	/** The digits of the text laid into the mask, up to the last digit given. */
	private String mask(String text) {
		if (format.length() == 0)
			return text;
		String digits = text.replaceAll("\\D", "");
		StringBuilder sb = new StringBuilder();
		int d = 0;
		for (int i = 0; i < format.length() && d < digits.length(); i++)
			sb.append(format.charAt(i) == '#' ? digits.charAt(d++) : format.charAt(i));
		return sb.toString();
	}

	public void setFormat(String format) {
		this.format = format;
		setText(getText());
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(Object text) {
		getObject().setText(mask(String.valueOf(text)));
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
