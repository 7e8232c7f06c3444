package pairing;

import android.os.IBinder;

public final class BinderServiceProxy extends b2.a_2 {

    /**
     * Forwards binder, descriptor and interface version to b2.a_2 unchanged.
     */
    public BinderServiceProxy(IBinder binder, String descriptor, int interfaceVersion) {
        super(binder, descriptor, interfaceVersion);
    }
}
