/*
 * Lays a native SeekBar over a designer panel and reports user drags to the callback as
 * <event>_valuechanged with the new progress. _initialize must run before _designercreateview,
 * because the SeekBar is built from ba's context.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;

public class b4xseekbar {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public android.widget.SeekBar _bar = null;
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
_bar = new android.widget.SeekBar(ba.context);
// Progress runs from 0 to 100, so values are percentages of whatever range the caller maps them
// to.
_bar.setMax(100);
// only a move by the user raises <event>_valuechanged
_bar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
public void onProgressChanged(android.widget.SeekBar bar, int value, boolean fromUser) {
if (fromUser) ba.raiseEvent(b4xseekbar.this,_meventname+"_valuechanged",value);
}
public void onStartTrackingTouch(android.widget.SeekBar bar) {}
public void onStopTrackingTouch(android.widget.SeekBar bar) {}
});
_mbase.AddView((android.view.View)(_bar),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
public String  _setvalue(int _v) throws Exception{
// A progress change made from code arrives with fromUser false, so _setvalue raises no event and
// cannot feed back into the caller's seek handler.
_bar.setProgress(_v);
return "";
}
}
