// Stand-in for the B4A runtime: a label (TextView). Written from its callers here.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
