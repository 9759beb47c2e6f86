// Stand-in for the B4A runtime's designer support, written from the designer scripts here: the scale
// rate and autoscale. Autoscale compares the page with the standard 320 x 480 dip variant:
// factor = 1 + rate * ((width + height) / ((320 + 480) * density) - 1).
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Multiplies each view's left, top, width and height, and a label's text size, by the autoscale factor of its page. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = (View) v.vw.getObject();
			View page = view;
			while (page.getParent() instanceof BALayout)
				page = (View) page.getParent();
			double factor = 1 + scaleRate * ((page.getWidth() + page.getHeight()) / ((320 + 480) * view.getResources().getDisplayMetrics().density) - 1);
			v.vw.setLeft((int) (v.vw.getLeft() * factor));
			v.vw.setTop((int) (v.vw.getTop() * factor));
			v.vw.setWidth((int) (v.vw.getWidth() * factor));
			v.vw.setHeight((int) (v.vw.getHeight() * factor));
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * factor));
			}
		}
	}
}
