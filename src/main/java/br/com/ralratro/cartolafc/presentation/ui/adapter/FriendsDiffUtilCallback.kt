/*
 * Compares two MyTeamVO lists for DiffUtil. Items match when their type fields are equal, and a
 * matched item counts as changed only when its score or teamVO differs.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import br.com.ralratro.cartolafc.model.entities.MyTeamVO

class FriendsDiffUtilCallback(
    private val oldList: List<MyTeamVO>,
    private val newList: List<MyTeamVO>
) : DiffUtil.Callback() {
    /**
     * Identity is the type alone, so different teams that share a type count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].type == newList[newItemPosition].type

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // Items of these types are always treated as unchanged
        if (old.type == 2020 || old.type == 3030) {
            return true
        }
        // Uses equals on teamVO, so the result depends on how that class defines equality.
        return (old.score == new.score && old.teamVO == new.teamVO)
    }
}
