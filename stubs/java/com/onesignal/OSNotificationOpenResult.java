// Stand-in for the OneSignal push SDK (not served here): there is no push service, so
// tapNotification plays the tap on a notification that the app would otherwise receive.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    public final OSNotification notification = new OSNotification();

    public static class OSNotification {
        public final OSNotificationPayload payload = new OSNotificationPayload();
    }

    public static class OSNotificationPayload {
        public JSONObject additionalData;
    }
}
