// Stand-in for the runtime's Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public boolean HasExtra(String name) {
		return getObject().hasExtra(name);
	}

	public Object GetExtra(String name) {
		return getObject().getExtras().get(name);
	}

	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : android.net.Uri.parse(uri)));
	}

	/** Sets the MIME type, keeping the data URI. */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}
}
