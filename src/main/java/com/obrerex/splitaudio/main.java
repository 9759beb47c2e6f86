/*
 * Runs the app's main screen for splitting a song into vocal and instrumental tracks. A web view
 * loads a page named by a remote JSON config and injects script into it. When that page navigates
 * to a result URL, the activity saves the job, polls its status URL on a timer, and once the job
 * is ready downloads both tracks through the download service. It then plays the tracks in two
 * media players and can save them through the system document picker. The Android lifecycle
 * methods create the process-wide and activity BA objects, then raise named events that run the
 * matching static underscore methods below. Waits for HTTP jobs, dialogs, pickers and activity
 * results use resumable state machines whose resume() returns at each WaitFor and is re-entered
 * with the result. State lives in static fields and in view wrappers reached through mostCurrent,
 * and the ad network chosen by _adnetwork (1, 2 or 3) decides which ad gates each download.
 */
package com.obrerex.splitaudio;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static handler reaches its views through this field, so they act on
	 * whichever instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; onCreate resets it so afterFirstLayout
	 * runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised in this process; it is passed to that event
	 * as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the chain of _process_globals calls once per process,
     * however many times the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared across activity instances; onCreate builds it only when it is null, so it survives
	 * recreation and keeps the event subs it loaded.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance. Being weak, it does not keep the old activity
     * in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
		@Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process loads the event subs by reflection from this class; later
		// creations reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obrerex.splitaudio", "com.obrerex.splitaudio.main");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is stored once so BALayout can scale the dip values used by
	        // layouts.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout clears the flag, once the new
        // activity BA and its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to come before setContentView, which is why it runs
        // here, ahead of the layout being installed.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the reference to any earlier activity's BA, so nothing uses it before
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// WaitForLayout is posted here, 5 ms later, only when startFromActivity returns true.
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
	 * to the measured width and height and hands over to afterFirstLayout. It stops early if it
	 * has already run or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Second half of creation. It makes the activity BA bound to the layout and registers it
     * weakly in the shared process BA. Globals are initialized before activity_create, so that
     * event finds fresh view wrappers, and activity_resume follows, because the onResume that ran
     * during creation skipped it.
     */
    private void afterFirstLayout() {
        // A callback posted for an instance that has since been replaced does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obrerex.splitaudio", "com.obrerex.splitaudio.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the id counter, so ids given to this activity's views begin again at the start.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The SHELL and CREATE events and reinitializeForShell run only when the runtime check
        // reports shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obrerex.splitaudio.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, since _globals and _activity_create use
        // static objects such as timers and players that _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handlers run during activity_create may have let another instance become current; in
		// that case this one does not resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection on Honeycomb and later, so the menu is
        // rebuilt with items added during create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
	    super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Lowercasing with BA.cul makes the click event "<name>_click" match the lowercase sub
			// names loaded for this class.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is routed to activity_actionbarhomeclick; every other item goes to the
    // superclass, so the items added above are handled by their click listeners instead.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}  
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's return value is ignored; returning true always lets the menu be shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }  
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, which saves a dispatch on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The class object stands for this module wherever an event target or a sub owner is needed,
     * such as HTTP jobs, download descriptors and CallSubDelayed.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached after the first key event; null means the sub lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			    if (res)
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for one key code, either posted (run) or inline (runDirectly).
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result consumes the key. A false result finishes the activity for Back,
         * and for any other key it returns false. For example, _activity_keypress returns true for
         * Back after opening the exit dialog, so the activity stays open until the user answers.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the stale reference so a later onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later pass of the message loop, but only if the instance it was
     * posted for is still current by then. Holding that instance weakly keeps a pending message
     * from keeping it alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
         // processBA receives the result first, so a callback registered through
         // _startactivityforresult can get it; the hook then receives only the request and result
         // codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
    /**
     * Raises the "globals" event, which runs _globals and gives this activity fresh view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
      /**
       * True when either this activity or the library activity has a current instance.
       */
      public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (library.mostCurrent != null);
return vis;}

/**
 * The flag is set before the calls, so a nested call returns at once. Any checked exception from a
 * module's initializer is rethrown unchecked, which stops the modules after it from being
 * initialized.
 */
