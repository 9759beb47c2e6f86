/*
 * Animates a label of dots inside a designer-created panel, driven by a Runnable that re-posts
 * itself on the shared main-thread handler. _designercreateview builds the views and starts the
 * animation. _show and _hide toggle visibility and the _running flag, which each tick checks
 * before it reschedules.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;

public class b4xloadingindicator {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldots = null;
public boolean _running = false;
public int _index = 0;
// the indicator runs while shown: a dot is added every 200 ms, up to three
final Runnable _tick = new Runnable() {
public void run() {
if (!_running) return;
// Cycles through 1, 2, 3 and 0 dots: from index 3 the next tick gives (3+1)%4 = 0, which is an
// empty label.
_index = (_index+1)%4;
_lbldots.setText(BA.ObjectToCharSequence("\u25CF\u25CF\u25CF".substring(0,_index)));
BA.handler.postDelayed(this,200);
}
};
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mbase.setObject(_base);
_mbase.setTag(this);
_lbldots = _lbl;
_lbldots.getObject().setGravity(android.view.Gravity.CENTER);
_lbldots.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (123),(int) (255)));
_mbase.AddView((android.view.View)(_lbldots.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_show();
return "";
}
public String  _show() throws Exception{
_mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Posting only when not already running stops a second _show from starting a second tick loop,
// which would advance the dots twice as fast.
if (!_running) BA.handler.post(_tick);
_running = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _hide() throws Exception{
_running = anywheresoftware.b4a.keywords.Common.False;
// Removing the pending callback stops the loop at once rather than one tick later.
BA.handler.removeCallbacks(_tick);
_mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
