/*
 * Draws numeric badges as red TextViews placed beside views. One badge per view is kept in a map
 * keyed by the Android view, so each _setbadge call replaces the previous badge.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;

public class badger {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
// the badge drawn for each view
public java.util.HashMap<Object,android.widget.TextView> _badges = null;
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_badges = new java.util.HashMap<Object,android.widget.TextView>();
return "";
}
// draws count at the view's top right corner, in the view's parent; 0 removes the badge
public String  _setbadge(anywheresoftware.b4a.objects.B4XViewWrapper _view,int _count) throws Exception{
android.view.View _v = (android.view.View) _view.getObject();
// Any old badge is taken out of both the map and the view tree first, so repeated calls never
// stack badges.
android.widget.TextView _badge = _badges.remove(_v);
if (_badge != null) {
((android.view.ViewGroup) _badge.getParent()).removeView(_badge);
}
if (_count==0) { 
return "";};
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_vw.setObject(_v);
int _size = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_badge = new android.widget.TextView(ba.context);
_badge.setText(String.valueOf(_count));
_badge.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_badge.setGravity(android.view.Gravity.CENTER);
_badge.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
((android.view.ViewGroup) _v.getParent()).addView(_badge,new anywheresoftware.b4a.BALayout.LayoutParams(_vw.getLeft()+_vw.getWidth()-_size,_vw.getTop(),_size,_size));
_badges.put(_v,_badge);
return "";
}
}
