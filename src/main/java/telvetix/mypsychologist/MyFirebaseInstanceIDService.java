/*
 * Receives Firebase token refreshes, reads the current token and hands it to
 * sendRegistrationToServer.
 */
package telvetix.mypsychologist;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh()
    {
        // The callback carries no token, so it is fetched here; AndroidRequisites.fcmToken reads
        // the same value.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token)
    {

    }

}
