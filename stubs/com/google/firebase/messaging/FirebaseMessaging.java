// Stand-in for the token call of Firebase Cloud Messaging's FirebaseMessaging; the rest of firebase-messaging (the
// messaging service, RemoteMessage, the broadcast processor) is the served library, whose own FirebaseMessaging the build
// leaves out (build/libs/unpack_aars.py). Its token comes from Play services and Google's push servers: there is no push
// service here, so a token request fails the way FCM does without Play services, unless the system property "fcm.token"
// names the registration token FCM would hand out.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String token = System.getProperty("fcm.token");
        return token != null ? Tasks.forResult(token) : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