public static void initializeProcessGlobals() {
    
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
library._process_globals();
starter._process_globals();
firebasemessaging._process_globals();
downloadservice._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Download descriptors; _start_download fills in the URL, event name and target before handing
 * each one to the download service.
 */
public static downloadservice._downloaddata _vocaldownloader = null;
public static downloadservice._downloaddata _instrudownloader = null;
/**
 * Set when a rewarded video is watched to the end; the close handlers clear it and start the
 * download.
 */
public static boolean _rewarded = false;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _webinterface = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstart = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsongname = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprocessing = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldelete = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblqueue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblretry = null;
public b4xloadingindicator _loadingqueue = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlinprocess = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatustap = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndownload = null;
public static anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
/**
 * Status page of the pending separation job; it is polled by ResumableSub_check_status and saved
 * in SplitAudio.dat.
 */
public static String _statusurl = "";
public static String _songname = "";
/**
 * Name of the picked file, used to delete its upload copy once the web page reaches the result
 * URL.
 */
public static String _realfilename = "";
public static anywheresoftware.b4a.objects.collections.Map _lastuploaddata = null;
public static boolean _lastfileexists = false;
/**
 * processtimer repeats the status check every 10 s while the job is queued; instimer and vctimer
 * move the seek bars every second while playing.
 */
public static anywheresoftware.b4a.objects.Timer _processtimer = null;
public static anywheresoftware.b4a.objects.Timer _instimer = null;
public static anywheresoftware.b4a.objects.Timer _vctimer = null;
/**
 * True while an interstitial is being shown in front of a download, so its close handler starts
 * the download; false when it is shown after a save or a file pick.
 */
public static boolean _comingfrmdwnld = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblremovetap = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlplayer = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _insprogress = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinsprogress = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvcprogress = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldownload = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _vcprogress = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninstrumental = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvocal = null;
public static String _vocal_url = "";
public static String _accompaniment_url = "";
/**
 * One completion flag per track; _download_complete acts only when both are true.
 */
public static boolean _vocal_dwcomplete = false;
public static boolean _ins_dwcomplete = false;
public b4xseekbar _inseekbar = null;
public b4xseekbar _vcseekbar = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _insplayer = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _vcplayer = null;
/**
 * Script from the remote config, run on every finished page load.
 */
public static String _homescript = "";
public static String _serverurl = "";
/**
 * Prefix that the result id is appended to when the two track URLs are built.
 */
public static String _dlurl = "";
public static boolean _defaultsave = false;
/**
 * Holds the activity-result listener proxy made in _startactivityforresult.
 */
public static Object _ion = null;
public badger _badger1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllibrary = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrestart = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreason = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
/**
 * Selects the ad SDK: 1, 2 or 3, as read from the remote config, with a default of 1 from
 * _process_globals; any other value shows no ads and makes the download button do nothing.
 */
public static int _adnetwork = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _intersad = null;
public com.pendrush.wrapper.FacebookAudienceNetworkWrap _adbanner = null;
public com.pendrush.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap _adinterstitial = null;
public com.pendrush.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkRewardedVideoWrap _adrewardedvideo = null;
public com.pendrush.unityads.wrapper.UnityAdsWrap _unityadsbanner = null;
public com.pendrush.unityads.wrapper.UnityAdsWrap.UnityAdsInterstitialWrap _unityadsinterstitial = null;
public com.pendrush.unityads.wrapper.UnityAdsWrap.UnityAdsInterstitialWrap _unityadsrewarded = null;
public static boolean _isunityintersready = false;
public static boolean _isunityrewardedready = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshareapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshareapp = null;
public adshelper _ads = null;
/**
 * Progress through the two save prompts: _download_complete raises it from 0 to 1, and
 * ResumableSub_Save_audio moves it to 2 after the instrumental prompt.
 */
public static int _savecount = 0;
public dateutils _dateutils = null;
public library _library = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
public downloadservice _downloadservice = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public static Object _getba() throws Exception{
// Reads the static processBA field of this class by reflection and returns it as a plain Object.
JavaObject jo = new JavaObject();
// the class name without the leading "class " of Class.toString()
jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
if (true) return jo.GetField("processBA");
return null;
}
public static String _getfileinfobyindex(String _column,String _uri) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uw = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _contentresolver1 = null;
String _id = "";
int _i = 0;
String _result = "";
_uw = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_contentresolver1 = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_contentresolver1.Initialize("");
if (_uri.startsWith("content://media/")) { 
_id = _uri.substring((int) (_uri.lastIndexOf("/")+1));
_uw.Parse(_uri);
_c1 = _contentresolver1.Query(_uw,(java.lang.String[])(anywheresoftware.b4a.keywords.Common.Null),"_id = ?",new String[]{_id},BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_uw.Parse(_uri);
_c1 = _contentresolver1.Query(_uw,(java.lang.String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(java.lang.String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
 };
_c1.setPosition((int) (0));
if (_c1.getRowCount()!=0) { 
final int limit18 = (int) (_c1.getColumnCount()-1);
_i = (int) (0) ;
// Scans column indexes 0 to count-1 and stops at the first exact, case-sensitive name match.
for (;_i <= limit18 ;_i = _i + 1 ) {
if (_c1.GetColumnName(_i)!= null && _c1.GetColumnName(_i).equals(_column)) { 
_result = _c1.GetString2(_i);
if (true) break;
 };
 }
};
_c1.Close();
if (true) return _result;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout and exposes the web interface to the page under the name "APP". It then starts
// the config fetch, which returns at its first wait, and afterwards sets up ads, timers, players
// and the badge. Event prefixes such as "processTimer" are matched against lowercase names like
// _processtimer_tick.
mostCurrent._activity.LoadLayout("homelayout",mostCurrent.activityBA);
mostCurrent._webinterface.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"APP");
_initialize_app();
mostCurrent._ads._initialize(processBA);
_processtimer.Initialize(processBA,"processTimer",(long) (10000));
_instimer.Initialize(processBA,"Instimer",(long) (1000));
_vctimer.Initialize(processBA,"Vctimer",(long) (1000));
_insplayer.Initialize2(processBA,"Insplayer");
_vcplayer.Initialize2(processBA,"Vcplayer");
mostCurrent._badger1._initialize(mostCurrent.activityBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back opens the exit confirmation and returns true so the activity is not closed at once; any
// other key returns false and is handled by the system.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_openmsgbox();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume, including the first one after creation.
 */
public static String  _activity_resume() throws Exception{
ConcreteViewWrapper _v = null;
BA.IterableList _views = mostCurrent._activity.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_i));
// restart the visible loading indicators
if (_v.getTag() instanceof b4xloadingindicator && _v.getVisible()) {
((b4xloadingindicator) _v.getTag())._show();
}
}
return "";
}
public static String  _adinterstitial_addismissed() throws Exception{
// Loads the next interstitial at once, so one is ready for the next gate; the download starts only
// if this interstitial stood in front of one.
mostCurrent._adinterstitial.LoadAd();
if (_comingfrmdwnld==anywheresoftware.b4a.keywords.Common.True) { 
_start_download();};
return "";
}
public static String  _adinterstitial_aderror(String _errormessage) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63801089",_errormessage,0);
return "";
}
public static String  _adrewardedvideo_adrewardedvideoclosed() throws Exception{
// Closing a fully watched video starts the download. Closing it early loads a new rewarded ad and
// asks the user to watch to the end, so the download stays blocked.
if (_rewarded==anywheresoftware.b4a.keywords.Common.True) { 
_rewarded = anywheresoftware.b4a.keywords.Common.False;
_start_download();
 }else {
_fetchrewardedad();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please watch full ad to start download"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _adrewardedvideo_adrewardedvideocompleted() throws Exception{
// Only records the reward; the close event, which comes later, acts on it.
_rewarded = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _btnclose_click() throws Exception{
_reset_home();
return "";
}
/**
 * Chooses the gate in front of a download for the active network. A ready rewarded video opens the
 * watch dialog, otherwise a ready interstitial is shown with the download flag set, and otherwise
 * the download starts at once. For example, on network 2 with the rewarded ad not loaded but the
 * interstitial loaded and valid, the interstitial is shown and its dismiss handler starts the
 * download.
 */
public static String  _btndownload_click() throws Exception{
if (_adnetwork==1) { 
if (mostCurrent._ads._isavailablerewardedvideoad()==anywheresoftware.b4a.keywords.Common.True) { 
_showaddialog();
 }else if(mostCurrent._intersad.getReady()) { 
_comingfrmdwnld = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._intersad.Show(mostCurrent.activityBA);
 }else {
_start_download();
 };
 };
if (_adnetwork==2) { 
if (mostCurrent._adrewardedvideo.IsAdLoaded() && mostCurrent._adrewardedvideo.IsAdInvalidated()==anywheresoftware.b4a.keywords.Common.False) { 
_showaddialog();
 }else if(mostCurrent._adinterstitial.IsAdLoaded() && mostCurrent._adinterstitial.IsAdInvalidated()==anywheresoftware.b4a.keywords.Common.False) { 
_comingfrmdwnld = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._adinterstitial.ShowAd();
 }else {
_start_download();
 };
 };
if (_adnetwork==3) { 
if (_isunityrewardedready==anywheresoftware.b4a.keywords.Common.True) { 
_showaddialog();
 }else if(_isunityintersready==anywheresoftware.b4a.keywords.Common.True) { 
_comingfrmdwnld = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._unityadsinterstitial.ShowAd();
 }else {
_start_download();
 };
 };
return "";
}
public static String  _btninstrumental_click() throws Exception{
// Toggles the instrumental player and swaps the button between two icon glyphs. On play the tick
// is called at once, so the seek bar moves without waiting for the first one-second tick.
if (_insplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_instimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_insplayer.Pause();
mostCurrent._btninstrumental.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
 }else {
mostCurrent._btninstrumental.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
_insplayer.Play();
_instimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_instimer_tick();
 };
return "";
}
public static String  _btnrate_click() throws Exception{
_openstore();
return "";
}
public static String  _btnrestart_click() throws Exception{
// Runs the config fetch again, hides the status panel and moves the start panel back over the full
// screen.
_initialize_app();
_showstatusplanel(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlstart.SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _btnshareapp_click() throws Exception{
_shareapp();
return "";
}
public static String  _btnvocal_click() throws Exception{
if (_vcplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_vctimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vcplayer.Pause();
mostCurrent._btnvocal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
 }else {
mostCurrent._btnvocal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
_vcplayer.Play();
_vctimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_vctimer_tick();
 };
return "";
}
/**
 * Starts a new status check; each timer tick and each retry makes a fresh state machine.
 */
public static void  _check_status() throws Exception{
ResumableSub_check_status rsub = new ResumableSub_check_status(null);
rsub.resume(processBA, null);
}
/**
 * Downloads the status page and sorts the text into ready, queued or error. "Separation complete"
 * stops polling, shows the download button and builds both track URLs. A text with "Jobs in queue:
 * 1" or anything else keeps the timer running with a progress message. A failed request shows
 * Retry and stops polling. State 18 releases the job on every path.
 */
public static class ResumableSub_check_status extends BA.ResumableSub {
public ResumableSub_check_status(main parent) {
this.parent = parent;
}
main parent;
httpjob _j2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j2 = new httpjob();
_j2._initialize(processBA,"",main.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("61245187",_statusurl,0);
_j2._download(_statusurl);
// resume returns here; when jobdone fires it re-enters at state 19 with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j2);
this.state = 19;
return;
case 19:
this.state = 1;
_j2 = (httpjob) result[0];
break;

case 1:
this.state = 18;
if (_j2._success) { 
this.state = 3;
}else {
this.state = 17;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
if (_j2._getstring().contains("Separation complete")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 15;
parent.mostCurrent._lblqueue.setText(BA.ObjectToCharSequence("READY TO DOWNLOAD"));
parent.mostCurrent._lblqueue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_showretry(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._loadingqueue._hide();
_processtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btndownload.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The id is everything after "res=". For example, a status URL ending "?res=abc" gives
// dlurl+"abc_vocals.mp3" and dlurl+"abc_accompaniment.mp3". If "res=" is missing, indexOf gives
// -1, so the text is cut from index 3 instead.
parent._vocal_url = parent._dlurl+parent._statusurl.substring((int) (parent._statusurl.indexOf("res=")+4),parent._statusurl.length())+"_vocals.mp3";
parent._accompaniment_url = parent._dlurl+parent._statusurl.substring((int) (parent._statusurl.indexOf("res=")+4),parent._statusurl.length())+"_accompaniment.mp3";
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 14;
if (_j2._getstring().contains("Jobs in queue: 1")) { 
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 14;
parent.mostCurrent._lblqueue.setText(BA.ObjectToCharSequence("REMOVING VOCALS NOW . . ."));
break;

case 13:
this.state = 14;
parent.mostCurrent._lblqueue.setText(BA.ObjectToCharSequence("PROCESSING FILE IN QUEUE"));
break;

case 14:
this.state = 15;
parent.mostCurrent._lblqueue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (123),(int) (255)));
_showretry(anywheresoftware.b4a.keywords.Common.False);
_processtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
parent.mostCurrent._lblqueue.setText(BA.ObjectToCharSequence("ERROR OCCURED !!!"));
parent.mostCurrent._lblqueue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_showretry(anywheresoftware.b4a.keywords.Common.True);
_processtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 18:
this.state = -1;
_j2._release();
break;

            }
        }
    }
}
/**
 * Resumes an upload left pending by an earlier session. If SplitAudio.dat exists, it restores the
 * song name and status URL from it, shows the processing panel and starts a status check by the
 * same path as Retry.
 */
public static String  _checklastupload() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SplitAudio.dat")==anywheresoftware.b4a.keywords.Common.True) { 
_lastfileexists = anywheresoftware.b4a.keywords.Common.True;
_lastuploaddata.Initialize();
_lastuploaddata = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SplitAudio.dat");
_songname = BA.ObjectToString(_lastuploaddata.Get((Object)("filename")));
mostCurrent._lblsongname.setText(BA.ObjectToCharSequence(_songname));
mostCurrent._lblsongname.setText(BA.ObjectToCharSequence(mostCurrent._lblsongname.getText().toUpperCase()));
_statusurl = BA.ObjectToString(_lastuploaddata.Get((Object)("statusurl")));
_showprocessingpanel(anywheresoftware.b4a.keywords.Common.True);
_lblretry_click();
 };
return "";
}
public static String  _download_complete() throws Exception{
// Each track's completion handler calls this, and only the second one gets past the check. It
// loads both players from the shared folder, swaps the download panel for the player, deletes the
// pending-job record and puts a badge on the library label. It then raises _savecount, from 0 to 1
// after a reset, and opens the save prompts when the config asked for default saving.
if (_vocal_dwcomplete==anywheresoftware.b4a.keywords.Common.True && _ins_dwcomplete==anywheresoftware.b4a.keywords.Common.True) { 
_vcplayer.Load(mostCurrent._starter._provider._sharedfolder,_songname+"_SplitAudio_Vocals.mp3");
_insplayer.Load(mostCurrent._starter._provider._sharedfolder,_songname+"_SplitAudio_Instrumental.mp3");
_showpnldownload(anywheresoftware.b4a.keywords.Common.False);
_showpnlplayer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnclose.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SplitAudio.dat");
mostCurrent._badger1._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (mostCurrent._lbllibrary.getObject()))),(int) (2));
_savecount = (int) (_savecount+1);
if (_defaultsave==anywheresoftware.b4a.keywords.Common.True) { 
_save_audio();};
 };
return "";
}
/**
 * Each failed track calls this: it reports the failure, brings back the panel with the download
 * button and clears both progress bars and labels.
 */
