// Stand-in for the B4A runtime's JSON parser, over Android's org.json. Written from its callers here.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Parses the whole text as one JSON object into an ordered Map: nested objects become plain maps,
 * arrays become lists, and JSON null becomes null.
 */
public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		return toMap(new JSONObject(text));
	}

	private static Map toMap(JSONObject o) throws JSONException {
		Map m = new Map();
		m.Initialize();
		for (Iterator<String> keys = o.keys(); keys.hasNext();) {
			String k = keys.next();
			m.Put(k, toValue(o.get(k)));
		}
		return m;
	}

	private static Object toValue(Object v) throws JSONException {
		if (v instanceof JSONObject)
			return toMap((JSONObject) v).getObject();
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			java.util.List<Object> l = new java.util.ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				l.add(toValue(a.get(i)));
			return l;
		}
		return v == JSONObject.NULL ? null : v;
	}
}
