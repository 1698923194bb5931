// Stand-in for Firebase's FirebaseMessaging: it logs a subscription.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging
{
    public static FirebaseMessaging getInstance()
    {
        return new FirebaseMessaging();
    }

    public void subscribeToTopic(String topic)
    {
        Log.i("FirebaseMessaging", "subscribed to " + topic);
    }
}
