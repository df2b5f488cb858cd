/*
 * Holds one display row of a classification list: classification text, name, score, a highlight
 * flag and an optional drawable.
 */
package classification

import androidx.annotation.DrawableRes

data class ClassificationItemViewModel(
    val classification: String?,
    val name: String,
    val score: String?,
    val isMe: Boolean,
    @DrawableRes
    val finishedIconResourceId: Int?
)
