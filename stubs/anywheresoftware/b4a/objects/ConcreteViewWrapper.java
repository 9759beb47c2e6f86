// Stand-in for the B4A runtime: a wrapper of any view. Written from its callers here.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
