// Stand-in for the B4A runtime's cross-platform view and XUI, written from their callers here.
package anywheresoftware.b4a.objects;

import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class XUI {
		public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
	}
}
