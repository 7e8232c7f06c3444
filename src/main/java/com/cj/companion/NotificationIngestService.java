/*
 * Keeps, in the cj_companion preferences, the set of package names whose notifications have been
 * posted while the listener is bound, adding each new package once.
 */
package com.cj.companion;

import android.content.SharedPreferences;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's notification listener. The settings screen sends the user to the system's
 * notification-access page for it, and NotificationAccessChecker reports whether access is on.
 * It records the apps whose notifications it saw, which the permission card lists for a mode each.
 */
public final class NotificationIngestService extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        SharedPreferences preferences = getSharedPreferences("cj_companion", 0);
        // The stored set is copied before it is changed, since SharedPreferences does not allow
        // its returned set to be modified; the empty default covers the first notification ever
        // seen.
        Set<String> seen = new HashSet<>(preferences.getStringSet("seen_notification_packages", Collections.emptySet()));
        if (seen.add(notification.getPackageName())) {
            // Writes only when add reported a new package, so repeat notifications from a known
            // app cause no write; apply stores the set asynchronously.
            preferences.edit().putStringSet("seen_notification_packages", seen).apply();
        }
    }
}
