// Stand-in for the B4A runtime: a list of single lines. Written from its callers here.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<String> adapter() {
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> a = (ArrayAdapter<String>) getObject().getAdapter();
		if (a == null)
			getObject().setAdapter(a = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>()));
		return a;
	}

	public void AddSingleLine(String text) {
		adapter().add(text);
	}
}
