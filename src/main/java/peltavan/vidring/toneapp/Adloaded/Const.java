/*
 * Public static flags and a store link, shared across the whole app.
 */
package peltavan.vidring.toneapp.Adloaded;

public class Const {
    public static String isadd = "";
    public static boolean isShow = true;
    public static String MoreApp = "https://play.google.com/store/apps/developer?id=Example+Developer";
}
