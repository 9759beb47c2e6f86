// Stand-in for the B4A runtime: told the result of an activity started for result. Written from its callers here.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, Intent data);
}
