/*
 * Checks how main starts for each state that App.config sets up: a working page, a down notice, no
 * configuration call at all, and a required update. Each test starts main, polls with app.until
 * for the result that arrives later, then checks the visible panel, the loaded URL, main's static
 * settings or the dialog shown. The last test pauses and resumes main with one loading indicator
 * hidden.
 */
package com.obrerex.splitaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void upLoadsTheConfiguredPage() throws Exception {
		App app = new App();
		// Unlike the other tests, the last argument here is true, and _defaultsave is expected to
		// be true below.
		app.config("up", 1, false, 1, true);
		main m = app.start();
		app.until(() -> shadowOf(m._webview1.getObject()).getLastLoadedUrl() != null);
		assertEquals(app.url("upload.html"), shadowOf(m._webview1.getObject()).getLastLoadedUrl());
		assertTrue(new File(starter._provider._sharedfolder).isDirectory());
		assertEquals("start();", main._homescript);
		assertEquals(app.url(""), main._dlurl);
		assertTrue(main._defaultsave);
		assertEquals("pnlstart", App.visiblePanel(m));
		// With this configuration no dialog is shown.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void downShowsTheReasonWithoutRestart() throws Exception {
		App app = new App();
		app.config("down", 1, false, 1, false);
		main m = app.start();
		app.until(() -> "pnlstatus".equals(App.visiblePanel(m)));
		assertEquals("Down for maintenance", m._lblreason.getText());
		assertFalse(m._btnrestart.getVisible());
	}

	@Test
	public void unreachableShowsRestartWhichTriesAgain() throws Exception {
		App app = new App();
		// Without app.config, start ends on the status panel with restart visible. Configuring
		// afterwards lets restart show pnlstart at once and then load the page.
		main m = app.start();
		app.until(() -> "pnlstatus".equals(App.visiblePanel(m)));
		assertTrue(m._btnrestart.getVisible());
		assertEquals(1, m._pnlad.getObject().getChildCount());
		app.config("up", 1, false, 1, false);
		m._btnrestart.getObject().performClick();
		assertEquals("pnlstart", App.visiblePanel(m));
		app.until(() -> shadowOf(m._webview1.getObject()).getLastLoadedUrl() != null);
		assertEquals(app.url("upload.html"), shadowOf(m._webview1.getObject()).getLastLoadedUrl());
	}

	@Test
	public void aNewerVersionAsksToUpdateAndOpensTheStore() throws Exception {
		App app = new App();
		app.config("up", 2, true, 1, false);
		main m = app.start();
		app.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update Required!", shadowOf(d).getTitle().toString());
		// The update dialog shows no neutral button, so only the positive and negative choices are
		// offered.
		assertEquals(android.view.View.GONE, d.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.until(() -> shadowOf(m).peekNextStartedActivity() != null);
		Intent in = shadowOf(m).getNextStartedActivity();
		assertEquals("market://details?id=com.obrerex.splitaudio", in.getDataString());
	}

	@Test
	public void resumeRunsTheVisibleLoadingIndicatorsAgain() throws Exception {
		App app = new App();
		app.config("up", 1, false, 1, false);
		main m = app.start();
		// The splash loading indicator is the tag of the startloading view.
		b4xloadingindicator splash = (b4xloadingindicator) m.findViewById(m.getResources().getIdentifier("startloading", "id", "com.obrerex.splitaudio")).getTag();
		m._loadingqueue._hide();
		app.controller.pause();
		// _running is cleared while main is paused, so only resume can set it again. The hidden
		// queue indicator must stay stopped.
		splash._running = false;
		app.controller.resume();
		app.until(() -> splash._running);
		assertFalse(m._loadingqueue._running);
	}
}
