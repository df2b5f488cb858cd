package debug

/** Whether the sales SDK logs its HTTP traffic: GloboVendingSdk.sdkInitialize's `logs`. */
object DebugMode {
    @Volatile
    @JvmStatic
    var isEnabled: Boolean = false
}
