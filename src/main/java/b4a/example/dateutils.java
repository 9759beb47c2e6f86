/*
 * Holds no state; its globals initializer does nothing and returns an empty string.
 */
package b4a.example;

public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
}
