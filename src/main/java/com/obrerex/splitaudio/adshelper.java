/*
 * Wraps one interstitial ad wrapper used for rewarded video. _initialize must run first to create
 * it. _fetchrewardedvideoad stores the target and event name, then loads an ad for the given unit.
 * When an ad is ready, _showrewardedvideoad shows it and queues <eventName>_rewarded on the stored
 * target.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;

public class adshelper {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _rewardedad = null;
public Object _target = null;
public String _eventname = "";
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_rewardedad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
return "";
}
// loads a rewarded video ad; <eventName>_rewarded is raised on target when the user earns it
public String  _fetchrewardedvideoad(String _unit,Object _targetmodule,String _event) throws Exception{
_target = _targetmodule;
_eventname = _event;
_rewardedad.Initialize(ba,"RewardedAd",_unit);
_rewardedad.LoadAd(ba);
return "";
}
public boolean  _isavailablerewardedvideoad() throws Exception{
return _rewardedad.getReady();
}
public String  _showrewardedvideoad() throws Exception{
if (_rewardedad.getReady()) { 
_rewardedad.Show(ba);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,_eventname+"_rewarded",null);};
return "";
}
}
