/*
 * Lets DiffUtil compare a mixed RecyclerView list of scout rows, matching items by initials only
 * within the same item type.
 */
package com.selvoro.cartolafc.melvivo.scout.season.view

import androidx.recyclerview.widget.DiffUtil
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel

internal object SeasonScoutAverageDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // An old and new item of different types never match, even with equal initials.
        return when {
            oldItem is ScoutViewModel && newItem is ScoutViewModel -> oldItem.initials == newItem.initials
            oldItem is SeasonScoutAverageViewModel && newItem is SeasonScoutAverageViewModel -> oldItem.initials == newItem.initials
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Uses equals; for SeasonScoutAverageViewModel this is data-class equality over all eight
        // properties.
        return oldItem == newItem
    }
}
