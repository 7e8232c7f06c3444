package pairing;

import android.os.IBinder;

public final class BinderServiceProxy extends BinderProxyBase {

    /**
     * Forwards binder, descriptor and interface version to BinderProxyBase unchanged.
     */
    public BinderServiceProxy(IBinder binder, String descriptor, int interfaceVersion) {
        super(binder, descriptor, interfaceVersion);
    }
}
