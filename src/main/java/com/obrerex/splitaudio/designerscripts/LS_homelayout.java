/*
 * Lays out every child view of the home screen by setting its top, left, width and height as
 * fractions of the given width and height. The statements run in sequence and many read back the
 * top, height or width of a view placed earlier, so reordering them changes the result. Four
 * panels (pnlstatus, pnlprocessing, pnlplayer, pnldownload) get a top of 1.05 times the height,
 * which starts them below the visible area, while pnlstart covers the whole screen. Every name
 * looked up must be a key in views, or the lookup returns null and the method throws a
 * NullPointerException.
 */
package com.obrerex.splitaudio.designerscripts;

public class LS_homelayout {

	/**
	 * Each (int) cast truncates toward zero, so with a 1080 by 1920 screen a height of 0.08 of
	 * 1920 becomes 153 rather than 153.6; the examples below use that size.
	 */
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootview, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map varHeights, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	// The title bar spans the full width at the top, and its height (153) is read back by
	// lbllibrary and pnlad below.
	views.get("pnltitle").vw.setTop((int)((0)));
	views.get("pnltitle").vw.setLeft((int)((0)));
	views.get("pnltitle").vw.setWidth((int)((1)*width));
	views.get("pnltitle").vw.setHeight((int)((0.08)*height));
	views.get("pnlogo2").vw.setTop((int)((0)*height));
	views.get("pnlogo2").vw.setWidth((int)((0.7)*width));
	views.get("pnlogo2").vw.setLeft((int)((0.01)*width));
	views.get("pnlogo2").vw.setHeight((int)((0.08)*height));
	views.get("imgicon2").vw.setTop((int)((0)));
	views.get("imgicon2").vw.setLeft((int)((0)));
	views.get("imgicon2").vw.setWidth((int)((0.6)*width));
	views.get("imgicon2").vw.setHeight((int)((0.06)*height));
	// Centres imgicon2 vertically in pnlogo2's height: 153/2.0 is 76.5, while 115/2 is integer
	// division giving 57, so the top is 19.5 truncated to 19.
	views.get("imgicon2").vw.setTop((int)((views.get("pnlogo2").vw.getHeight()/(double)2)-(views.get("imgicon2").vw.getHeight()/2)));
	views.get("lbllibrary").vw.setTop((int)((0)));
	views.get("lbllibrary").vw.setLeft((int)((0.85)*width));
	views.get("lbllibrary").vw.setWidth((int)((0.1)*width));
	// Reads the title bar height set above, so the library label is exactly as tall as the title
	// bar.
	views.get("lbllibrary").vw.setHeight((int)((views.get("pnltitle").vw.getHeight())));
	// The ad panel starts one hundredth of the height below the title bar: 153 + 19.2 gives 172.
	views.get("pnlad").vw.setTop((int)((views.get("pnltitle").vw.getHeight())+(0.01*height)));
	views.get("pnlad").vw.setLeft((int)((0.05)*width));
	views.get("pnlad").vw.setHeight((int)((0.08)*height));
	views.get("pnlad").vw.setWidth((int)((0.9)*width));
	views.get("webview1").vw.setTop((int)((views.get("pnlad").vw.getTop()+views.get("pnlad").vw.getHeight())));
	views.get("webview1").vw.setLeft((int)((0)));
	views.get("webview1").vw.setWidth((int)((1)*width));
	// The web view takes all space left below the ad panel: its top is 172 + 153 = 325, so its
	// height is 1920 - 325 = 1595.
	views.get("webview1").vw.setHeight((int)(((1)*height)-(views.get("webview1").vw.getTop())));
	// A top of 1.05 times the height places this panel entirely below the bottom edge.
	views.get("pnlstatus").vw.setTop((int)((1.05)*height));
	views.get("pnlstatus").vw.setLeft((int)((0)));
	views.get("pnlstatus").vw.setWidth((int)((1)*width));
	views.get("pnlstatus").vw.setHeight((int)((0.92)*height));
	views.get("lblicon").vw.setTop((int)((0.18)*height));
	views.get("lblicon").vw.setWidth((int)((0.4)*width));
	views.get("lblicon").vw.setHeight((int)((0.25)*height));
	// Centres horizontally by subtracting half its own width from the screen midpoint, 540 - 432/2
	// = 324, which needs the width set on the line before.
	views.get("lblicon").vw.setLeft((int)((0.5)*width-((views.get("lblicon").vw.getWidth())/2)));
	// Starts 0.02 of the height above lblicon's bottom edge, so the two views overlap slightly.
	views.get("lblreason").vw.setTop((int)((views.get("lblicon").vw.getTop()+views.get("lblicon").vw.getHeight())-(0.02*height)));
	views.get("lblreason").vw.setWidth((int)((0.9)*width));
	views.get("lblreason").vw.setHeight((int)((0.1)*height));
	views.get("lblreason").vw.setLeft((int)((0.5)*width-((views.get("lblreason").vw.getWidth())/2)));
	views.get("btnrestart").vw.setTop((int)((views.get("lblicon").vw.getTop()+views.get("lblicon").vw.getHeight())+(0.1)*height));
	views.get("btnrestart").vw.setWidth((int)((0.6)*width));
	views.get("btnrestart").vw.setHeight((int)((0.06)*height));
	views.get("btnrestart").vw.setLeft((int)((0.5)*width-((views.get("btnrestart").vw.getWidth())/2)));
	// The start panel fills the whole screen at the origin.
	views.get("pnlstart").vw.setTop((int)((0)*height));
	views.get("pnlstart").vw.setLeft((int)((0)));
	views.get("pnlstart").vw.setWidth((int)((1)*width));
	views.get("pnlstart").vw.setHeight((int)((1)*height));
	views.get("pnlogo").vw.setTop((int)((0.35)*height));
	views.get("pnlogo").vw.setWidth((int)((0.7)*width));
	views.get("pnlogo").vw.setLeft((int)((0.5)*width-((views.get("pnlogo").vw.getWidth())/2)));
	views.get("pnlogo").vw.setHeight((int)((0.08)*height));
	views.get("imgicon").vw.setTop((int)((0)));
	views.get("imgicon").vw.setLeft((int)((0)));
	views.get("imgicon").vw.setWidth((int)((views.get("pnlogo").vw.getWidth())));
	// The image is 0.01 of the height shorter than pnlogo, 153 - 19.2 truncated to 133.
	views.get("imgicon").vw.setHeight((int)((views.get("pnlogo").vw.getHeight()-(0.01*height))));
	// Centres the image in pnlogo's height: 76.5 - 66 = 10.5, truncated to 10.
	views.get("imgicon").vw.setTop((int)((views.get("pnlogo").vw.getHeight()/(double)2)-(views.get("imgicon").vw.getHeight()/2)));
	views.get("startloading").vw.setTop((int)((views.get("pnlogo").vw.getTop()+views.get("pnlogo").vw.getHeight())+(0.01)*height));
	views.get("startloading").vw.setHeight((int)((0.05)*height));
	views.get("startloading").vw.setWidth((int)((0.15)*width));
	views.get("startloading").vw.setLeft((int)((0.5)*width-((views.get("startloading").vw.getWidth())/2)));
	// Placed below the visible area like pnlstatus.
	views.get("pnlprocessing").vw.setTop((int)((1.05)*height));
	views.get("pnlprocessing").vw.setLeft((int)((0)));
	views.get("pnlprocessing").vw.setWidth((int)((1)*width));
	views.get("pnlprocessing").vw.setHeight((int)((1)*height));
	views.get("btnclose").vw.setTop((int)((0.28)*height));
	views.get("btnclose").vw.setHeight((int)((0.07)*height));
	views.get("btnclose").vw.setWidth((int)((0.14)*width));
	views.get("btnclose").vw.setLeft((int)((0.5)*width-((views.get("btnclose").vw.getWidth())/2)));
	views.get("pnlcontent").vw.setTop((int)((views.get("btnclose").vw.getTop()+views.get("btnclose").vw.getHeight())+(0.01)*height));
	// With its top near 0.36 of the height and a full screen height, this panel reaches past the
	// bottom edge.
	views.get("pnlcontent").vw.setHeight((int)((1)*height));
	views.get("pnlcontent").vw.setWidth((int)((0.95)*width));
	views.get("pnlcontent").vw.setLeft((int)((0.5)*width-((views.get("pnlcontent").vw.getWidth())/2)));
	views.get("lblsongname").vw.setTop((int)((0.01)*height));
	views.get("lblsongname").vw.setLeft((int)((0.05)*width));
	views.get("lblsongname").vw.setWidth((int)((0.85)*width));
	views.get("lblsongname").vw.setHeight((int)((0.1)*height));
	views.get("pnlinprocess").vw.setTop((int)((0.12)*height));
	views.get("pnlinprocess").vw.setLeft((int)((0)));
	views.get("pnlinprocess").vw.setWidth((int)((views.get("pnlcontent").vw.getWidth())));
	views.get("pnlinprocess").vw.setHeight((int)((0.8)*height));
	views.get("loadingqueue").vw.setTop((int)((0)));
	// This view's width is never set in this method, so the centring uses whatever width it
	// already has.
	views.get("loadingqueue").vw.setLeft((int)((views.get("pnlcontent").vw.getWidth())/(double)2-((views.get("loadingqueue").vw.getWidth())/2)));
	views.get("lblretry").vw.setTop((int)((0)));
	views.get("lblretry").vw.setLeft((int)((0)));
	// Overrides the left of 0 set just before with a position centred in pnlcontent, using the
	// label's existing width.
	views.get("lblretry").vw.setLeft((int)((views.get("pnlcontent").vw.getWidth())/(double)2-((views.get("lblretry").vw.getWidth())/2)));
	// Stacks under lblretry using lblretry's existing height, since that height is not set here.
	views.get("lblstatustap").vw.setTop((int)((views.get("lblretry").vw.getTop()+views.get("lblretry").vw.getHeight())));
	views.get("lblstatustap").vw.setWidth((int)((1)*width));
	views.get("lblstatustap").vw.setHeight((int)((0.04)*height));
	// The label is a full screen width wide but centred in pnlcontent, so its left is 1026/2.0 -
	// 540 = -27 and it extends 27 past each side.
	views.get("lblstatustap").vw.setLeft((int)((views.get("pnlcontent").vw.getWidth())/(double)2-((views.get("lblstatustap").vw.getWidth())/2)));
	views.get("lblqueue").vw.setTop((int)((views.get("lblstatustap").vw.getTop()+views.get("lblstatustap").vw.getHeight())));
	views.get("lblqueue").vw.setLeft((int)((0)));
	views.get("lblqueue").vw.setWidth((int)((views.get("pnlcontent").vw.getWidth())));
	views.get("lblqueue").vw.setHeight((int)((0.08)*height));
	// Each view from here down is stacked under the one before it plus a fraction of the height as
	// a gap.
	views.get("btndownload").vw.setTop((int)((views.get("lblqueue").vw.getTop()+views.get("lblqueue").vw.getHeight())+(0.05)*height));
	views.get("btndownload").vw.setWidth((int)((0.8)*width));
	views.get("btndownload").vw.setHeight((int)((0.06)*height));
	views.get("btndownload").vw.setLeft((int)((views.get("pnlcontent").vw.getWidth())/(double)2-((views.get("btndownload").vw.getWidth())/2)));
	views.get("lbldelete").vw.setTop((int)((views.get("btndownload").vw.getTop()+views.get("btndownload").vw.getHeight())+(0.02)*height));
	views.get("lbldelete").vw.setWidth((int)((0.12)*width));
	views.get("lbldelete").vw.setHeight((int)((0.08)*height));
	views.get("lbldelete").vw.setLeft((int)((views.get("pnlcontent").vw.getWidth())/(double)2-((views.get("lbldelete").vw.getWidth())/2)));
	views.get("lblremovetap").vw.setTop((int)((views.get("lbldelete").vw.getTop()+views.get("lbldelete").vw.getHeight())));
	views.get("lblremovetap").vw.setWidth((int)((1)*width));
	views.get("lblremovetap").vw.setHeight((int)((0.04)*height));
	views.get("lblremovetap").vw.setLeft((int)((views.get("pnlcontent").vw.getWidth())/(double)2-((views.get("lblremovetap").vw.getWidth())/2)));
	views.get("pnlplayer").vw.setTop((int)((1.05)*height));
	views.get("pnlplayer").vw.setLeft((int)((0)));
	// Placed below the visible area and given the same width as pnlcontent.
	views.get("pnlplayer").vw.setWidth((int)((views.get("pnlcontent").vw.getWidth())));
	views.get("pnlplayer").vw.setHeight((int)((0.8)*height));
	views.get("lblinstrument").vw.setTop((int)((0)));
	views.get("lblinstrument").vw.setLeft((int)((0)));
	views.get("lblinstrument").vw.setWidth((int)((views.get("pnlplayer").vw.getWidth())));
	views.get("lblinstrument").vw.setHeight((int)((0.05)*height));
	views.get("btninstrumental").vw.setTop((int)((views.get("lblinstrument").vw.getTop()+views.get("lblinstrument").vw.getHeight())+(0.02)*height));
	views.get("btninstrumental").vw.setHeight((int)((0.06)*height));
	views.get("btninstrumental").vw.setWidth((int)((0.12)*width));
	// Lines the button up with the song name label's left of 54, so lblsongname must be placed
	// first.
	views.get("btninstrumental").vw.setLeft((int)((views.get("lblsongname").vw.getLeft())));
	views.get("inseekbar").vw.setTop((int)((views.get("btninstrumental").vw.getTop())+(0.02)*height));
	views.get("inseekbar").vw.setHeight((int)((0.02)*height));
	// The seek bar starts just right of the button: 54 + 129 + 21.6 gives 204.
	views.get("inseekbar").vw.setLeft((int)((views.get("btninstrumental").vw.getLeft()+views.get("btninstrumental").vw.getWidth())+(0.02)*width));
	// The width is the panel width less the seek bar's left and the button's left margin, 1026 -
	// (204 + 54) = 768, so the right margin matches the left.
	views.get("inseekbar").vw.setWidth((int)((views.get("pnlplayer").vw.getWidth()-(views.get("inseekbar").vw.getLeft()+views.get("btninstrumental").vw.getLeft()))));
	views.get("lblvocal").vw.setTop((int)((views.get("btninstrumental").vw.getTop()+views.get("btninstrumental").vw.getHeight())+(0.05)*height));
	views.get("lblvocal").vw.setLeft((int)((0)));
	views.get("lblvocal").vw.setWidth((int)((views.get("pnlplayer").vw.getWidth())));
	views.get("lblvocal").vw.setHeight((int)((0.05)*height));
	views.get("btnvocal").vw.setTop((int)((views.get("lblvocal").vw.getTop()+views.get("lblvocal").vw.getHeight())+(0.02)*height));
	views.get("btnvocal").vw.setHeight((int)((0.06)*height));
	views.get("btnvocal").vw.setWidth((int)((0.12)*width));
	views.get("btnvocal").vw.setLeft((int)((views.get("lblsongname").vw.getLeft())));
	// The vocal seek bar sits 0.02 of the height below btnvocal's top and takes its left and width
	// from the instrumental row, so the two bars form one column.
	views.get("vcseekbar").vw.setTop((int)((views.get("btnvocal").vw.getTop())+(0.02)*height));
	views.get("vcseekbar").vw.setHeight((int)((0.02)*height));
	views.get("vcseekbar").vw.setLeft((int)((views.get("btninstrumental").vw.getLeft()+views.get("btninstrumental").vw.getWidth())+(0.02)*width));
	views.get("vcseekbar").vw.setWidth((int)((views.get("pnlplayer").vw.getWidth()-(views.get("inseekbar").vw.getLeft()+views.get("btninstrumental").vw.getLeft()))));
	views.get("btnrate").vw.setTop((int)((views.get("btnvocal").vw.getTop()+views.get("btnvocal").vw.getHeight())+(0.05)*height));
	views.get("btnrate").vw.setHeight((int)((0.06)*height));
	views.get("btnrate").vw.setWidth((int)((0.12)*width));
	// btnrate's centre is at 0.2 + 0.06 = 0.26 of the width, and lblrate (0.135 + 0.125) is
	// centred at the same point.
	views.get("btnrate").vw.setLeft((int)((0.2)*width));
	views.get("lblrate").vw.setTop((int)((views.get("btnrate").vw.getTop()+views.get("btnrate").vw.getHeight())));
	views.get("lblrate").vw.setHeight((int)((0.06)*height));
	views.get("lblrate").vw.setWidth((int)((0.25)*width));
	views.get("lblrate").vw.setLeft((int)((0.135)*width));
	// The share button shares btnrate's top, so both buttons sit in one row.
	views.get("btnshareapp").vw.setTop((int)((views.get("btnrate").vw.getTop())));
	views.get("btnshareapp").vw.setHeight((int)((0.06)*height));
	views.get("btnshareapp").vw.setLeft((int)((0.6)*width));
	views.get("btnshareapp").vw.setWidth((int)((0.12)*width));
	// Stacks the label under the share button using btnrate's height, which is the same 0.06 of
	// the height.
	views.get("lblshareapp").vw.setTop((int)((views.get("btnshareapp").vw.getTop()+views.get("btnrate").vw.getHeight())));
	views.get("lblshareapp").vw.setHeight((int)((0.06)*height));
	views.get("lblshareapp").vw.setWidth((int)((0.25)*width));
	views.get("lblshareapp").vw.setLeft((int)((0.53)*width));
	// Placed below the visible area like the other off-screen panels.
	views.get("pnldownload").vw.setTop((int)((1.05)*height));
	views.get("pnldownload").vw.setLeft((int)((0)));
	views.get("pnldownload").vw.setWidth((int)((views.get("pnlcontent").vw.getWidth())));
	views.get("pnldownload").vw.setHeight((int)((0.8)*height));
	views.get("lbldwinstrumental").vw.setTop((int)((0)));
	views.get("lbldwinstrumental").vw.setLeft((int)((0)));
	views.get("lbldwinstrumental").vw.setWidth((int)((views.get("pnldownload").vw.getWidth())));
	views.get("lbldwinstrumental").vw.setHeight((int)((0.05)*height));
	// lbldwinstrumental's top is 0, so its height of 96 alone gives its bottom; 96 + 38.4
	// truncates to 134.
	views.get("insprogress").vw.setTop((int)((views.get("lbldwinstrumental").vw.getHeight())+(0.02)*height));
	views.get("insprogress").vw.setHeight((int)((0.01)*height));
	views.get("insprogress").vw.setWidth((int)((0.8)*width));
	views.get("insprogress").vw.setLeft((int)((views.get("pnldownload").vw.getWidth())/(double)2-((views.get("insprogress").vw.getWidth())/2)));
	// The bar is 19 tall, so starting 19.2 below its top (153) puts the label right at its bottom
	// edge.
	views.get("lblinsprogress").vw.setTop((int)((views.get("insprogress").vw.getTop())+(0.01*height)));
	views.get("lblinsprogress").vw.setLeft((int)((0)));
	views.get("lblinsprogress").vw.setWidth((int)((views.get("insprogress").vw.getWidth())));
	// Centring only after the width is copied from insprogress keeps this label centred under the
	// bar.
	views.get("lblinsprogress").vw.setLeft((int)((views.get("pnldownload").vw.getWidth())/(double)2-((views.get("lblinsprogress").vw.getWidth())/2)));
	views.get("lblinsprogress").vw.setHeight((int)((0.02)*height));
	// Leaves 0.12 of the height below the instrumental label for its bar and text: 96 + 230.4
	// gives 326.
	views.get("lbldwvocal").vw.setTop((int)((views.get("lbldwinstrumental").vw.getTop()+views.get("lbldwinstrumental").vw.getHeight())+(0.12)*height));
	views.get("lbldwvocal").vw.setLeft((int)((0)));
	views.get("lbldwvocal").vw.setWidth((int)((views.get("pnlplayer").vw.getWidth())));
	views.get("lbldwvocal").vw.setHeight((int)((0.05)*height));
	views.get("vcprogress").vw.setTop((int)((views.get("lbldwvocal").vw.getTop()+views.get("lbldwvocal").vw.getHeight())+(0.02)*height));
	views.get("vcprogress").vw.setHeight((int)((0.01)*height));
	views.get("vcprogress").vw.setWidth((int)((0.8)*width));
	views.get("vcprogress").vw.setLeft((int)((views.get("pnldownload").vw.getWidth())/(double)2-((views.get("vcprogress").vw.getWidth())/2)));
	// Uses the same layout as lblinsprogress: the label starts at the vocal bar's bottom edge.
	views.get("lblvcprogress").vw.setTop((int)((views.get("vcprogress").vw.getTop())+(0.01*height)));
	views.get("lblvcprogress").vw.setLeft((int)((0)));
	views.get("lblvcprogress").vw.setWidth((int)((views.get("vcprogress").vw.getWidth())));
	// Centred in pnldownload after its width is copied from vcprogress, so it matches the bar it
	// labels.
	views.get("lblvcprogress").vw.setLeft((int)((views.get("pnldownload").vw.getWidth())/(double)2-((views.get("lblvcprogress").vw.getWidth())/2)));
	views.get("lblvcprogress").vw.setHeight((int)((0.02)*height));
	
	}
}
