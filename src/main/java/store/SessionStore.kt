package store

/**
 * The signed-in session's stored values, reset on logout after SessionCache (the team registration screen's logout).
 */
object SessionStore {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
}
