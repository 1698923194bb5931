/*
 * Declares the native method that AndroidRequisites.onNewIntent calls for each new intent.
 */
package telvetix.mypsychologist;

class JavaToCpp
{
    public static native void fcmNewNotification();
}
