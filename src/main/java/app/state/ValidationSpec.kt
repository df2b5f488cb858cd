package app.state

/**
 * A text node's text size in sp; -1 leaves the view's own size.
 */
class ValidationSpec {
    @JvmField
    var textSize = -1
}
