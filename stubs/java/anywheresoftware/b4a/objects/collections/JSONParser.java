// Stand-in for the generated code's JSON parser: reads JSON text with org.json into Maps and Lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		return toMap(new JSONObject(text));
	}

	public List NextArray() throws JSONException {
		return toList(new JSONArray(text));
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject)
			return toMap((JSONObject) o).getObject();
		if (o instanceof JSONArray)
			return toList((JSONArray) o).getObject();
		return o == JSONObject.NULL ? null : o;
	}

	private static Map toMap(JSONObject o) throws JSONException {
		Map m = new Map();
		m.setObject(new Map.MyMap());
		for (Iterator<String> k = o.keys(); k.hasNext();) {
			String key = k.next();
			m.Put(key, convert(o.get(key)));
		}
		return m;
	}

	private static List toList(JSONArray a) throws JSONException {
		List l = new List();
		l.Initialize();
		for (int i = 0; i < a.length(); i++)
			l.Add(convert(a.get(i)));
		return l;
	}

	/** Writes a List (of Maps, Lists and values) as JSON text with org.json. */
	public static class JSONGenerator {
		private JSONArray array;

		public void Initialize2(List list) {
			array = new JSONArray(list.getObject());
		}

		public String ToString() {
			return array.toString();
		}
	}
}
