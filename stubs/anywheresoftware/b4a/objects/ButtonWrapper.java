// Stand-in for the B4A runtime: a button. Written from its callers here.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