public static String  _downloadfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Downloading Failed !!! Try Again"),anywheresoftware.b4a.keywords.Common.True);
_showpnldownload(anywheresoftware.b4a.keywords.Common.False);
_showinprocesspanel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vcprogress.setProgress((int) (0));
mostCurrent._lblvcprogress.setText(BA.ObjectToCharSequence("0KB / 0KB"));
mostCurrent._insprogress.setProgress((int) (0));
mostCurrent._lblinsprogress.setText(BA.ObjectToCharSequence("0KB / 0KB"));
return "";
}
public static String  _dwnldad_rewarded() throws Exception{
// Applies the same reward check as closing a rewarded video, for the callback named after the
// "DwnldAd" event used when network 1 loads its rewarded ad.
if (_rewarded==anywheresoftware.b4a.keywords.Common.True) { 
_rewarded = anywheresoftware.b4a.keywords.Common.False;
_start_download();
 }else {
_fetchrewardedad();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please watch full ad to start download"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _executejs(String _js) throws Exception{
// Hiding the start panel here also sets up ads, since _hidestartpanel calls _setup_ads.
mostCurrent._webinterface.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),_js);
_hidestartpanel();
return "";
}
/**
 * Empty on purpose; their names match the events that the resumable subs in this class wait for.
 */
public static void  _ion_event(String _methodname,Object[] _args) throws Exception{
}
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _pnlprocessing_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlstart_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnlstatus_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Loads a rewarded ad for the active network only; it is called early, when a result URL appears,
 * so an ad may be ready by the time the download button shows.
 */
