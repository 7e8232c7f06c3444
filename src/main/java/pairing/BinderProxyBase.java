/*
 * Base for binder proxies. A subclass passes the remote IBinder, its interface descriptor and its
 * version to the constructor, and asBinder returns that same binder as IInterface requires. The
 * version is stored as given and never checked here.
 */
package pairing;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The base of play services' binder proxies (BaseProxy, internal to the library) under its shortened
 * name: it keeps the remote binder, the interface descriptor and version, and gives the binder back.
 */
public abstract class BinderProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int interfaceVersion;

    protected BinderProxyBase(IBinder binder, String descriptor, int interfaceVersion) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.interfaceVersion = interfaceVersion;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
