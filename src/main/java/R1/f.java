package R1;

import com.google.android.gms.common.internal.LibraryVersion;

/** play-services-basement's LibraryVersion under its shortened name: c = getInstance(), a = getVersion(library). */
public final class f {
    public static final f c = new f(LibraryVersion.getInstance());

    public final LibraryVersion version;

    public f(LibraryVersion version) {
        this.version = version;
    }

    public String a(String library) {
        return version.getVersion(library);
    }
}
