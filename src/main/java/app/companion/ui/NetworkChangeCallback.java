/*
 * Keeps RelayClient's recorded network in step with system callbacks and asks RelayClient to
 * reconnect when the active network changes or is lost. RelayClient.lock guards reads and writes
 * of RelayClient.activeNetwork, and the reconnect runs after the lock is released.
 */
package app.companion.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;

    public NetworkChangeCallback(Context context) {
        this.context = context;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        boolean changed;
        Intrinsics.checkNotNullParameter(network, "network");
        synchronized (RelayClient.lock) {
            Network prev = RelayClient.activeNetwork;
            RelayClient.activeNetwork = network;
            // A first network (prev null) or the same network again triggers no reconnect; only a
            // switch from one known network to a different one does.
            changed = (prev == null || prev.equals(network)) ? false : true;
        }
        if (changed) {
            RelayClient.INSTANCE.getClass();
            // Called outside the synchronized block, so reconnect work never runs while holding
            // RelayClient.lock.
            RelayClient.reconnectNow(this.context);
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        boolean areEqual;
        Intrinsics.checkNotNullParameter(network, "network");
        synchronized (RelayClient.lock) {
            // Only the loss of the recorded network matters; losing any other network is ignored.
            // activeNetwork is left unchanged here.
            areEqual = Intrinsics.areEqual(RelayClient.activeNetwork, network);
        }
        if (areEqual) {
            RelayClient.INSTANCE.getClass();
            RelayClient.reconnectNow(this.context);
        }
    }
}
