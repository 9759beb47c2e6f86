// Stand-in for the B4A runtime: the modal dialogs' state, which main resets on pause and resume.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfNotDismissing) {
	}
}
