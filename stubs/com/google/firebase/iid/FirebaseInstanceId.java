// Stand-in for Firebase's FirebaseInstanceId: one random token per app instance.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId
{
    private static final String TOKEN = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance()
    {
        return new FirebaseInstanceId();
    }

    public String getToken()
    {
        return TOKEN;
    }
}
