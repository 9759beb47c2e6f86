/*
 * Runs HTTP downloads for callers and relays progress and completion as delayed calls on each
 * caller's target. _startdownload starts one resumable sub per request. That sub registers its
 * httpjob in _jobs, submits it and waits for its jobdone event. While any job is in _jobs, a 500
 * ms timer reports <event>_progress for each one. When a job finishes it leaves _jobs, the timer
 * stops if no jobs remain, and <event>_complete receives the job.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;

public class downloadservice extends android.app.Service {
	public static downloadservice mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return downloadservice.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.obrerex.splitaudio", "com.obrerex.splitaudio.downloadservice");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		BA.runDelayedSubs(downloadservice.class);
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
/**
 * Maps each running httpjob to the request that started it; the timer walks this map by index.
 */
public static anywheresoftware.b4a.objects.collections.Map _jobs = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static String  _process_globals() throws Exception{
_jobs = new anywheresoftware.b4a.objects.collections.Map();
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _service_create() throws Exception{
_jobs.Initialize();
_timer1.Initialize(processBA,"timer1",(long) (500));
return "";
}
public static void  _startdownload(_downloaddata _data) throws Exception{
ResumableSub_StartDownload rsub = new ResumableSub_StartDownload(null,_data);
rsub.resume(processBA, null);
}
public static class ResumableSub_StartDownload extends BA.ResumableSub {
public ResumableSub_StartDownload(downloadservice parent,_downloaddata _data) {
this.parent = parent;
this._data = _data;
}
downloadservice parent;
_downloaddata _data;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,_data.url,downloadservice.getObject());
// Registering the job before submitting it lets the very next timer tick report it.
_jobs.Put((Object)(_j),(Object)(_data));
_j._download(_data.url);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// _download only queues SubmitJob through a delayed call, so the job cannot finish before this
// wait is in place.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 2;
return;
case 2:
this.state = -1;
_j = (httpjob) result[0];
_jobs.Remove((Object)(_j));
// The timer stops only once the last running job is gone.
if (_jobs.getSize()==0) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
// Sends a final progress report with the final byte count, because the last timer tick may have
// fired before the last bytes arrived.
if (_j._success) { 
_raiseprogress(_j,_data);};
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_data.Target,_data.EventName+"_complete",(Object)(_j));
break;
            }
        }
    }
}
public static String  _timer1_tick() throws Exception{
for (int _i = 0; _i < _jobs.getSize(); _i++) {
_raiseprogress((httpjob)(_jobs.GetKeyAt(_i)),(_downloaddata)(_jobs.GetValueAt(_i)));
}
return "";
}
public static String  _raiseprogress(httpjob _j,_downloaddata _data) throws Exception{
// Length is -1 until the response arrives, and it stays -1 when the server sends no length, so no
// progress is reported in either case.
if (_j._length>0) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_data.Target,_data.EventName+"_progress",(Object)(_j._downloaded),(Object)(_j._length));};
return "";
}
public static class _downloaddata{
public boolean IsInitialized;
public String url;
public String EventName;
public Object Target;
public void Initialize() {
IsInitialized = true;
url = "";
EventName = "";
Target = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
