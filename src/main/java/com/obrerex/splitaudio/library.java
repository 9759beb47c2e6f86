/*
 * An activity that lists the files in the starter's shared folder and plays, seeks, shares or
 * saves the selected one. The upper part is the runtime's activity plumbing: onCreate builds the
 * process BA once and waits for the first layout, then raises globals and activity_create; pause
 * and resume raise their own events. One MediaPlayer, _player, is held in static state. _selected
 * is the chosen file and _loaded is the file currently loaded into the player. A 1 s timer copies
 * the playback position onto the seek bar while playing.
 */
package com.obrerex.splitaudio;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class library extends Activity implements B4AActivity{
	public static library mostCurrent;
	/**
	 * Becomes true once the first layout of the current create has happened; WaitForLayout stops
	 * polling after that.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and cleared after it, so it is true only for the first create in
	 * the process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
		@Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obrerex.splitaudio", "com.obrerex.splitaudio.library");
			processBA.loadHtSubs(this.getClass());
		}
        // The activity counts as paused until afterFirstLayout clears this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// View sizes are known only after a layout pass, so creation continues in WaitForLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means no layout pass has happened yet, so poll again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited; only the current instance
        // goes on to create.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obrerex.splitaudio", "com.obrerex.splitaudio.library");
        _activity = new ActivityWrapper(activityBA, "activity");
        // main's process globals are initialized before this activity's own globals and its Create
        // event.
        main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (library) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return library.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause if creation never finished or another instance is current.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Resume is raised only after creation, because _activity is built in afterFirstLayout.
        if (activityBA != null)
            processBA.raiseEvent(_activity, "activity_resume");
        processBA.runHook("onresume", this, null);
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
	 }
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _player = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static String _selected = "";
public static String _loaded = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblactivitytitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshare = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsave = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstsongs = null;
public b4xseekbar _seekbar1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplayer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public static String  _process_globals() throws Exception{
_player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_selected = "";
_loaded = "";
return "";
}
/**
 * Runs for each new activity instance before activity_create and gives it fresh view wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._lblactivitytitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblshare = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsave = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstsongs = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._seekbar1 = new b4xseekbar();
mostCurrent._btnplayer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
mostCurrent._activity.LoadLayout("library",mostCurrent.activityBA);
mostCurrent._lblactivitytitle.setText(BA.ObjectToCharSequence("Library"));
_player.Initialize2(processBA,"Player");
_timer1.Initialize(processBA,"Timer1",(long) (1000));
// Every file in the shared folder is listed by name, with no filter by type.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(starter._provider._sharedfolder);
for (int _i = 0; _i < _files.getSize(); _i++) {
mostCurrent._lstsongs.AddSingleLine(BA.ObjectToString(_files.Get(_i)));
}
// the selected file is the one last tapped, the first one until then
if (_files.getSize()>0) { 
_selected = BA.ObjectToString(_files.Get((int) (0)));};
return "";
}
/**
 * Releasing the player means the next play has to reload the file; clearing _loaded makes _play do
 * that.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_player.Release();
_loaded = "";
return "";
}
public static String  _activity_resume() throws Exception{
// Recreates the player that activity_pause released, so _play can load into it again.
_player.Initialize2(processBA,"Player");
return "";
}
public static String  _lstsongs_itemclick(int _position,Object _value) throws Exception{
_selected = BA.ObjectToString(_value);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_selected));
_play();
return "";
}
public static String  _play() throws Exception{
// Loads only when the selection has changed, so playing the same file after a pause resumes from
// its position instead of restarting.
if ((_loaded).equals(_selected) == false) { 
_player.Load(starter._provider._sharedfolder,_selected);
_loaded = _selected;};
_player.Play();
// The position timer runs only while playing; it is switched off on pause and in activity_pause.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnplayer.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
return "";
}
public static String  _btnplayer_click() throws Exception{
// Pauses when playing, and otherwise plays the selection if there is one; with an empty folder
// _selected stays empty and the click does nothing.
if (_player.IsPlaying()) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_player.Pause();
mostCurrent._btnplayer.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
 }else if((_selected).equals("") == false) { 
_play();};
return "";
}
public static String  _timer1_tick() throws Exception{
if (_player.IsPlaying()) { 
// Turns position into a percentage of duration, for example 3000 of 10000 ms gives 0.3 * 100 = 30.
mostCurrent._seekbar1._setvalue((int) ((_player.getPosition()/(double)_player.getDuration())*100));};
return "";
}
public static String  _seekbar1_valuechanged(int _value) throws Exception{
// Seeking needs a loaded file, and _loaded stays empty until the first play.
if ((_loaded).equals("") == false) { 
// Maps the percentage back to milliseconds, for example 60 on a 10000 ms file gives 6000.
_player.setPosition((int) (_value/(double)100*_player.getDuration()));};
return "";
}
public static String  _lblshare_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("audio/mpeg");
// Shares the selected file through the file: Uri that the provider builds for it.
_in.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri(_selected));
_in.WrapAsIntentChooser("Share");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
public static void  _lblsave_click() throws Exception{
ResumableSub_lblSave_Click rsub = new ResumableSub_lblSave_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_lblSave_Click extends BA.ResumableSub {
public ResumableSub_lblSave_Click(library parent) {
this.parent = parent;
}
library parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Waits for the complete event of the object that main._saveas returns. It is given a stream over
// the selected file, a generic binary MIME type and the file name.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, main._saveas(anywheresoftware.b4a.keywords.Common.File.OpenInput(starter._provider._sharedfolder,_selected),"application/octet-stream",_selected));
this.state = 1;
return;
case 1:
this.state = -1;
// The first event argument is the success flag; a false value shows nothing.
_success = (Boolean) result[0];
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_selected+" saved successfully"),anywheresoftware.b4a.keywords.Common.True);};
break;
            }
        }
    }
}
}
