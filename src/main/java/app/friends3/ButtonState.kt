/*
 * Models a button as open or closed, each with text and a color resource; only a closed button has
 * a label, which is its scored count.
 */
package app.friends3

import androidx.annotation.ColorRes

sealed class ButtonState(open val label: String?) {

    abstract val text: String
    @get:ColorRes
    abstract val colorResId: Int

    data class Open(override val text: String,
                    @ColorRes override val colorResId: Int) : ButtonState(null)

    data class Closed(override val text: String,
                      @ColorRes override val colorResId: Int,
                      val scoredCount: String) : ButtonState(scoredCount)
}
