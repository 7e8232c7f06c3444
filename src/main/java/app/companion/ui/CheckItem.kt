package app.companion.ui

/**
 * One row of the settings status check (refreshWidgetStatus, DeviceStatusCard): what was checked, the
 * hint shown for it, whether it passed, and whether a failure may be left as it is.
 */
data class CheckItem(
    @JvmField val label: String,
    @JvmField val detail: String = "",
    @JvmField val ok: Boolean,
    @JvmField val optional: Boolean = false,
)
