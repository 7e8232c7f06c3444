package N3;

import java.nio.charset.Charset;
import java.util.regex.Pattern;
import okhttp3.MediaType;

/** OkHttp's MediaType under its shortened name: a(default) is charset(default); c is its type/subtype pattern. */
public final class o_2 {
    public static final Pattern c = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType mediaType;

    public o_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public Charset a(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && ((o_2) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
