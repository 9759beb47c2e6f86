/*
 * Robolectric tests of main's download flow. Each test simulates an upload result page and watches
 * the status poll against the local server. Both stems are then downloaded into the shared folder,
 * played, seeked and saved, and failures and the rate and share controls are checked. Each test
 * builds its own App, so static state and served files start empty.
 */
package com.obrerex.splitaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	private App app;
	private main m;

	/** The page's upload of "song" ends on result.php for job id. */
	private void uploaded(String id, boolean defaultSave) throws Exception {
		app = new App();
		// The config has status up, version 1, no forced update and ad network 1; only the
		// default-save flag varies.
		app.config("up", 1, false, 1, defaultSave);
		m = app.start();
		// Set directly, as the page would report it; the stem file names in the shared folder are
		// built from it.
		main._songname = "song";
		result(id);
	}

	private void result(String id) {
		// Feeds the navigation to result.php that the page would make straight into the
		// WebViewClient, as if the web view had followed it.
		shadowOf(m._webview1.getObject()).getWebViewClient().shouldOverrideUrlLoading(m._webview1.getObject(), app.url("result.php?res=" + id));
	}

	private static void idle(int seconds) {
		// Advances virtual time only: timers and delayed posts due in that span run, but worker
		// threads are not waited for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private void status(String text) {
		app.until(() -> text.equals(m._lblqueue.getText()));
	}

	private void stems(String id) throws Exception {
		// 3072 and 5120 bytes are exactly 3 and 5 KiB, the values the progress labels are expected
		// to show.
		Files.write(new File(app.folder, id + "_accompaniment.mp3").toPath(), new byte[3072]);
		Files.write(new File(app.folder, id + "_vocals.mp3").toPath(), new byte[5120]);
	}

	/** Both stems downloaded, the players loaded. */
	private void downloaded(boolean defaultSave) throws Exception {
		uploaded("a", defaultSave);
		stems("a");
		status("READY TO DOWNLOAD");
		// ShadowMediaPlayer prepares only sources it has media info for, so each saved stem is
		// given a 10000 ms duration.
		for (String s : new String[] {"Instrumental", "Vocals"})
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(starter._provider._sharedfolder + "/song_SplitAudio_" + s + ".mp3"), new MediaInfo(10000, 0));
		m._btndownload.getObject().performClick();
		// The player panel moving to 12% of the height marks both downloads as done.
		app.until(() -> m._pnlplayer.getTop() == Common.PerYToCurrent(12, m.activityBA));
	}

	@Test
	public void theUploadIsCheckedEvery10sUntilReady() throws Exception {
		uploaded("a", false);
		status("REMOVING VOCALS NOW . . .");
		assertTrue(main._processtimer.getEnabled());
		stems("a");
		// Without stems the status stays on processing and the poll timer stays on; once the files
		// exist, 10 s of virtual time lets the next poll find them.
		idle(10);
		status("READY TO DOWNLOAD");
		assertEquals(Common.Colors.Green, m._lblqueue.getObject().getCurrentTextColor());
		assertFalse(m._loadingqueue._mbase.getVisible());
		assertFalse(main._processtimer.getEnabled());
		assertTrue(m._btndownload.getVisible());
		assertEquals(app.url("a_vocals.mp3"), main._vocal_url);
		assertEquals(app.url("a_accompaniment.mp3"), main._accompaniment_url);
	}

	@Test
	public void statusAnswers() throws Exception {
		uploaded("a", false);
		status("REMOVING VOCALS NOW . . .");
		result("b");
		status("PROCESSING FILE IN QUEUE");
		assertTrue(main._processtimer.getEnabled());
		assertFalse(m._btndownload.getVisible());
		assertFalse(m._lblretry.getVisible());
		// With the server stopped, the next poll fails, which brings the error state and the retry
		// link.
		app.server.stop();
		idle(10);
		status("ERROR OCCURED !!!");
		assertEquals(Common.Colors.Red, m._lblqueue.getObject().getCurrentTextColor());
		assertTrue(m._lblretry.getVisible());
		assertFalse(main._processtimer.getEnabled());
	}

	@Test
	public void bothStemsDownloadPlayAndBothAreSaved() throws Exception {
		downloaded(true);
		// Full sizes on both labels and the bar at 100 show the progress state after completion.
		assertEquals("3KB / 3KB", m._lblinsprogress.getText());
		assertEquals("5KB / 5KB", m._lblvcprogress.getText());
		assertEquals(100, m._insprogress.getObject().getProgress());
		assertEquals(5120, new File(starter._provider._sharedfolder, "song_SplitAudio_Vocals.mp3").length());
		assertTrue(m._btnclose.getVisible());
		assertFalse(new File(Common.File.getDirInternal(), "SplitAudio.dat").exists());
		ViewGroup title = (ViewGroup) m._lbllibrary.getObject().getParent();
		// The last child of the title's parent is the badge, which is expected to read 2.
		assertEquals("2", ((TextView) title.getChildAt(title.getChildCount() - 1)).getText().toString());
		// With default save on, a create-document request is started for each stem, the
		// instrumental first.
		Intent save = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
		assertEquals("song_SplitAudio_Instrumental.mp3", save.getStringExtra(Intent.EXTRA_TITLE));
		Uri doc = Uri.parse("content://documents/picked.mp3");
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		// The picked document's stream is captured so the copied bytes can be counted.
		shadowOf(m.getContentResolver()).registerOutputStream(doc, saved);
		shadowOf(m).receiveResult(save, Activity.RESULT_OK, new Intent().setData(doc));
		app.until(() -> "Instrumental copied/saved successfully".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3072, saved.size());
		// The vocals request starts only after the first save has completed.
		app.until(() -> shadowOf(m).peekNextStartedActivityForResult() != null);
		save = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals("song_SplitAudio_Vocals.mp3", save.getStringExtra(Intent.EXTRA_TITLE));
	}

	@Test
	public void afterCloseTheNextSongDownloadsAndPlays() throws Exception {
		downloaded(false);
		// After close, a second result id runs the whole flow again in the same process.
		m._btnclose.getObject().performClick();
		result("b");
		stems("b");
		status("READY TO DOWNLOAD");
		m._btndownload.getObject().performClick();
		app.until(() -> m._pnlplayer.getTop() == Common.PerYToCurrent(12, m.activityBA));
		m._btnvocal.getObject().performClick();
		// Playback has to work after the second download has written the same file names again.
		assertTrue(main._vcplayer.IsPlaying());
	}

	@Test
	public void aFailedStemGoesBackToTheQueuePanelZeroed() throws Exception {
		uploaded("a", false);
		stems("a");
		status("READY TO DOWNLOAD");
		// Removing one served stem makes only that download fail: one toast, while the vocals
		// still complete.
		new File(app.folder, "a_accompaniment.mp3").delete();
		m._btndownload.getObject().performClick();
		app.until(() -> ShadowToast.shownToastCount() == 1 && main._vocal_dwcomplete);
		assertEquals("Downloading Failed !!! Try Again", ShadowToast.getTextOfLatestToast());
		new File(app.folder, "a_vocals.mp3").delete();
		m._btndownload.getObject().performClick();
		// With both stems gone, the second click fails both, adding two toasts to the earlier one
		// for a total of 3.
		app.until(() -> ShadowToast.shownToastCount() == 3);
		// The failure brings the queue panel back into view with every counter reset.
		assertEquals(Common.PerYToCurrent(12, m.activityBA), m._pnlinprocess.getTop());
		assertEquals(0, m._vcprogress.getObject().getProgress());
		assertEquals("0KB / 0KB", m._lblvcprogress.getText());
		assertEquals("0KB / 0KB", m._lblinsprogress.getText());
	}

	@Test
	public void playPauseAndSeek() throws Exception {
		downloaded(false);
		m._btninstrumental.getObject().performClick();
		assertEquals("\uf04c", m._btninstrumental.getText());
		// 3 s of virtual playback of the 10000 ms stem gives 3000/10000 * 100 = 30 on the seek
		// bar.
		idle(3);
		assertEquals(30, m._inseekbar._bar.getProgress());
		m._btninstrumental.getObject().performClick();
		assertEquals("\uf04b", m._btninstrumental.getText());
		assertFalse(main._insplayer.IsPlaying());
		m._btnvocal.getObject().performClick();
		assertEquals("\uf04c", m._btnvocal.getText());
		SeekBar bar = m._vcseekbar._bar;
		// Calls the listener as if the user dragged to 60, which maps to 60% of 10000 = 6000 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 60, true);
		idle(0);
		assertEquals(6000, main._vcplayer.getPosition());
		// Two more seconds give 8000 ms, which is 80.
		idle(2);
		assertEquals(80, m._vcseekbar._bar.getProgress());
	}

	private Intent click(ViewWrapper<?> v) {
		v.getObject().performClick();
		// Returns the activity that the click started, so its intent can be checked.
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void rateOpensTheStoreAndShareTheChooser() throws Exception {
		app = new App();
		app.config("up", 1, false, 1, false);
		m = app.start();
		// The button and its label both open the market details page for this package.
		for (Intent in : new Intent[] {click(m._btnrate), click(m._lblrate)}) {
			assertEquals(Intent.ACTION_VIEW, in.getAction());
			assertEquals("market://details?id=com.obrerex.splitaudio", in.getDataString());
		}
		// Both share controls wrap a text send in a chooser.
		for (Intent in : new Intent[] {click(m._btnshareapp), click(m._lblshareapp)}) {
			assertEquals(Intent.ACTION_CHOOSER, in.getAction());
			assertEquals("Share SplitAudio", in.getStringExtra(Intent.EXTRA_TITLE));
			Intent send = in.getParcelableExtra(Intent.EXTRA_INTENT);
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Karaoke maker app\nhttps://play.google.com/store/apps/details?id=com.obrerex.splitaudio"));
		}
	}
}
