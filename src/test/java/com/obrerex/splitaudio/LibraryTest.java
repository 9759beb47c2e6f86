/*
 * Exercises the library activity that main opens from lbllibrary: how it lists the shared folder,
 * playback and seeking, sharing, and saving through the document picker. Each test calls start to
 * launch main with named files, then open to tap lbllibrary and build the activity from the intent
 * main started. open depends on the m that start sets and on the intent the tap starts. tap clicks
 * a list row, which selects that file for the player, share and save.
 */
package com.obrerex.splitaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	App app;
	main m;

	/** Starts main with these files in the shared folder, each one 10 s of audio. */
	void start(String... files) throws Exception {
		app = new App();
		app.config("up", 1, false, 1, false);
		m = app.start();
		for (String f : files) {
			File file = new File(starter._provider._sharedfolder, f);
			// Each file holds its own name as bytes, which is what the save test later reads back
			// from the saved copy.
			Files.write(file.toPath(), f.getBytes("UTF-8"));
			// MediaInfo(10000, 0) gives the player a 10000 ms duration with no preparation delay,
			// so a seek to the middle of the bar should land near 5000 ms.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
		}
	}

	org.robolectric.android.controller.ActivityController<library> controller;

	/** Taps lbllibrary and opens the library activity that it starts. */
	library open() {
		m._lbllibrary.getObject().performClick();
		// The controller is kept so a test can pause and resume this activity later.
		controller = Robolectric.buildActivity(library.class, shadowOf(m).getNextStartedActivity()).setup();
		// Polls until library.mostCurrent is set and its title label is initialized, and only then
		// hands the activity back.
		app.until(() -> library.mostCurrent != null && library.mostCurrent._lbltitle.IsInitialized());
		return library.mostCurrent;
	}

	void tap(library l, int position) {
		shadowOf(l._lstsongs.getObject()).performItemClick(position);
	}

	@Test
	public void opensWithTheSharedFilesListedAndBackReturnsToMain() throws Exception {
		start("a.mp3", "b.mp3");
		android.view.ViewGroup title = (android.view.ViewGroup) m._lbllibrary.getObject().getParent();
		int views = title.getChildCount();
		anywheresoftware.b4a.objects.B4XViewWrapper lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
		lbl.setObject(m._lbllibrary.getObject());
		// A badge of 2 is put on lbllibrary first. Comparing the title row's child count before
		// and after opening checks that opening the library leaves that row with the same number
		// of views.
		m._badger1._setbadge(lbl, 2);
		library l = open();
		assertEquals(views, title.getChildCount());
		assertEquals("Library", l._lblactivitytitle.getText());
		ListView list = l._lstsongs.getObject();
		assertEquals(2, list.getCount());
		assertEquals("a.mp3", list.getItemAtPosition(0));
		assertEquals("b.mp3", list.getItemAtPosition(1));
		l.onBackPressed();
		assertTrue(l.isFinishing());
	}

	@Test
	public void anEmptyLibraryOnlyToasts() throws Exception {
		start();
		m._lbllibrary.getObject().performClick();
		assertNull(shadowOf(m).getNextStartedActivity());
		assertEquals("Library is empty.SplitAudio to create library.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playsTheTappedFilePausesAndSeeks() throws Exception {
		start("a.mp3", "b.mp3");
		library l = open();
		tap(l, 1);
		assertEquals("b.mp3", l._lbltitle.getText());
		assertTrue(library._player.IsPlaying());
		// Waits until the bar reaches progress 10 or more, so playback has visibly moved before
		// the pause.
		app.until(() -> l._seekbar1._bar.getProgress() >= 10);
		l._btnplayer.getObject().performClick();
		assertFalse(library._player.IsPlaying());
		android.widget.SeekBar bar = l._seekbar1._bar;
		long t = SystemClock.uptimeMillis();
		// A touch down and up at half the bar's width seeks. With 10 s of audio, the position
		// should settle within 500 ms of 5000.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
		app.until(() -> Math.abs(library._player.getPosition() - 5000) < 500);
		l._btnplayer.getObject().performClick();
		assertTrue(library._player.IsPlaying());
		// After a pause and resume, l must still be the current library, and tapping a row must
		// still start playback.
		controller.pause().resume();
		app.until(() -> library.mostCurrent == l);
		tap(l, 0);
		assertTrue(library._player.IsPlaying());
	}

	@Test
	public void sharesTheSelectedFile() throws Exception {
		start("a.mp3", "b.mp3");
		library l = open();
		l._lblshare.getObject().performClick();
		// No row has been tapped yet, so the share goes to the first file, a.mp3.
		Intent chooser = shadowOf(l).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/mpeg", send.getType());
		assertEquals(Uri.fromFile(new File(starter._provider._sharedfolder, "a.mp3")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		tap(l, 1);
		l._lblshare.getObject().performClick();
		send = shadowOf(l).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(new File(starter._provider._sharedfolder, "b.mp3")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void savesTheSelectedFileThroughTheDocumentPicker() throws Exception {
		start("a.mp3", "b.mp3");
		library l = open();
		tap(l, 1);
		l._lblsave.getObject().performClick();
		Intent pick = shadowOf(l).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
		assertEquals("b.mp3", pick.getStringExtra(Intent.EXTRA_TITLE));
		File out = File.createTempFile("saved", ".mp3");
		// The picker answers with a file URI to a temp file. The app should copy b.mp3 there and
		// toast on success; the bytes read back are the name written by start.
		shadowOf(l).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
		app.until(() -> "b.mp3 saved successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals("b.mp3", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
	}
}
