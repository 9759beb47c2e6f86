/*
 * Describes one download: the URL, the target that receives JobDone, and the result fields that
 * httputils2service fills in. The service keeps the body in its temp folder, in a file named by
 * the task id.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;

public class httpjob {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
/**
 * Set by httputils2service._submitjob and 0 until then, so the body accessors below work only on a
 * submitted job.
 */
public int _taskid = 0;
// written by httputils2service's worker while the body arrives
public volatile long _length = -1;
public volatile long _downloaded = 0;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_url = _link;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(httputils2service.getObject()),"SubmitJob",this);
return "";
}
public String  _getstring() throws Exception{
// Reads the whole body file into memory and decodes it as UTF-8.
java.io.InputStream _in = _getinputstream().getObject();
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
anywheresoftware.b4a.keywords.Common.File.Copy2(_in,_out);
return _out.toString("UTF-8");
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.OpenInput(httputils2service._tempfolder,String.valueOf(_taskid));
}
public String  _release() throws Exception{
// Deletes the body file, so call this only after the body has been read.
anywheresoftware.b4a.keywords.Common.File.Delete(httputils2service._tempfolder,String.valueOf(_taskid));
return "";
}
}
