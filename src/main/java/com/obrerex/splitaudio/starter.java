/*
 * A service that owns the process-wide file provider. onCreate initializes the process globals,
 * which creates _provider. It then raises service_create, which initializes _provider so that its
 * shared folder exists before library reads starter._provider.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service {
	public static starter mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return starter.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.obrerex.splitaudio", "com.obrerex.splitaudio.starter");
			processBA.loadHtSubs(this.getClass());
		}
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
		// Reported only after service_create has run, when _provider is already initialized.
		ServiceHelper.StarterHelper.starterCreated();
	}

	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		processBA.raiseEvent(null, "service_start", intent);
		// Runs the calls that were queued for this service through delayed calls.
		BA.runDelayedSubs(starter.class);
		return android.app.Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mostCurrent = null;
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static fileprovider _provider = null;
public static String  _process_globals() throws Exception{
// _provider exists from process globals onward, but its folder is set only in service_create.
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
