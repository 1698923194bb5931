/*
 * Robolectric tests for the static helpers of AndroidRequisites, run against an activity built
 * from the launch intent. Intents started by the helpers are read back from the shadow
 * application. Device-state and Firebase helpers are checked by setting shadow state and comparing
 * joined strings or stub log lines.
 */
package telvetix.mypsychologist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static telvetix.mypsychologist.AndroidRequisites.*;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.webkit.MimeTypeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AndroidRequisitesTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test instance builds and sets up this activity. The fcm helpers read its intent, so
     * they return the MAIN action and the "{}" extra until newIntent replaces it.
     */
    private final ActivityController<?> controller = Robolectric.buildActivity(AndroidRequisites.class,
            app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("stringifiedData", "{}")).setup();

    private String started()
    {
        // This throws if the helper under test started no activity; a missing data or type prints
        // as null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData() + " " + intent.getType();
    }

    @Test
    public void startsSettingsAndUrls()
    {
        openSettings();
        assertEquals("android.settings.SETTINGS null null", started());
        openLocationSettings();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS null null", started());
        // Without this mapping, the pdf extension yields no type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        openUrl("a.pdf", "pdf");
        assertEquals("android.intent.action.VIEW a.pdf application/pdf", started());
        openUrl("a", "");
        assertEquals("android.intent.action.VIEW a null", started());
    }

    @Test
    public void reportsDeviceState()
    {
        // With the shadow's default providers, the first reading must be GPS;.
        String found = locationProviders() + ",";
        ShadowLocationManager lm = shadowOf(app.getSystemService(LocationManager.class));
        lm.setProviderEnabled("gps", false);
        lm.setProviderEnabled("network", true);
        found += locationProviders() + ",";
        for (String state : new String[] {"mounted", "mounted_ro", "removed"})
        {
            // mounted gives WRITE;, mounted_ro gives READ; and removed gives an empty status.
            ShadowEnvironment.setExternalStorageState(state);
            found += primaryStorageStatus() + ",";
        }
        assertEquals("GPS;,NETWORK,WRITE;,READ;,,bee" + android.os.Environment.getExternalStorageDirectory() + app.getFilesDir(),
                found + notifypee() + primaryStoragePath() + primaryPrivateStoragePath());
    }

    @Test
    public void handlesFirebase()
    {
        assertEquals("android.intent.action.MAIN{}", fcmNotification() + fcmNotificationData());
        controller.newIntent(new Intent("news").putExtra("stringifiedData", "{1}"));
        // Index 0 matches only if setup logged nothing under this tag before newIntent.
        assertEquals("news", ShadowLog.getLogsForTag("fcmNotification").get(0).msg);
        assertEquals("{1}", ShadowLog.getLogsForTag("fcmNotificationData").get(0).msg);
        controller.newIntent(new Intent("later"));
        // An intent without the extra resets the stored data to null.
        assertNull(fcmNotificationData());
        // The stub token is one static value, so repeated calls agree.
        assertEquals(fcmToken(), fcmToken());
        fcmSubscribeTopic("news");
        assertEquals("subscribed to news", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
        // This is non-null only if the manifest declares a service for this action.
        assertNotNull(app.getPackageManager().resolveService(event, 0));
        // This runs the stub's onTokenRefresh; the test passes as long as nothing throws.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, event).create().startCommand(0, 1);
    }
}
