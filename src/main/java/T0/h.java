package T0;

import android.os.Bundle;
import androidx.core.app.RemoteInput;
import java.util.Set;

/**
 * androidx.core's RemoteInput under its shortened name, made from key, label, choices, extras and
 * the allowed data types (free-form input allowed, choices edited as the system decides).
 */
public final class h {
    public final RemoteInput input;

    public h(String key, CharSequence label, CharSequence[] choices, Bundle extras, Set<String> allowedDataTypes) {
        RemoteInput.Builder builder = new RemoteInput.Builder(key).setLabel(label).setChoices(choices).addExtras(extras);
        for (String type : allowedDataTypes) {
            builder.setAllowDataType(type, true);
        }
        this.input = builder.build();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h && ((h) other).input.equals(input);
    }

    @Override
    public int hashCode() {
        return input.hashCode();
    }
}