public static String  _fetchrewardedad() throws Exception{
if (_adnetwork==1) { 
mostCurrent._ads._fetchrewardedvideoad("ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_AD_UNIT_ID",getObject(),"DwnldAd");
 };
if (_adnetwork==2) { 
mostCurrent._adrewardedvideo.LoadAd();
 };
if (_adnetwork==3) { 
mostCurrent._unityadsrewarded.LoadAd();
 };
return "";
}
/**
 * Asks the ad SDK for an anchored adaptive banner that fits 90% of the screen width. The width is
 * turned from pixels to dp before the call, and the returned size is read back in pixels. For
 * example, 1080 px at scale 3 gives 972 px, which is 324 dp; the width and height in pixels then
 * come from the returned AdSize.
 */
public static main._adsize  _getadaptiveadsize() throws Exception{
JavaObject _ctx = null;
JavaObject _adsizefac = null;
main._adsize _asize = null;
JavaObject _reflectadsize = null;
_ctx = new JavaObject();
_ctx.InitializeContext(processBA);
_adsizefac = new JavaObject();
_asize = new main._adsize();
double _width = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA);
double _scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
_width = (_width/_scale);
_adsizefac.InitializeStatic("com.google.android.gms.ads.AdSize");
_asize.Native = _adsizefac.RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{(Object)(_ctx.getObject()),(Object)((int) (_width))});
_reflectadsize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _asize.Native);
_asize.Width = (int)(BA.ObjectToNumber(_reflectadsize.RunMethod("getWidthInPixels",new Object[]{(Object)(_ctx.getObject())})));
_asize.Height = (int)(BA.ObjectToNumber(_reflectadsize.RunMethod("getHeightInPixels",new Object[]{(Object)(_ctx.getObject())})));
if (true) return _asize;
return null;
}
/**
 * Runs on every activity creation through the "globals" event, so each instance gets new,
 * uninitialized wrappers that LoadLayout then binds. The static gate flag, the ad readiness flags
 * and _savecount are reset here too.
 */
public static String  _globals() throws Exception{
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._webinterface = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._pnlstart = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblsongname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlprocessing = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbldelete = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblqueue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblretry = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._loadingqueue = new b4xloadingindicator();
mostCurrent._pnlinprocess = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblstatustap = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndownload = new anywheresoftware.b4a.objects.ButtonWrapper();
_comingfrmdwnld = false;
mostCurrent._lblremovetap = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlplayer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._insprogress = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._lblinsprogress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvcprogress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnldownload = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcprogress = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._btninstrumental = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvocal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._inseekbar = new b4xseekbar();
mostCurrent._vcseekbar = new b4xseekbar();
mostCurrent._badger1 = new badger();
mostCurrent._lbllibrary = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnrestart = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblreason = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlstatus = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._intersad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adbanner = new com.pendrush.wrapper.FacebookAudienceNetworkWrap();
mostCurrent._adinterstitial = new com.pendrush.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap();
mostCurrent._adrewardedvideo = new com.pendrush.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkRewardedVideoWrap();
mostCurrent._unityadsbanner = new com.pendrush.unityads.wrapper.UnityAdsWrap();
mostCurrent._unityadsinterstitial = new com.pendrush.unityads.wrapper.UnityAdsWrap.UnityAdsInterstitialWrap();
mostCurrent._unityadsrewarded = new com.pendrush.unityads.wrapper.UnityAdsWrap.UnityAdsInterstitialWrap();
_isunityintersready = anywheresoftware.b4a.keywords.Common.False;
_isunityrewardedready = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnrate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshareapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblrate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblshareapp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ads = new adshelper();
_savecount = (int) (0);
return "";
}
public static String  _hidestartpanel() throws Exception{
// Slides the start panel to 120% of the height, below the screen, over 500 ms, then sets up ads.
// It is reached from several paths, so _setup_ads checks whether the ad panel is already filled.
mostCurrent._pnlstart.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_setup_ads();
return "";
}
/**
 * Starts the remote config fetch; it runs at activity creation and again on Restart.
 */
public static void  _initialize_app() throws Exception{
ResumableSub_Initialize_App rsub = new ResumableSub_Initialize_App(null);
rsub.resume(processBA, null);
}
/**
 * Fetches the config URL, taken from the "splitaudio.config" system property or a fixed default.
 * On success it passes the body to _startapp. On failure it hides the start panel and shows the
 * status panel, which still has its Restart button. State 6 releases the job either way.
 */
public static class ResumableSub_Initialize_App extends BA.ResumableSub {
public ResumableSub_Initialize_App(main parent) {
this.parent = parent;
}
main parent;
httpjob _j3 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j3 = new httpjob();
_j3._initialize(processBA,"",main.getObject());
_j3._download(System.getProperty("splitaudio.config","https://config.example/"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j3);
this.state = 7;
return;
case 7:
this.state = 1;
_j3 = (httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j3._success) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_startapp(_j3._getstring());
break;

case 5:
this.state = 6;
_hidestartpanel();
_showstatusplanel(anywheresoftware.b4a.keywords.Common.True);
break;

case 6:
this.state = -1;
_j3._release();
break;

            }
        }
    }
}
/**
 * The seek bar value is a percentage of the track. For example, 25 on a 200000 ms track seeks to
 * 50000 ms. A stopped player starts playing, and the tick runs at once so the bar matches the new
 * position.
 */
public static String  _inseekbar_valuechanged(int _value) throws Exception{
_insplayer.setPosition((int) (_value/(double)100*_insplayer.getDuration()));
if (_insplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_insplayer.Play();};
_instimer_tick();
return "";
}
public static String  _instimer_tick() throws Exception{
// Moves the bar only while playing. For example, position 50000 of 200000 ms gives 25.
if (_insplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._inseekbar._setvalue((int) ((_insplayer.getPosition()/(double)_insplayer.getDuration())*100));
 };
return "";
}
/**
 * On success it sets the completion flag and copies the body to
 * "<song>_SplitAudio_Instrumental.mp3" in the shared folder, replacing any old file because append
 * is false. It releases the job and then checks whether both tracks are done. On failure it only
 * releases the job and shows the failure.
 */
public static String  _instrudownloader_complete(httpjob _job1) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_job1._success==anywheresoftware.b4a.keywords.Common.True) { 
_ins_dwcomplete = anywheresoftware.b4a.keywords.Common.True;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,_songname+"_SplitAudio_Instrumental.mp3",anywheresoftware.b4a.keywords.Common.False).getObject()));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job1._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_job1._release();
_download_complete();
 }else {
_job1._release();
_downloadfailed();
 };
