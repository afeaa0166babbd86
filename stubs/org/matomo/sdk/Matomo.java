// Plain stand-in for the Matomo analytics SDK (org.matomo.sdk, not served): lets the app's
// tracking calls run; nothing is sent anywhere.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo sInstance;

    private Matomo() {
    }

    public static synchronized Matomo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Matomo();
        }
        return sInstance;
    }
}
