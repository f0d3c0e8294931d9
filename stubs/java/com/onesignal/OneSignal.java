// Stand-in for the OneSignal push SDK (not served here): there is no push service, so
// tapNotification plays the tap on a notification that the app would otherwise receive.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    private static NotificationOpenedHandler openedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static void init(Context context, String googleProjectNumber, String appId,
                            NotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** Hands the handler given to init a tapped notification that carries additionalData. */
    public static void tapNotification(JSONObject additionalData) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.additionalData = additionalData;
        openedHandler.notificationOpened(result);
    }
}
