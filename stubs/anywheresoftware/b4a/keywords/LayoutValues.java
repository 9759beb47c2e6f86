// Stand-in for the B4A runtime: the device's size and scale. Written from its callers here.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