return "";
}
public static String  _instrudownloader_progress(long _current,long _total) throws Exception{
// For example, 512000 of 2048000 bytes shows 25 and "500KB / 2000KB". A total of 0 makes the ratio
// NaN, which the int cast turns into 0.
mostCurrent._insprogress.setProgress((int) (((double)(_current)/(double)_total)*100));
mostCurrent._lblinsprogress.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(_current)/(double)1024),(int) (0),(int) (0))+"KB / "+anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(_total)/(double)1024),(int) (0),(int) (0))+"KB"));
return "";
}
public static String  _intersad_adclosed() throws Exception{
// Loads the next interstitial right away; the download starts only when this one was shown as a
// gate.
mostCurrent._intersad.LoadAd(mostCurrent.activityBA);
if (_comingfrmdwnld==anywheresoftware.b4a.keywords.Common.True) { 
_start_download();};
return "";
}
public static String  _intersad_failedtoreceivead(String _errormessage) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("64259841",_errormessage,0);
return "";
}
public static String  _interstitialads_onunityadsadloaded(String _placementid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63670017","OnUnityAdsAdLoaded: "+_placementid,0);
// Tracks whether an interstitial of network 3 can be shown; _btndownload_click and _show_intersad
// read this flag instead of asking the SDK.
_isunityintersready = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _interstitialads_onunityadsfailedtoload(String _placementid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63735553","OnUnityAdsFailedToLoad: "+_placementid,0);
_isunityintersready = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _interstitialads_onunityadsshowcomplete(String _placementid,String _state) throws Exception{
// The flag is cleared and a new interstitial is loaded before the gate is checked.
anywheresoftware.b4a.keywords.Common.LogImpl("63604481","OnUnityAdsShowComplete: "+_placementid+"- State: "+_state,0);
_isunityintersready = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._unityadsinterstitial.LoadAd();
if (_comingfrmdwnld==anywheresoftware.b4a.keywords.Common.True) { 
_start_download();};
return "";
}
/**
 * Asks for confirmation; on Yes it deletes the local SplitAudio.dat record and resets the screen
 * to its start state.
 */
public static void  _lbldelete_click() throws Exception{
ResumableSub_lblDelete_Click rsub = new ResumableSub_lblDelete_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_lblDelete_Click extends BA.ResumableSub {
public ResumableSub_lblDelete_Click(main parent) {
this.parent = parent;
}
main parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure want to delete this file from SplitAudio server?"),BA.ObjectToCharSequence(""),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SplitAudio.dat");
_reset_home();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static String  _lbllibrary_click() throws Exception{
// Opens the library only when the shared folder holds at least one file, clearing the badge first;
// an empty folder only shows a toast.
if (anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._starter._provider._sharedfolder).getSize()>0) { 
mostCurrent._badger1._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (mostCurrent._lbllibrary.getObject()))),(int) (0));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(library.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Library is empty.SplitAudio to create library."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _lblrate_click() throws Exception{
_openstore();
return "";
}
/**
 * Hides Retry, which shows the spinner again, and shows a checking message before the request goes
 * out.
 */
public static String  _lblretry_click() throws Exception{
_showretry(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblqueue.setText(BA.ObjectToCharSequence("Checking status . . ."));
mostCurrent._lblqueue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (123),(int) (255)));
_check_status();
return "";
}
public static String  _lblshareapp_click() throws Exception{
_shareapp();
return "";
}
/**
 * Confirms before closing the activity; No or dismissing the dialog leaves it open.
 */
public static void  _openmsgbox() throws Exception{
ResumableSub_openMsgBox rsub = new ResumableSub_openMsgBox(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_openMsgBox extends BA.ResumableSub {
public ResumableSub_openMsgBox(main parent) {
this.parent = parent;
}
main parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure want to exit?"),BA.ObjectToCharSequence(""),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.mostCurrent._activity.Finish();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Opens this app's store page through an ACTION_VIEW intent.
 */
public static String  _openstore() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id=com.obrerex.splitaudio");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Creates the process-wide objects once per process, before any activity globals; _adnetwork
 * starts at 1 until the config replaces it.
 */
public static String  _process_globals() throws Exception{
_vocaldownloader = new downloadservice._downloaddata();
_instrudownloader = new downloadservice._downloaddata();
_rewarded = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_statusurl = "";
_songname = "";
_realfilename = "";
_lastuploaddata = new anywheresoftware.b4a.objects.collections.Map();
_lastfileexists = false;
_processtimer = new anywheresoftware.b4a.objects.Timer();
_instimer = new anywheresoftware.b4a.objects.Timer();
_vctimer = new anywheresoftware.b4a.objects.Timer();
_vocal_url = "";
_accompaniment_url = "";
_vocal_dwcomplete = false;
_ins_dwcomplete = false;
_insplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_vcplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_homescript = "";
_serverurl = "";
_dlurl = "";
_defaultsave = false;
_ion = new Object();
_adnetwork = (int) (1);
return "";
}
/**
 * Fires every 10 s while enabled; the status state machine switches the timer on while the job is
 * queued and off once it is ready or fails.
 */
public static String  _processtimer_tick() throws Exception{
_check_status();
return "";
}
/**
 * Returns the screen to its start state. Each player is stopped, released and initialized again
 * with the same event prefix, so it can load the next song's tracks. Seek bars, play glyphs,
 * progress and panels are reset, and the download button is hidden.
 */
public static String  _reset_home() throws Exception{
_comingfrmdwnld = anywheresoftware.b4a.keywords.Common.False;
_savecount = (int) (0);
_lastfileexists = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnclose.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsongname.setText(BA.ObjectToCharSequence(""));
_processtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_instimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_insplayer.Stop();
_insplayer.Release();
_insplayer.Initialize2(processBA,"Insplayer");
mostCurrent._inseekbar._setvalue((int) (0));
mostCurrent._btninstrumental.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
_vctimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vcplayer.Stop();
_vcplayer.Release();
_vcplayer.Initialize2(processBA,"Vcplayer");
mostCurrent._vcseekbar._setvalue((int) (0));
mostCurrent._btnvocal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
mostCurrent._lblvcprogress.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblinsprogress.setText(BA.ObjectToCharSequence(""));
mostCurrent._vcprogress.setProgress((int) (0));
mostCurrent._insprogress.setProgress((int) (0));
_showpnlplayer(anywheresoftware.b4a.keywords.Common.False);
_showpnldownload(anywheresoftware.b4a.keywords.Common.False);
_showinprocesspanel(anywheresoftware.b4a.keywords.Common.True);
_showprocessingpanel(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndownload.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts the save prompts; each save waits for the previous one to finish.
 */
public static void  _save_audio() throws Exception{
ResumableSub_Save_audio rsub = new ResumableSub_Save_audio(null);
rsub.resume(processBA, null);
}
/**
 * Offers each track in turn through the document picker, based on _savecount. At 1 it saves the
 * instrumental and raises the count to 2, whether or not that save worked, then it saves the
 * vocals. An entry count of 2 offers only the vocals, and any other count offers neither. It
 * always ends by trying to show an interstitial.
 */
public static class ResumableSub_Save_audio extends BA.ResumableSub {
public ResumableSub_Save_audio(main parent) {
this.parent = parent;
}
main parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
if (parent._savecount==1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _saveas(anywheresoftware.b4a.keywords.Common.File.OpenInput(parent.mostCurrent._starter._provider._sharedfolder,parent._songname+"_SplitAudio_Instrumental.mp3"),"application/octet-stream",parent._songname+"_SplitAudio_Instrumental.mp3"));
this.state = 8;
return;
case 8:
this.state = 4;
_success = (Boolean) result[0];
parent._savecount = (int) (parent._savecount+1);
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Instrumental copied/saved successfully"),anywheresoftware.b4a.keywords.Common.True);};
break;

case 4:
this.state = 7;
if (parent._savecount==2) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _saveas(anywheresoftware.b4a.keywords.Common.File.OpenInput(parent.mostCurrent._starter._provider._sharedfolder,parent._songname+"_SplitAudio_Vocals.mp3"),"application/octet-stream",parent._songname+"_SplitAudio_Vocals.mp3"));
this.state = 9;
return;
case 9:
this.state = 7;
_success = (Boolean) result[0];
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vocal copied/saved successfully"),anywheresoftware.b4a.keywords.Common.True);};
break;

case 7:
this.state = -1;
parent._show_intersad();
break;

            }
        }
    }
}
/**
 * Starts the save flow and returns its wrapper at once, so the caller can wait for "complete",
 * which carries true or false.
 */
public static Common.ResumableSubWrapper  _saveas(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _audiotitle) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null,_source,_mimetype,_audiotitle);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Opens the system create-document screen for the title and MIME type, then waits for the activity
 * result from the ion listener. If the result code is RESULT_OK, it opens an output stream on the
 * URI it got back, copies the source into it and returns true. Any other code closes the source
 * and returns false.
 */
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(main parent,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _audiotitle) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._audiotitle = _audiotitle;
}
main parent;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
String _mimetype;
String _audiotitle;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4a.objects.IntentWrapper _result = null;
JavaObject _jo = null;
JavaObject _ctxt = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
state = -1;
Common.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_audiotitle));
_intent.SetType(_mimetype);
_startactivityforresult(_intent);
// The listener event brings the callback method name in result[0] and its arguments in result[1];
// here args[0] is the result code and args[1] the returned Intent.
anywheresoftware.b4a.keywords.Common.WaitFor("ion_event", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
break;

case 1:
this.state = 4;
if (Activity.RESULT_OK==BA.ObjectToNumber(_args[(int) (0)])) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_result = new anywheresoftware.b4a.objects.IntentWrapper();
_result.setObject((android.content.Intent)(_args[(int) (1)]));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
_ctxt = new JavaObject();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.setObject((java.io.OutputStream)(_ctxt.InitializeContext(processBA).RunMethodJO("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("openOutputStream",new Object[]{(Object)(_jo.RunMethod("getData",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))})));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_source.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
if (true) {
state = -1;
Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));return;};
 break;

case 4:
this.state = -1;
_source.Close();
if (true) {
state = -1;
Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));return;};
break;

            }
        }
    }
}
/**
 * Builds the banner and loads the interstitial (and, for networks 2 and 3, the rewarded ad) for
 * the active network. It returns at once if the ad panel already has a view, so repeated calls
 * from _hidestartpanel add no second banner. Networks 1 and 3 use the adaptive size; network 2
 * keeps the adaptive width but a fixed 50 dip height.
 */
