/*
 * On _initialize, creates a shared folder under the internal files directory; _getfileuri builds
 * file: Uris for names in that folder without checking that the file exists.
 */
package com.obrerex.splitaudio;

import anywheresoftware.b4a.BA;

public class fileprovider {
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
_sharedfolder = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared").getPath();
new java.io.File(_sharedfolder).mkdirs();
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
return android.net.Uri.fromFile(new java.io.File(_sharedfolder,_filename));
}
}
