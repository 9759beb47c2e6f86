/*
 * Tests main's web page flow: what happens when the page finishes loading, a call from the page
 * into the app, and the file chooser that copies a picked document into the shared folder. It also
 * covers the record of an upload in progress and the dialogs for delete and back. Before each
 * test, up writes the document bytes and locates SplitAudio.dat in the app's files folder.
 * pageLoaded starts main and fires onPageFinished, then choose and answer drive the chooser and
 * the dialogs. An upload record is kept in SplitAudio.dat as statusurl and filename properties,
 * which the tests write, read and expect to be removed.
 */
package com.obrerex.splitaudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
	/**
	 * These bytes are served for every picked document, so each copy can be compared with them
	 * byte for byte.
	 */
	static final byte[] SONG = {'I', 'D', '3', 4, 0};

	/** The phone's documents: _id 7 is "My Song.mp3", by the selection's _id or the URI's last segment. */
	public static class Docs extends ContentProvider {
		static File doc;
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] {"_id", OpenableColumns.DISPLAY_NAME});
			// With selection arguments, the first argument is matched; without them, the URI's
			// last path segment is. Either way of asking for _id 7 finds the row, and any other id
			// gives an empty cursor.
			if ("7".equals(args != null ? args[0] : uri.getLastPathSegment()))
				c.addRow(new Object[] {7, "My Song.mp3"});
			return c;
		}
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// Every URI opens the same file, doc, read only. doc is set in up before any test
			// opens it.
			return ParcelFileDescriptor.open(doc, ParcelFileDescriptor.MODE_READ_ONLY);
		}
		public String getType(Uri uri) { return "audio/mpeg"; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	App app;
	main m;
	WebView web;
	File dat;

	@Before
	public void up() throws Exception {
		app = new App();
		app.config("up", 1, false, 1, false);
		dat = new File(RuntimeEnvironment.getApplication().getFilesDir(), "SplitAudio.dat");
		// Docs.doc is static, so each test points it at a fresh file under app.folder.
		Docs.doc = Files.write(new File(app.folder, "doc").toPath(), SONG).toFile();
	}

	/** Starts the app and plays the browser: the configured page has loaded. */
	void pageLoaded() throws Exception {
		m = app.start();
		web = m._webview1.getObject();
		app.until(() -> shadowOf(web).getLastLoadedUrl() != null);
		// onPageFinished is fired by hand with the upload.html URL, because the test web view
		// loads no page.
		shadowOf(web).getWebViewClient().onPageFinished(web, app.url("upload.html"));
	}

	/** The page asks for a file and the picker answers doc (null: cancel): what the page gets. */
	Uri[] choose(String doc) {
		// got starts as a marker holding Uri.EMPTY. This lets the wait below tell three cases
		// apart: no callback yet, a null result from cancelling, or a real array.
		Uri[][] got = {{Uri.EMPTY}};
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> got[0] = v, null);
		app.until(() -> shadowOf(m).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult r = shadowOf(m).getNextStartedActivityForResult();
		// The chooser wraps the actual picker intent in EXTRA_INTENT, and that intent must ask for
		// audio/mpeg.
		assertEquals("audio/mpeg", ((Intent) r.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		shadowOf(m).receiveResult(r.intent, doc == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
				doc == null ? null : new Intent().setData(Uri.parse(doc)));
		app.until(() -> got[0] == null || got[0][0] != Uri.EMPTY);
		return got[0];
	}

	/** Answers the dialog on screen. */
	void answer(int button) {
		app.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		// Waits until the dialog is no longer showing, so later checks see it dismissed.
		app.until(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void pageFinishedRunsHomescriptHidesSplashSetsUpAdsHooksChooser() throws Exception {
		pageLoaded();
		assertEquals("start();", shadowOf(web).getLastEvaluatedJavascript());
		assertEquals("webview1", App.visiblePanel(m));
		assertEquals(1, m._pnlad.getObject().getChildCount());
		assertTrue(shadowOf(web).getWebChromeClient() instanceof main.MyChromeClient);
		// A second page finish on another URL must not add a second ad view.
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://mvsep.com/");
		assertEquals(1, m._pnlad.getObject().getChildCount());
	}

	@Test
	public void pageFinishedResumesTheRecordedUpload() throws Exception {
		Files.write(dat.toPath(), ("statusurl=" + app.url("result.php?res=abc") + "\nfilename=My Song\n").getBytes());
		pageLoaded();
		// The filename from SplitAudio.dat is shown upper-cased as the song name.
		assertEquals("MY SONG", m._lblsongname.getText());
		assertEquals("pnlprocessing", App.visiblePanel(m));
		app.until(() -> m._lblqueue.getText().equals("REMOVING VOCALS NOW . . ."));
	}

	@Test
	public void thePageCallsASubThroughApp() throws Exception {
		pageLoaded();
		((WebViewExtras.SubCaller) shadowOf(web).getJavascriptInterface("APP")).CallSub("executejs", true, "done();");
		app.until(() -> "done();".equals(shadowOf(web).getLastEvaluatedJavascript()));
	}

	@Test
	public void aChosenDocumentIsReadByItsUriOrMediaIdCopiedAndHandedToThePage() throws Exception {
		Robolectric.setupContentProvider(Docs.class, "docs.test");
		Robolectric.setupContentProvider(Docs.class, "media");
		pageLoaded();
		for (String doc : new String[] {"content://docs.test/document/7", "content://media/external/audio/media/7"}) {
			// Cleared on each pass, so the check below proves that this pass set it.
			main._songname = "";
			File copy = new File(choose(doc)[0].getPath());
			// The page gets a path to a copy inside the shared folder, not the content URI.
			assertEquals(new File(starter._provider._sharedfolder), copy.getParentFile());
			assertArrayEquals(SONG, Files.readAllBytes(copy.toPath()));
			assertEquals("My Song", main._songname);
		}
	}

	@Test
	public void cancellingHandsNullAndAPendingUploadShowsItsPanelInstead() throws Exception {
		pageLoaded();
		assertNull(choose(null));
		// With an earlier upload marked as existing, asking for a file shows the processing panel
		// and starts no picker.
		main._lastfileexists = true;
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> {}, null);
		app.until(() -> "pnlprocessing".equals(App.visiblePanel(m)));
		assertNull(shadowOf(m).getNextStartedActivityForResult());
	}

	@Test
	public void uploadDoneIsRememberedCheckedAndTheCopyRemoved() throws Exception {
		Robolectric.setupContentProvider(Docs.class, "docs.test");
		pageLoaded();
		File copy = new File(choose("content://docs.test/document/7")[0].getPath());
		String res = app.url("result.php?res=abc");
		// Loading upload2.html is left to the web view. The result URL is taken over: it is
		// written to SplitAudio.dat with the song name, the processing panel shows and the copy is
		// deleted.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, app.url("upload2.html")));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, res));
		Properties p = new Properties();
		p.load(new FileReader(dat));
		assertEquals(res, p.getProperty("statusurl"));
		assertEquals("My Song", p.getProperty("filename"));
		assertEquals("pnlprocessing", App.visiblePanel(m));
		assertFalse(copy.exists());
		app.until(() -> m._lblqueue.getText().equals("REMOVING VOCALS NOW . . ."));
	}

	@Test
	public void deleteAsksThenForgetsTheUploadAndCloseGoesHome() throws Exception {
		// The upload record is written before start, so the processing panel has an upload for
		// delete to act on.
		Files.write(dat.toPath(), "statusurl=http://127.0.0.1:1/result.php?res=x\nfilename=A\n".getBytes());
		pageLoaded();
		m._lbldelete.getObject().performClick();
		// The negative answer keeps the record and the panel; the positive one deletes
		// SplitAudio.dat and returns to webview1.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(dat.exists());
		assertEquals("pnlprocessing", App.visiblePanel(m));
		m._lbldelete.getObject().performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(dat.exists());
		assertEquals("webview1", App.visiblePanel(m));
		// Turns the processing panel back on, so the test can check that close returns to
		// webview1.
		main._showprocessingpanel(true);
		m._btnclose.getObject().performClick();
		assertEquals("webview1", App.visiblePanel(m));
	}

	@Test
	public void backAsksBeforeFinishing() throws Exception {
		pageLoaded();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back is declined and must not finish the activity; the second is confirmed and
		// must.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(m.isFinishing());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(m.isFinishing());
	}
}
