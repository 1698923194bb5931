/*
 * A Qt activity that keeps its most recently constructed instance in a static field, so that
 * static methods can use it to start settings and view screens, report location and storage state
 * as strings, return storage paths, and read the Firebase token and the current intent's
 * notification fields. onNewIntent replaces the stored intent before calling into native code, so
 * fcmNotification and fcmNotificationData then return the new notification. Each static method
 * that touches m_instance needs an activity to have been constructed first.
 */
package telvetix.mypsychologist;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import org.qtproject.qt5.android.bindings.QtActivity;

public class AndroidRequisites extends QtActivity
{
    /**
     * Written by each constructor call, so the last activity built wins; it stays null until one
     * exists.
     */
    private static AndroidRequisites m_instance;

    public AndroidRequisites()
    {
        m_instance = this;
    }

    public static void openSettings()
    {
        m_instance.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public static void openLocationSettings()
    {
        m_instance.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Both providers on gives "GPS;NETWORK", GPS alone "GPS;", network alone "NETWORK", neither an
     * empty string.
     */
    public static String locationProviders()
    {
        String ret = "";
        LocationManager lm = (LocationManager)m_instance.getSystemService(Context.LOCATION_SERVICE);
        if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
          ret += "GPS;";
        if(lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
          ret += "NETWORK";
        return ret;
    }

    public static String notifypee()
    {
        return "bee";
    }
    /**
     * Mounted gives "WRITE;", mounted read-only gives "READ;", and any other state an empty
     * string.
     */
    public static String primaryStorageStatus()
    {
        String ret = "";
        String state = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED.equals(state))
            ret += "WRITE;";
        else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            ret += "READ;";
        return ret;
    }
    public static String primaryStoragePath()
    {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    public static String primaryPrivateStoragePath()
    {
        // This is the app's internal files directory, not the shared external one from
        // primaryStoragePath.
        return m_instance.getFilesDir().getAbsolutePath();
    }

    public static String fcmToken()
    {
      return FirebaseInstanceId.getInstance().getToken();
    }

    public static void fcmSubscribeTopic(String topic)
    {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public static String fcmNotification()
    {
        // Returns the action of the launch intent, or of the intent stored by onNewIntent if one
        // arrived since.
        Intent intent = m_instance.getIntent();
        return intent.getAction();
    }

    public static String fcmNotificationData()
    {
        Intent intent = m_instance.getIntent();
        // getStringExtra gives null when the intent carries no such extra.
        return intent.getStringExtra("stringifiedData");
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // The intent must be stored before the native call so the callback reads the new one
        // through getIntent.
        m_instance.setIntent(intent);
        JavaToCpp.fcmNewNotification();
    }

    /**
     * An unknown or empty suffix leaves the MIME type null.
     */
    public static void openUrl(String url, String suffix) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);

        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        newIntent.setDataAndType(Uri.parse(url), mimeType);
        m_instance.startActivity(newIntent);
    }
}
