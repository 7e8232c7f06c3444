package actions;

/**
 * kotlinx's CoroutineScope under an invented name, as DeviceStatusCard takes the scope its checks run
 * in (the one rememberCoroutineScope gives); app.util.Bridge adapts the library's scopes to it.
 */
public interface DeviceActions extends J3.c_2 {
}
