/*
 * Tells RecyclerView's DiffUtil which list items are the same entry and whether their contents
 * changed.
 */
package app.athletes.ui

import androidx.recyclerview.widget.DiffUtil
import com.selvoro.cartolafc.melvivo.scout.currentround.view.athlete.AthleteViewModel
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel

object ScoutDiffCallback : DiffUtil.ItemCallback<Any>(){

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Scouts match by plural name resource id and athletes by id; mixed pairs or any other
        // types never match.
        return when {
            oldItem is ScoutViewModel && newItem is ScoutViewModel -> {
                oldItem.scoutNamePluralResid == newItem.scoutNamePluralResid
            }
            oldItem is AthleteViewModel && newItem is AthleteViewModel -> {
                oldItem.id == newItem.id
            }
            else -> return false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Whether contents changed depends entirely on the items' own equals.
        return oldItem == newItem
    }
}
