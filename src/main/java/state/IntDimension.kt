package state

import app.state.Dimension

/**
 * A size given as a plain number: a layout constant such as -2 (wrap content) or -1 (match
 * parent), or 0; toPixels hands it on unchanged.
 */
class IntDimension(value: Int) : Dimension(value) {
    override fun toPixels(): Int = value
}
