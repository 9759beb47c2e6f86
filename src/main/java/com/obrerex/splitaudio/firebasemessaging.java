/*
 * Holds no state; its globals initializer does nothing and returns an empty string.
 */
package com.obrerex.splitaudio;

public class firebasemessaging {
public static String  _process_globals() throws Exception{
return "";
}
}
