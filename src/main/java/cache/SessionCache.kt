package cache

/**
 * The signed-in session's cached data, dropped on logout (the team registration screen's logout clears each slot).
 */
object SessionCache {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    @JvmField var seventh: Any? = null
}
