package com.cj.companion;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener. The settings screen sends the user to the system's
 * notification-access page for it, and NotificationAccessChecker reports whether access is on.
 */
public final class NotificationIngestService extends NotificationListenerService {
}
