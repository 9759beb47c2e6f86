/*
 * Checks the pixel positions that the designer scripts give to views at fixed screen qualifiers,
 * and checks the autoscale step on its own. The first two tests start main and compare view edges
 * with expected pixels; the second also opens the library activity through lbllibrary. The third
 * test builds a BALayout by hand and calls LS_searchtemplate.LS_general on it directly.
 */
package com.obrerex.splitaudio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.obrerex.splitaudio.designerscripts.LS_searchtemplate;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	/**
	 * Wraps the view that root holds under the resource id name, so its geometry can be read
	 * through the wrapper. The package is fixed, not taken from root.
	 */
	private static ViewWrapper<?> view(View root, String name) {
		ConcreteViewWrapper vw = new ConcreteViewWrapper();
		vw.setObject(root.findViewById(root.getResources().getIdentifier(name, "id", "com.obrerex.splitaudio")));
		return vw;
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void homelayoutIsLaidOutByItsScript() throws Exception {
		App app = new App();
		app.config("up", 1, false, 1, false);
		main m = app.start();
		// xxhdpi is 3 pixels per dp, so 360dp by 640dp gives 1080 by 1920 pixels.
		assertEquals(1080, m.layout.getWidth());
		assertEquals(1920, m.layout.getHeight());
		assertEquals(19, view(m.layout, "imgicon2").getTop());
		assertEquals(324, m._lblicon.getLeft());
		assertEquals(204, m._inseekbar._mbase.getLeft());
		assertEquals(768, m._inseekbar._mbase.getWidth());
	}

	@Test
	@Config(qualifiers = "w1000dp-h1000dp-mdpi")
	public void libraryIsLaidOutByItsScript() throws Exception {
		App app = new App();
		app.config("up", 1, false, 1, false);
		main m = app.start();
		// Tapping lbllibrary only starts the library when the shared folder holds a file, so an
		// empty song.mp3 is created first.
		new File(starter._provider._sharedfolder, "song.mp3").createNewFile();
		m._lbllibrary.getObject().performClick();
		Intent in = shadowOf(m).getNextStartedActivity();
		Robolectric.buildActivity(library.class, in).setup();
		app.until(() -> library.mostCurrent != null && library.mostCurrent._lbltitle.IsInitialized());
		library l = library.mostCurrent;
		// mdpi is one pixel per dp, so these expected values are also in dp.
		assertEquals(0, l._lblshare.getTop());
		assertEquals(8, view(l.layout, "imgicon").getTop());
		assertEquals(15, l._btnplayer.getTop());
		assertEquals(175, l._lbltitle.getLeft());
	}

	@Test
	@Config(qualifiers = "w400dp-h600dp-hdpi")
	public void scaleAllScalesEachViewByTheAutoscaleFactor() throws Exception {
		BALayout page = new BALayout(RuntimeEnvironment.getApplication());
		TextView label = new TextView(page.getContext());
		label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 20);
		page.addView(label, new BALayout.LayoutParams(100, 200, 300, 400));
		page.layout(0, 0, 600, 900);
		HashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new HashMap<>();
		ConcreteViewWrapper vw = new ConcreteViewWrapper();
		vw.setObject(label);
		views.put("label", new LayoutBuilder.ViewWrapperAndAnchor(vw));
		// The page is 600 by 900 at scale 1.5, and the factor is 1.075. Left 100 becomes 107.5,
		// read back as 107; top 200 becomes 215; width 300 becomes 322.5, read as 322; height 400
		// becomes 430; text size 20 becomes 21.5.
		LS_searchtemplate.LS_general(null, page, null, null, views, 600, 900, 1.5f);
		// 1 + 0.3 * ((600 + 900) / (800 * 1.5) - 1) = 1.075
		assertEquals(107, vw.getLeft());
		assertEquals(215, vw.getTop());
		assertEquals(322, vw.getWidth());
		assertEquals(430, vw.getHeight());
		assertEquals(21.5, label.getTextSize(), 0.01);
	}
}
