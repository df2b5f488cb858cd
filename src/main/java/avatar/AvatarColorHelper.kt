package avatar

import android.content.Context
import android.graphics.Color

/**
 * The background colour of a letter avatar: one colour of a fixed palette, picked by the letter,
 * so the same name always gets the same colour.
 */
object AvatarColorHelper {
    private val palette = intArrayOf(
        Color.parseColor("#1E88E5"), Color.parseColor("#43A047"), Color.parseColor("#F4511E"),
        Color.parseColor("#8E24AA"), Color.parseColor("#00897B"), Color.parseColor("#6D4C41")
    )

    @JvmStatic
    fun colorFor(context: Context, letter: String): Int =
        palette[(letter.firstOrNull()?.code ?: 0) % palette.size]
}
