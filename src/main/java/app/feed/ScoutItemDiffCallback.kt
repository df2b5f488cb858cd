/*
 * Lets DiffUtil identify scout rows by their plural name resource and rebind them only when the
 * total score value changes.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel

class ScoutItemDiffCallback private constructor() :
    DiffUtil.ItemCallback<ScoutViewModel>() {

    override fun areItemsTheSame(oldItem: ScoutViewModel, newItem: ScoutViewModel): Boolean {
        return oldItem.scoutNamePluralResid == newItem.scoutNamePluralResid
    }

    /**
     * Other fields are not compared, so a change elsewhere alone leaves the row as it is.
     */
    override fun areContentsTheSame(oldItem: ScoutViewModel, newItem: ScoutViewModel): Boolean {
        return oldItem.scoutTotalScoreValue == newItem.scoutTotalScoreValue
    }

    companion object {
        val instance = ScoutItemDiffCallback()
    }
}
