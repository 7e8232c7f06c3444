package T0;

import android.app.PendingIntent;
import androidx.core.app.NotificationCompat;
import java.util.ArrayList;

/**
 * androidx.core's NotificationCompat.Action.Builder under its shortened name: f = the remote
 * inputs, d = allow generated replies, a() = build.
 */
public final class a_2 {
    public final NotificationCompat.Action.Builder builder;
    public ArrayList<h> f;
    public boolean d = true;

    public a_2(int icon, CharSequence title, PendingIntent intent) {
        this.builder = new NotificationCompat.Action.Builder(icon, title, intent);
    }

    public NotificationCompat.Action a() {
        if (f != null) {
            for (h input : f) {
                builder.addRemoteInput(input.input);
            }
        }
        return builder.setAllowGeneratedReplies(d).build();
    }
}
