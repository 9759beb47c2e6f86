/*
 * Boots main under Robolectric, drives its web view through a finished page load and waits for the
 * start panel to settle. It then reports the visible panel, the loaded URL and the texts of the
 * views on screen, and renders the window to a PNG file. Each wait depends on the one before it:
 * without a loaded URL there is no page to finish, and without a finished page webview1 never
 * becomes the visible panel.
 */
package com.obrerex.splitaudio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: main under Robolectric against the stand-in server; prints the screen and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
	@Test
	public void start() throws Exception {
		App app = new App();
		app.config("up", 1, false, 1, false);
		main m = app.start();
		WebView web = m._webview1.getObject();
		app.until(() -> shadowOf(web).getLastLoadedUrl() != null);
		// the browser finishes loading the page
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		// Both conditions must hold: webview1 is the visible panel and pnlstart has its vertical
		// offset back at 0, so the capture is not taken while that offset is still moving.
		app.until(() -> "webview1".equals(App.visiblePanel(m)) && m.findViewById(m.getResources().getIdentifier("pnlstart", "id", m.getPackageName())).getTranslationY() == 0);
		System.out.println("Visible panel: " + App.visiblePanel(m));
		System.out.println("Web view URL: " + shadowOf(web).getLastLoadedUrl());
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < m.layout.getChildCount(); i++)
			if (m.layout.getChildAt(i).getTop() < m.layout.getHeight())
				labels.append(App.texts(m.layout.getChildAt(i)));
		System.out.println("Labels on screen:\n" + labels);
		View screen = m.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// The class runs in NATIVE graphics mode, so drawing the decor view writes real pixels
		// into the bitmap.
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/screen.png");
		app.server.stop();
	}
}