public static String  _setup_ads() throws Exception{
main._adsize _asize = null;
if (mostCurrent._pnlad.getNumberOfViews()>0) { 
if (true) return "";};
_asize = new main._adsize();
_asize = _getadaptiveadsize();
if (_adnetwork==1) { 
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID",_asize.Native);
mostCurrent._pnlad.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (0),_asize.Width,_asize.Height);
mostCurrent._bannerad.LoadAd();
mostCurrent._intersad.Initialize(mostCurrent.activityBA,"IntersAd","ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
mostCurrent._intersad.LoadAd(mostCurrent.activityBA);
 };
if (_adnetwork==2) { 
mostCurrent._adbanner.InitializeBanner(mostCurrent.activityBA,"AdBanner","FB_BANNER_PLACEMENT_ID",(int) (0),(int) (0),(com.facebook.ads.AdSize)(com.pendrush.wrapper.FacebookAudienceNetworkWrap.AD_BANNER_HEIGHT_50));
mostCurrent._pnlad.AddView((android.view.View)(mostCurrent._adbanner.getObject()),(int) (0),(int) (0),_asize.Width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adbanner.LoadAd();
mostCurrent._adinterstitial.InitializeInterstitialAd(mostCurrent.activityBA,"AdInterstitial","FB_INTERSTITIAL_PLACEMENT_ID",(int) (0),(int) (0));
mostCurrent._adinterstitial.LoadAd();
mostCurrent._adrewardedvideo.InitializeRewardedVideoAd(mostCurrent.activityBA,"AdRewardedVideo","FB_REWARDED_PLACEMENT_ID",(int) (0),(int) (0));
 };
if (_adnetwork==3) { 
mostCurrent._unityadsbanner.InitializeBanner(mostCurrent.activityBA,"BannerAd","UNITY_GAME_ID",anywheresoftware.b4a.keywords.Common.True,"Banner1");
mostCurrent._pnlad.AddView((android.view.View)(mostCurrent._unityadsbanner.getObject()),(int) (0),(int) (0),_asize.Width,_asize.Height);
mostCurrent._unityadsbanner.LoadBanner();
mostCurrent._unityadsinterstitial.InitializeInterstitial(mostCurrent.activityBA,"InterstitialAds","UNITY_GAME_ID",anywheresoftware.b4a.keywords.Common.True,"Interstitial_Android");
mostCurrent._unityadsinterstitial.LoadAd();
mostCurrent._unityadsrewarded.InitializeInterstitial(mostCurrent.activityBA,"URewardedAds","UNITY_GAME_ID",anywheresoftware.b4a.keywords.Common.True,"Rewarded_Android");
 };
return "";
}
/**
 * Opens a share chooser with a plain-text message about the app.
 */
public static String  _shareapp() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",(Object)("SplitAudio - Best Vocal Remover and Karaoke maker app"+anywheresoftware.b4a.keywords.Common.CRLF+"https://play.google.com/store/apps/details?id=com.obrerex.splitaudio"));
_in.WrapAsIntentChooser("Share SplitAudio");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Shows the active network's interstitial if it is ready, otherwise loads one. The gate flag is
 * cleared first, so closing this ad does not start a download.
 */
public static String  _show_intersad() throws Exception{
if (_adnetwork==1) { 
if (mostCurrent._intersad.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
_comingfrmdwnld = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._intersad.Show(mostCurrent.activityBA);
 }else {
mostCurrent._intersad.LoadAd(mostCurrent.activityBA);
 };
 };
if (_adnetwork==2) { 
if (mostCurrent._adinterstitial.IsAdLoaded() && mostCurrent._adinterstitial.IsAdInvalidated()==anywheresoftware.b4a.keywords.Common.False) { 
_comingfrmdwnld = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._adinterstitial.ShowAd();
 }else {
mostCurrent._adinterstitial.LoadAd();
 };
 };
if (_adnetwork==3) { 
if (_isunityintersready==anywheresoftware.b4a.keywords.Common.True) { 
_comingfrmdwnld = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._unityadsinterstitial.ShowAd();
 }else {
mostCurrent._unityadsinterstitial.LoadAd();
 };
 };
return "";
}
/**
 * Starts the dialog that offers a rewarded video before a download.
 */
public static void  _showaddialog() throws Exception{
ResumableSub_ShowAddialog rsub = new ResumableSub_ShowAddialog(null);
rsub.resume(processBA, null);
}
/**
 * Asks whether to watch a rewarded video. Watch shows the rewarded ad of the active network, and
 * Cancel does nothing, so no download starts. Whether the video was watched is decided later by
 * the completed and closed callbacks, not here.
 */
public static class ResumableSub_ShowAddialog extends BA.ResumableSub {
public ResumableSub_ShowAddialog(main parent) {
this.parent = parent;
}
main parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Watch a short rewarded video Ad to download the file"),BA.ObjectToCharSequence(""),"Watch","","Cancel",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;
case 23:
this.state = 1;
_res = (Integer) result[0];
if (true) break;

case 1:
this.state = 22;
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (_adnetwork==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._ads._showrewardedvideoad();
 if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (_adnetwork==2) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
parent.mostCurrent._adrewardedvideo.ShowAd();
 if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
if (_adnetwork==3) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
parent.mostCurrent._unityadsrewarded.ShowAd();
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Entry point for the web page's file input, raised from MyChromeClient with the WebView callback
 * and its parameters.
 */
public static void  _showfile_chooser(Object _filepathcallback,Object _filechooserparams) throws Exception{
ResumableSub_ShowFile_Chooser rsub = new ResumableSub_ShowFile_Chooser(null,_filepathcallback,_filechooserparams);
rsub.resume(processBA, null);
}
/**
 * Either shows the pending job, or picks an MP3 and hands it to the web view. If an upload is
 * already pending, the processing panel appears instead of the picker. Otherwise the picked file
 * is copied into the shared folder and its provider URI goes to the callback; on cancel the
 * callback gets null. For example, "Song.mp3" sets songname to "Song" and is copied as
 * "Song.mp3.mp3", the same name _webview1_overrideurl later deletes. An interstitial is offered
 * after the picker closes.
 */
public static class ResumableSub_ShowFile_Chooser extends BA.ResumableSub {
public ResumableSub_ShowFile_Chooser(main parent,Object _filepathcallback,Object _filechooserparams) {
this.parent = parent;
this._filepathcallback = _filepathcallback;
this._filechooserparams = _filechooserparams;
}
main parent;
Object _filepathcallback;
Object _filechooserparams;
boolean _success = false;
String _dir = "";
String _filename = "";
JavaObject _jo = null;
String _f = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 18;
if (parent._lastfileexists==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 18;
parent._showprocessingpanel(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
parent._cc.Initialize("CC");
parent._cc.Show(processBA,"audio/mpeg","Choose file");
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 6;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
_jo = new JavaObject();
// SendResult is static, so a static JavaObject on this class is enough to call it.
_jo.InitializeStatic("com.obrerex.splitaudio.main");
if (true) break;

case 6:
this.state = 17;
if (_success) { 
this.state = 8;
}else {
this.state = 16;
}if (true) break;

case 8:
this.state = 9;
_f = _getfileinfobyindex("_display_name",_filename);
// The content chooser's file name is the content URI, so the display name comes from the provider
// and only its last path part is kept.
_f = new java.io.File(_f).getName();
parent._realfilename = _f;
if (true) break;

case 9:
this.state = 14;
if (_f.contains(".mp3")) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
// Cuts at the first ".mp3"; for example "a.mp3.b.mp3" gives "a".
parent._songname = _f.substring((int) (0),_f.indexOf(".mp3"));
 if (true) break;

case 13:
this.state = 14;
parent._songname = _f;
 if (true) break;

case 14:
this.state = 17;
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,parent.mostCurrent._starter._provider._sharedfolder,_f+".mp3");
anywheresoftware.b4a.keywords.Common.LogImpl("6589841",BA.ObjectToString(parent.mostCurrent._starter._provider._getfileuri(_f+".mp3")),0);
_jo.RunMethod("SendResult",new Object[]{(Object)(parent.mostCurrent._starter._provider._getfileuri(_f+".mp3")),_filepathcallback});
 if (true) break;

case 16:
this.state = 17;
_jo.RunMethod("SendResult",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Null),_filepathcallback});
 if (true) break;

case 17:
this.state = 18;
parent._show_intersad();
 if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Shown slides the panel to 12% from the top; hidden moves it to 105%, just below the screen. Both
 * keep 80% of the height and the content width and take 500 ms. The other two panel helpers below
 * use the same positions.
 */
public static String  _showinprocesspanel(boolean _show) throws Exception{
if (_show==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlinprocess.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),mostCurrent._pnlcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 }else {
mostCurrent._pnlinprocess.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (105),mostCurrent.activityBA),mostCurrent._pnlcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 };
return "";
}
public static String  _showpnldownload(boolean _show) throws Exception{
if (_show==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnldownload.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),mostCurrent._pnlcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 }else {
mostCurrent._pnldownload.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (105),mostCurrent.activityBA),mostCurrent._pnlcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 };
return "";
}
public static String  _showpnlplayer(boolean _show) throws Exception{
if (_show==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlplayer.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),mostCurrent._pnlcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 }else {
mostCurrent._pnlplayer.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (105),mostCurrent.activityBA),mostCurrent._pnlcontent.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 };
return "";
}
/**
 * Covers the full screen when shown and sits just below it when hidden.
 */
