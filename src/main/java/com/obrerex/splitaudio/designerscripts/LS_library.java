/*
 * Sizes and places named designer views as fractions of the parent's width and height: a title bar
 * with two labels at the top, a song list taking 75% of the height, an ad panel under it, then a
 * seek bar and a player panel at the bottom. Each view is fetched by name from designerViews, so a
 * name missing from the map makes the lookup fail. Some placements read sizes set earlier, so the
 * order of steps matters.
 */
package com.obrerex.splitaudio.designerscripts;

public class LS_library {

public static void LS_general(anywheresoftware.b4a.BA ba,android.view.View parent,anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map varHeights,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width,int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerViews.get("pnltitle").vw.setTop((int)((0)));
designerViews.get("pnltitle").vw.setLeft((int)((0)));
designerViews.get("pnltitle").vw.setWidth((int)((1)*width));
designerViews.get("pnltitle").vw.setHeight((int)((0.08)*height));
//automate left and top for lblshare
designerViews.get("lblshare").vw.setLeft((int)((0.7)*width));
designerViews.get("lblshare").vw.setWidth((int)((0.1)*width));
designerViews.get("lblshare").vw.setHeight((int)((0.08)*height));
// Centers lblshare vertically in pnltitle; both are 0.08 of the height, so with height 1000 the
// top is 80/2.0 - 80/2 = 0.
designerViews.get("lblshare").vw.setTop((int)(designerViews.get("pnltitle").vw.getHeight()/2.0 - designerViews.get("lblshare").vw.getHeight()/2));
//automate left and top for lblsave
designerViews.get("lblsave").vw.setLeft((int)((0.85)*width));
designerViews.get("lblsave").vw.setWidth((int)((0.1)*width));
designerViews.get("lblsave").vw.setHeight((int)((0.08)*height));
designerViews.get("lblsave").vw.setTop((int)(designerViews.get("pnltitle").vw.getHeight()/2.0 - designerViews.get("lblsave").vw.getHeight()/2));
designerViews.get("lblactivitytitle").vw.setTop((int)((0)));
//automate left and top for lblactivitytitle
designerViews.get("lblactivitytitle").vw.setLeft((int)((0.02)*width));
designerViews.get("lblactivitytitle").vw.setWidth((int)((0.8)*width));
designerViews.get("lblactivitytitle").vw.setHeight((int)((0.08)*height));
designerViews.get("lstsongs").vw.setTop((int)((0.08)*height));
//automate left and top for lstsongs
designerViews.get("lstsongs").vw.setLeft((int)((0.02)*width));
designerViews.get("lstsongs").vw.setWidth((int)((0.96)*width));
designerViews.get("lstsongs").vw.setHeight((int)((0.75)*height));
//automate left and top for pnlad
designerViews.get("pnlad").vw.setTop((int)((designerViews.get("lstsongs").vw.getHeight() + designerViews.get("lstsongs").vw.getTop()) + 0.005*height));
designerViews.get("pnlad").vw.setLeft((int)((0.05)*width));
designerViews.get("pnlad").vw.setHeight((int)((0.08)*height));
designerViews.get("pnlad").vw.setWidth((int)((0.9)*width));
designerViews.get("seekbar1").vw.setLeft((int)((0)));
designerViews.get("seekbar1").vw.setTop((int)((0.91)*height));
designerViews.get("seekbar1").vw.setHeight((int)((0.02)*height));
designerViews.get("seekbar1").vw.setWidth((int)((1)*width));
//automate left and top for pnlplayer
designerViews.get("pnlplayer").vw.setTop((int)((0.92)*height));
designerViews.get("pnlplayer").vw.setLeft((int)((0)));
designerViews.get("pnlplayer").vw.setWidth((int)((1)*width));
designerViews.get("pnlplayer").vw.setHeight((int)((0.08)*height));
designerViews.get("imgicon").vw.setTop((int)((0)));
//automate left and top for imgicon
designerViews.get("imgicon").vw.setLeft((int)((0.02)*width));
designerViews.get("imgicon").vw.setWidth((int)((0.13)*width));
designerViews.get("imgicon").vw.setHeight((int)((0.065)*height));
// Centers imgicon in pnlplayer's height: with height 1000, 80/2.0 - 65/2 = 40 - 32 = 8, the int
// division dropping the half.
designerViews.get("imgicon").vw.setTop((int)(designerViews.get("pnlplayer").vw.getHeight()/2.0 - designerViews.get("imgicon").vw.getHeight()/2));
//automate left and top for btnplayer
designerViews.get("btnplayer").vw.setTop((int)((0)));
designerViews.get("btnplayer").vw.setHeight((int)((0.05)*height));
designerViews.get("btnplayer").vw.setWidth((int)((0.1)*width));
designerViews.get("btnplayer").vw.setLeft((int)((0.86)*width));
// With height 1000 the button sits at 40 - 25 = 15 inside pnlplayer.
designerViews.get("btnplayer").vw.setTop((int)(designerViews.get("pnlplayer").vw.getHeight()/2.0 - designerViews.get("btnplayer").vw.getHeight()/2));
designerViews.get("lbltitle").vw.setTop((int)((0)));
//automate left and top for lbltitle
designerViews.get("lbltitle").vw.setLeft((int)((0)));
designerViews.get("lbltitle").vw.setWidth((int)((0.65)*width));
// Copies pnlplayer's height, which must already be set.
designerViews.get("lbltitle").vw.setHeight((int)(designerViews.get("pnlplayer").vw.getHeight()));
// Overrides the left of 0 to center the label horizontally, using its width: for width 1000, 500 -
// 650/2 = 175.
designerViews.get("lbltitle").vw.setLeft((int)(0.5*width - designerViews.get("lbltitle").vw.getWidth()/2));
}
}
