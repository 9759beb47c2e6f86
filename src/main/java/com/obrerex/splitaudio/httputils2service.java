/*
 * Performs httpjob requests. _submitjob numbers the job and starts a worker thread that fetches
 * the URL. The thread writes the body to the internal files folder under the job's number and
 * updates the job's length and byte counters as it goes. The outcome returns to the main thread as
 * completejob, which fills in the job's result and queues JobDone on the job's target.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;

public class httputils2service extends android.app.Service {
	public static httputils2service mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return httputils2service.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.obrerex.splitaudio", "com.obrerex.splitaudio.httputils2service");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		BA.runDelayedSubs(httputils2service.class);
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
public static String _tempfolder = "";
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_tempfolder = "";
_taskcounter = 0;
return "";
}
public static String  _service_create() throws Exception{
_tempfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
// Task ids start at 1 and rise by one per job within the process, so concurrent bodies get
// separate files.
_taskcounter = _taskcounter+1;
_job._taskid = _taskcounter;
// the request runs off the main thread; the body is kept in the file named by the task id
new Thread(new Runnable() {
public void run() {
String _error = "";
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_job._url).openConnection();
int _code = _con.getResponseCode();
// Any status outside 200 to 299, such as 404, fails the job with its code and message, and no body
// file is written.
if (_code<200 || _code>299) {
_error = "HTTP " + _code + " " + _con.getResponseMessage();
_con.disconnect();
}else {
_job._length = _con.getContentLengthLong();
java.io.InputStream _in = _con.getInputStream();
java.io.OutputStream _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_tempfolder,String.valueOf(_job._taskid),false).getObject();
byte[] _buffer = new byte[8192];
// read returns -1 at the end of the stream; each chunk advances _downloaded, which the download
// timer reads.
for (int _n; (_n = _in.read(_buffer)) > 0;) {
_out.write(_buffer,0,_n);
_job._downloaded = _job._downloaded+_n;
}
_in.close();
_out.close();
}
} catch (Exception e) {
_error = String.valueOf(e);
}
// Success means an empty error string; the event is raised on the main thread, which is where
// completejob runs.
processBA.raiseEventFromDifferentThread(null,null,0,"completejob",true,new Object[]{_job,_error.length()==0,_error});
}
}).start();
return "";
}
public static String  _completejob(httpjob _job,boolean _success,String _errormessage) throws Exception{
_job._success = _success;
_job._errormessage = _errormessage;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_job._target,"JobDone",(Object)(_job));
return "";
}
}
