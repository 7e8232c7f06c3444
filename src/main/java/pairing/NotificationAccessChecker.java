/*
 * Reports whether this app's notification listener service is switched on. It reads the secure
 * setting that lists enabled listeners as colon-separated flattened component names, parses each
 * entry, and checks it against a name built from the context and the service class.
 */
package pairing;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.cj.companion.NotificationIngestService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NotificationAccessChecker {

    public static final boolean isNotificationListenerEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentName componentName = new ComponentName(context, NotificationIngestService.class);
        String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        String next = string;
        // A missing setting counts as empty text, so the split yields one empty entry that fails
        // to parse and the result is false.
        if (string == null) {
            next = "";
        }
        Iterable entries = StringsKt.split(next, new char[]{':'}, false, 0);
        Collection arrayList = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            // unflattenFromString returns null for an entry without a slash, and such entries are
            // skipped instead of failing the check.
            ComponentName componentName2 = ComponentName.unflattenFromString((String) it.next());
            if (componentName2 != null) {
                arrayList.add(componentName2);
            }
        }
        List list = (List) arrayList;
        boolean z = true;
        // True only when some parsed entry matches the component built from context under
        // Intrinsics.areEqual.
        if (list.isEmpty()) {
            z = false;
        } else {
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    z = false;
                    break;
                }
                // ComponentName equality compares both package and class name, so the same service
                // class registered under another package does not match.
                if (Intrinsics.areEqual((ComponentName) it2.next(), componentName)) {
                    break;
                }
            }
        }
        return z;
    }
}
