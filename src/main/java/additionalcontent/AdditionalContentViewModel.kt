/*
 * Immutable holder pairing a drawable and its description with title, description, url and a
 * tracking label.
 */
package additionalcontent

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.tracker.entity.event.Label

data class AdditionalContentViewModel(
    @DrawableRes val imageResId: Int,
    val imageDescription: String,
    val title: String,
    val description: String,
    val url: String,
    val label: Label
)
