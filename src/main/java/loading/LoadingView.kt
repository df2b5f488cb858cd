package loading

/**
 * A loader that a controller shows while it fetches and hides when it is done.
 */
interface LoadingView {
    fun show()
    fun hide()
}
