/*
 * A test harness that runs the app's activities and services under Robolectric in one JVM, against
 * a local HTTP server that serves a temp folder. The constructor resets the modules' static state
 * so that each App acts as a fresh process. config and write place files for the server to serve.
 * start launches main, and until drives the main looper, creates any requested services and polls
 * a condition.
 */
package com.obrerex.splitaudio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import splitaudioserver.StandInServer;

/** Runs the app under Robolectric as Android would, against the stand-in SplitAudio server. */
public class App {
	public final File folder;
	public final StandInServer server;
	public ActivityController<main> controller;

	/** A new process: the modules' static state is cleared, and a server serves a new folder. */
	public App() throws Exception {
		// Static fields survive between tests in one JVM, so each module's mutable statics, which
		// hold the process state, are reset here to false, 0 or null.
		for (Class<?> c : new Class<?>[] {main.class, library.class, starter.class, httputils2service.class, downloadservice.class,
				anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class})
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					Class<?> t = f.getType();
					f.set(null, t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : null);
				}
		// The reset above set isFirst to false, so both activities get back their first-create
		// value.
		main.class.getDeclaredField("isFirst").setBoolean(null, true);
		library.class.getDeclaredField("isFirst").setBoolean(null, true);
		// BA keeps pending waits and delayed calls in static collections; stale entries from an
		// earlier test would otherwise resume or fire in this one.
		Field waiters = anywheresoftware.b4a.BA.class.getDeclaredField("waiters"), delayed = anywheresoftware.b4a.BA.class.getDeclaredField("delayed");
		waiters.setAccessible(true);
		delayed.setAccessible(true);
		((java.util.List<?>) waiters.get(null)).clear();
		((java.util.Map<?, ?>) delayed.get(null)).clear();
		folder = Files.createTempDirectory("splitaudio").toFile();
		server = new StandInServer(folder);
		// Points the config location at the server root, which is where config() writes
		// config.json.
		System.setProperty("splitaudio.config", url(""));
	}

	public String url(String file) {
		return "http://127.0.0.1:" + server.port() + "/" + file;
	}

	public void config(String status, int ver, boolean forceUpdate, int adNetwork, boolean defaultSave) throws Exception {
		write("config.json", "{\"status\":\"" + status + "\",\"url\":\"" + url("upload.html") + "\",\"homescript\":\"start();\",\"dlurl\":\""
				+ url("") + "\",\"adnetwork\":" + adNetwork + ",\"defaultsave\":" + defaultSave + ",\"ver\":" + ver + ",\"forceupdate\":"
				+ forceUpdate + ",\"update\":\"A new version\",\"reason\":\"Down for maintenance\"}");
	}

	public void write(String name, String text) throws Exception {
		Files.write(new File(folder, name).toPath(), text.getBytes("UTF-8"));
	}

	/** Starts main and waits until Activity_Create has run and the config has been fetched (the page loads or the status panel shows). */
	public main start() {
		controller = Robolectric.buildActivity(main.class).setup();
		until(() -> main.mostCurrent != null && main.mostCurrent._webview1 != null && main.mostCurrent._webview1.IsInitialized()
				&& (shadowOf(main.mostCurrent._webview1.getObject()).getLastLoadedUrl() != null || "pnlstatus".equals(visiblePanel(main.mostCurrent))));
		return main.mostCurrent;
	}

	/** Runs the main looper, creating each started service, until the condition holds (10 s at most). */
	public void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Advances the main looper by 10 ms of virtual time each round, which runs posted
			// messages and timers.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Intent in;
			// Robolectric only records startService intents, so each one is built, created and
			// started here to run as a real service would.
			while ((in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				try {
					Robolectric.buildService(Class.forName(in.getComponent().getClassName()).asSubclass(android.app.Service.class), in).create().startCommand(0, 1);
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				// The real sleep gives download worker threads time to run, since they run on
				// wall-clock time rather than looper time.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The top-level panel on screen, topmost first: its name. */
	public static String visiblePanel(main m) {
		ViewGroup root = m.layout;
		// Children added later are drawn on top, so scanning from the end finds the topmost panel
		// first.
		for (int i = root.getChildCount() - 1; i >= 0; i--) {
			View v = root.getChildAt(i);
			// A named BALayout counts as on screen when it is visible, its top is inside the root
			// and it is at least half the root's height. For example, with an 800 px root, a 400
			// px panel at top 0 counts, but one moved to top 800 does not.
			if (v.getId() != View.NO_ID && v instanceof anywheresoftware.b4a.BALayout && ((anywheresoftware.b4a.BALayout.LayoutParams) v.getLayoutParams()).top < root.getHeight() && v.getVisibility() == View.VISIBLE
					&& v.getLayoutParams().height >= root.getHeight() / 2)
				return v.getResources().getResourceEntryName(v.getId());
		}
		// With no panel covering the screen, the web view underneath is what shows.
		return "webview1";
	}

	/** The texts of the visible labels under a view. */
	public static String texts(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return "";
		if (v instanceof TextView)
			return ((TextView) v).getText().length() == 0 ? "" : ((TextView) v).getText() + "\n";
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}
}
