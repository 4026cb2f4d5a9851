// Stand-in for the OneSignal push-notification client, which can't be had here: push needs the
// service, so these calls do nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static void setLogLevel(int logLevel, int visualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
