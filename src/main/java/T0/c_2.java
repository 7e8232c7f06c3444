package T0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import java.util.ArrayList;

/**
 * androidx.core's NotificationCompat.Builder under its shortened name. The code fills the fields
 * (p.icon small icon, e title, f text, g content intent, h priority, k silent, b the actions) and
 * calls d = flag, e = style, a = addAction and b() = build, which sets them on the real builder.
 */
public final class c_2 extends NotificationCompat.Builder {
    public final Notification p = new Notification();
    public final ArrayList<NotificationCompat.Action> b = mActions;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int h;
    public boolean k;

    public c_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence c(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** The flags the code sets, each through its real setter. */
    public void d(int flag, boolean on) {
        switch (flag) {
            case Notification.FLAG_ONGOING_EVENT:
                setOngoing(on);
                break;
            case Notification.FLAG_ONLY_ALERT_ONCE:
                setOnlyAlertOnce(on);
                break;
            case Notification.FLAG_AUTO_CANCEL:
                setAutoCancel(on);
                break;
        }
    }

    public void e(D.v_2 style) {
        setStyle(style.style());
    }

    public void a(int icon, CharSequence title, PendingIntent intent) {
        addAction(icon, title, intent);
    }

    public Notification b() {
        setSmallIcon(p.icon).setContentTitle(e).setContentText(f).setContentIntent(g).setPriority(h).setSilent(k);
        return build();
    }
}