public static String  _showprocessingpanel(boolean _show) throws Exception{
if (_show==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlprocessing.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
mostCurrent._pnlprocessing.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (105),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
return "";
}
/**
 * Retry and its hint are shown only with the spinner hidden, and hidden only with it running, so
 * only one of the two is visible.
 */
public static String  _showretry(boolean _show) throws Exception{
if (_show==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblretry.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblstatustap.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingqueue._hide();
 }else {
mostCurrent._lblretry.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatustap.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loadingqueue._show();
 };
return "";
}
/**
 * Moves the status panel without animation: it sits 8% from the top with 92% of the height, or
 * just below the screen.
 */
public static String  _showstatusplanel(boolean _show) throws Exception{
if (_show==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlstatus.SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA));}
else {
mostCurrent._pnlstatus.SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (105),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA));};
return "";
}
/**
 * Clears both completion flags and fills both descriptors, whose event names lead to the
 * *_complete and *_progress handlers in this class. Both downloads are then queued on the download
 * service, the instrumental first.
 */
public static String  _start_download() throws Exception{
_showinprocesspanel(anywheresoftware.b4a.keywords.Common.False);
_vocal_dwcomplete = anywheresoftware.b4a.keywords.Common.False;
_ins_dwcomplete = anywheresoftware.b4a.keywords.Common.False;
_vocaldownloader.url = _vocal_url;
_vocaldownloader.EventName = "vocaldownloader";
_vocaldownloader.Target = (Object)(main.getObject());
_instrudownloader.url = _accompaniment_url;
_instrudownloader.EventName = "instrudownloader";
_instrudownloader.Target = (Object)(main.getObject());
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(downloadservice.getObject()),"StartDownload",(Object)(_instrudownloader));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(downloadservice.getObject()),"StartDownload",(Object)(_vocaldownloader));
_showpnldownload(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Calls startActivityForResult on processBA with a listener proxy whose callbacks arrive as
 * ion_event(methodName, args), the event ResumableSub_SaveAs waits for.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_jo.RunMethod("startActivityForResult",new Object[]{_ion=_jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null),(Object)(_in.getObject())});
return "";
}
/**
 * Parses and applies the config body fetched by ResumableSub_Initialize_App.
 */
