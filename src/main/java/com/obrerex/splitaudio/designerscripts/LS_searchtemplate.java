/*
 * Sets a scale rate of 0.3 and hands the whole designerViews map to LayoutBuilder.scaleAll, with
 * no per-view placement by name.
 */
package com.obrerex.splitaudio.designerscripts;

public class LS_searchtemplate {

public static void LS_general(anywheresoftware.b4a.BA ba,android.view.View parent,anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map varHeights,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width,int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViews);
}
}
