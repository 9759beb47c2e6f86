// Stand-in for the B4A runtime: what a B4A activity offers the runtime. Written from its callers here.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