public static void  _startapp(String _data) throws Exception{
ResumableSub_startApp rsub = new ResumableSub_startApp(null,_data);
rsub.resume(processBA, null);
}
/**
 * Applies the config. When status is "up" it loads the page URL and stores the script, download
 * prefix and ad network. A true defaultsave turns auto-save on, while false leaves the current
 * value. A "ver" above the installed version code opens an update dialog, and Yes opens the store.
 * Any other status shows the status panel with the reason and no Restart button. For example, ver
 * 12 against version code 10 with forceupdate true shows only "Install Update".
 */
public static class ResumableSub_startApp extends BA.ResumableSub {
public ResumableSub_startApp(main parent,String _data) {
this.parent = parent;
this._data = _data;
}
main parent;
String _data;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_data);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
if (true) break;

case 1:
this.state = 23;
if (_root.Get((Object)("status")).equals((Object)("up"))) { 
this.state = 3;
}else {
this.state = 22;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._webview1.LoadUrl(BA.ObjectToString(_root.Get((Object)("url"))));
parent._homescript = BA.ObjectToString(_root.Get((Object)("homescript")));
parent._dlurl = BA.ObjectToString(_root.Get((Object)("dlurl")));
parent._adnetwork = (int) (BA.ObjectToNumber(_root.Get((Object)("adnetwork"))));
if (true) break;

case 4:
this.state = 7;
if (BA.ObjectToBoolean(_root.Get((Object)("defaultsave")))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
main._defaultsave = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
this.state = 20;
if (BA.ObjectToNumber(_root.Get((Object)("ver")))>anywheresoftware.b4a.keywords.Common.Application.getVersionCode()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (BA.ObjectToBoolean(_root.Get((Object)("forceupdate")))) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_root.Get((Object)("update"))),BA.ObjectToCharSequence("Update Required!"),"Install Update","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_root.Get((Object)("update"))),BA.ObjectToCharSequence("Update Available!"),"Go to Playstore","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 15:
this.state = 16;
// Both update dialogs share this single wait; it is reached only when an update was offered.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 24;
return;
case 24:
this.state = 16;
_res = (Integer) result[0];
if (true) break;

case 16:
this.state = 19;
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_openstore();
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 23;
 if (true) break;

case 22:
this.state = 23;
parent.mostCurrent._lblicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8a4))));
parent.mostCurrent._lblreason.setText(BA.ObjectToCharSequence(_root.Get((Object)("reason"))));
parent.mostCurrent._btnrestart.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hidestartpanel();
_showstatusplanel(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 23:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _urewardedads_onunityadsadloaded(String _placementid) throws Exception{
// Tracks whether the rewarded video of network 3 can be shown; _btndownload_click reads this flag.
anywheresoftware.b4a.keywords.Common.LogImpl("64063233","OnUnityAdsAdLoaded: "+_placementid,0);
_isunityrewardedready = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _urewardedads_onunityadsfailedtoload(String _placementid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("64128769","OnUnityAdsFailedToLoad: "+_placementid,0);
_isunityrewardedready = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _urewardedads_onunityadsshowcomplete(String _placementid,String _state) throws Exception{
// The download starts whenever this rewarded video finishes showing, without checking the state
// the SDK reports.
anywheresoftware.b4a.keywords.Common.LogImpl("64194305","OnUnityAdsShowComplete: "+_placementid+"- State: "+_state,0);
_isunityrewardedready = anywheresoftware.b4a.keywords.Common.False;
_start_download();
return "";
}
/**
 * Same seeking as the instrumental seek bar, applied to the vocal player.
 */
public static String  _vcseekbar_valuechanged(int _value) throws Exception{
_vcplayer.setPosition((int) (_value/(double)100*_vcplayer.getDuration()));
if (_vcplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_vcplayer.Play();};
_vctimer_tick();
return "";
}
public static String  _vctimer_tick() throws Exception{
if (_vcplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vcseekbar._setvalue((int) ((_vcplayer.getPosition()/(double)_vcplayer.getDuration())*100));
 };
return "";
}
/**
 * Same as the instrumental handler, but writes "<song>_SplitAudio_Vocals.mp3" and sets the vocal
 * flag.
 */
public static String  _vocaldownloader_complete(httpjob _job1) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_job1._success==anywheresoftware.b4a.keywords.Common.True) { 
_vocal_dwcomplete = anywheresoftware.b4a.keywords.Common.True;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,_songname+"_SplitAudio_Vocals.mp3",anywheresoftware.b4a.keywords.Common.False).getObject()));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job1._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_job1._release();
_download_complete();
 }else {
_job1._release();
_downloadfailed();
 };
return "";
}
public static String  _vocaldownloader_progress(long _current,long _total) throws Exception{
mostCurrent._vcprogress.setProgress((int) (((double)(_current)/(double)_total)*100));
mostCurrent._lblvcprogress.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(_current)/(double)1024),(int) (0),(int) (0))+"KB / "+anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(_total)/(double)1024),(int) (0),(int) (0))+"KB"));
return "";
}
/**
 * A URL containing "result.php" is caught instead of loaded. The web view goes back to the
 * service's home page, a rewarded ad is loaded, and the status URL and song name are written to
 * SplitAudio.dat so the job survives a restart. Polling starts, the upload copy in the shared
 * folder is deleted, and true tells the web view not to load the URL. Any other URL returns false
 * and loads normally.
 */
public static boolean _webview1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
if (_url.contains("result.php")) { 
mostCurrent._webview1.LoadUrl("https://mvsep.com/");
_fetchrewardedad();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("statusurl"),(Object)(_url));
_data.Put((Object)("filename"),(Object)(_songname));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SplitAudio.dat",_data);
mostCurrent._lblsongname.setText(BA.ObjectToCharSequence(_songname));
_statusurl = _url;
_showprocessingpanel(anywheresoftware.b4a.keywords.Common.True);
_lblretry_click();
_lastfileexists = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._provider._sharedfolder,_realfilename+".mp3");
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * On every finished page it runs the config script, installs a new MyChromeClient and checks for a
 * pending upload.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
JavaObject _jo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("6327681",_url,0);
_executejs(_homescript);
_jo = new JavaObject();
// The nested class is named by its binary name, with the package name plus "$MyChromeClient".
_jo.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".main$MyChromeClient",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._webview1.getObject())).RunMethod("setWebChromeClient",new Object[]{_jo.getObject()});
_checklastupload();
return "";
}
/**
 * Returns the picker result to the web view: one URI in an array, or null to cancel, as the file
 * chooser callback of WebChromeClient expects.
 */
public static void SendResult(Uri uri, ValueCallback<Uri[]> callback) {
if (uri != null) {
callback.onReceiveValue(new Uri[]{uri});
} else {
callback.onReceiveValue(null);
}
}
public static class MyChromeClient extends WebChromeClient {
@Override
public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
        WebChromeClient.FileChooserParams fileChooserParams) {
processBA.raiseEventFromUI(this, "showfile_chooser", filePathCallback, fileChooserParams);
return true;
}
}
/**
 * Holds the SDK's AdSize object with its width and height in pixels, as _getadaptiveadsize fills
 * them and _setup_ads uses them.
 */
public static class _adsize{
public boolean IsInitialized;
public Object Native;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Native = new Object();
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
