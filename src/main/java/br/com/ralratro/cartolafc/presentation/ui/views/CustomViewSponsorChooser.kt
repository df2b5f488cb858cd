/*
 * A sponsor picker: a title, a horizontal RecyclerView of sponsors, and the chosen sponsor's
 * description and rules link underneath. The caller sets sponsorList, optionally calls title(),
 * and then calls build(), which fills and attaches the adapter and restores any saved selection.
 * The selection is held twice, as itemSelectedPosition (Int.MIN_VALUE means none) and as the
 * isSelected flag on each EditorialVO, and selectItem, deselectItem and selectSponsor update both
 * before notifying the listener. Opt-in sponsors are selected only after the age dialog is
 * accepted. State goes into a Bundle and is rebuilt through build() on restore.
 */
package br.com.ralratro.cartolafc.presentation.ui.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.extensions.htmlText
import com.selvoro.cartolafc.extensions.setValidText
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.SponsorAdapter
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper
import com.brunovieira.morpheus.Morpheus

class CustomViewSponsorChooser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr), RecyclerViewWrapper.OnItemClickListener {

    /**
     * The selection methods write isSelected directly onto these elements.
     */
    var sponsorList: ArrayList<EditorialVO>? = null
    var listener: OnSponsorListener? = null
    /**
     * Int.MIN_VALUE means that nothing is selected; any other value is used as an index into
     * sponsorList.
     */
    var itemSelectedPosition: Int = Int.MIN_VALUE

    private val textViewTitle: AppCompatTextView by bindView(this, R.id.view_sponsor_chooser_text_view_title)
    private val textViewDescription: AppCompatTextView by bindView(this, R.id.view_sponsor_chooser_text_view_description)
    private val textViewRules: AppCompatTextView by bindView(this, R.id.view_sponsor_chooser_text_view_rules)
    private val recyclerView: RecyclerView by bindView(this, R.id.view_sponsor_chooser_recycler_view)
    private val sponsorAdapter: SponsorAdapter = SponsorAdapter()
    private var title: String? = null
    /**
     * A single dialog instance is created with the view and reused for every opt-in click.
     */
    internal val dialogAgeOfMajority: DialogAgeOfMajority = DialogAgeOfMajority(context)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sponsor_chooser, this, true)

        sponsorAdapter.setListener(this)
        sponsorAdapter.setHasStableIds(true)

        recyclerView.layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.itemAnimator = null
    }

    /**
     * The superclass state is wrapped inside the Bundle under its own key so that
     * onRestoreInstanceState can unwrap it. The list is stored with putSerializable, so
     * EditorialVO must be Serializable.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_INSTANCE_STATE, super.onSaveInstanceState())
        bundle.putString(TITLE_INSTANCE, title)
        bundle.putSerializable(SPONSOR_LIST_INSTANCE, sponsorList)
        bundle.putInt(ITEM_SELECTED_POSITION_INSTANCE, itemSelectedPosition)

        return bundle
    }

    /**
     * If the state is not a Bundle, it goes straight to super unchanged. build() runs in either
     * case, before the superclass restore.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        (state as? Bundle)?.run {
            title = getString(TITLE_INSTANCE)
            sponsorList = getSerializable(SPONSOR_LIST_INSTANCE) as ArrayList<EditorialVO>?
            itemSelectedPosition = getInt(ITEM_SELECTED_POSITION_INSTANCE)
            superState = getParcelable(SUPER_INSTANCE_STATE)
        }

        build()
        super.onRestoreInstanceState(superState)
    }

    override fun onDetachedFromWindow() {
        // build() attaches the adapter again, so the view can be rebuilt after it is reattached.
        recyclerView.adapter = null
        super.onDetachedFromWindow()
    }

    fun title(@StringRes titleRes: Int) {
        title = context.getString(titleRes)
    }

    /**
     * Replaces the adapter contents with the current list; a null list leaves the adapter as it
     * is.
     */
    fun notifyDataChanged() {
        sponsorList?.let {
            sponsorAdapter.clear()
            sponsorAdapter.addAll(it)
        }
    }

    /**
     * The saved selection is shown and scrolled to only if itemSelectedPosition is not the
     * sentinel, and it must then be a valid index in sponsorList.
     */
    fun build() {
        textViewTitle.setValidText(title)
        notifyDataChanged()
        recyclerView.adapter = sponsorAdapter

        sponsorList?.let {
            if (hasSponsorSelected()) {
                manageSponsorInfoVisibility(it[itemSelectedPosition])
                recyclerView.smoothScrollToPosition(itemSelectedPosition)
            }
        }
    }

    /**
     * Every sponsor whose id matches is flagged and becomes the selection. The previous
     * selection's flag is cleared when it belongs to a different sponsor.
     */
    fun selectSponsor(sponsorId: Int) {
        // The flag change, the listener call and the scroll happen once for each match; with
        // several matches, itemSelectedPosition ends at the last one.
        sponsorList?.forEachIndexed { index, sponsor ->
            if (sponsor.id == sponsorId) {
                if (hasSponsorSelected() && sponsorList?.get(itemSelectedPosition)?.id != sponsorId) {
                    sponsorList?.get(itemSelectedPosition)?.isSelected = false
                }
                sponsor.isSelected = true
                itemSelectedPosition = index
                manageSponsorInfoVisibility(sponsor)
                listener?.onSponsorSelected()
                recyclerView.smoothScrollToPosition(index)
            }
        }
    }

    /**
     * A click on the selected item deselects it, a click on an opt-in item opens the age dialog,
     * and a click on any other item selects it. The scroll runs straight away, whatever the dialog
     * later returns.
     */
    override fun onItemClick(view: View, position: Int) {
        sponsorList?.let {

            val vo = it[position]
            if (vo.isSelected) {
                deselectItem(vo)
            } else if (vo.isOptIn) {
                // Selection is deferred to acceptCondition; declining or cancelling only hides the
                // dialog and leaves the selection unchanged.
                dialogAgeOfMajority.showAgeOfMajorityDialog(vo.sponsorBrandImage, object : DialogAgeOfMajority.Listener {
                    override fun acceptCondition(dialog: Morpheus, view: View?) {
                        dialogAgeOfMajority.hideDialogAgeOfMajority()
                        selectItem(vo, position)
                    }

                    override fun declineCondition(dialog: Morpheus, view: View?) {
                        dialogAgeOfMajority.hideDialogAgeOfMajority()
                    }

                    override fun cancelCondition(dialog: Morpheus, view: View?) {
                        dialogAgeOfMajority.hideDialogAgeOfMajority()
                    }
                })
            } else {
                selectItem(vo, position)
            }

            recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * Clears the previous item's flag before recording the new one. For example, with position 2
     * selected, a click on 5 sets item 2 to false, sets itemSelectedPosition to 5 and flags item
     * 5.
     */
    internal fun selectItem(editorialVO: EditorialVO, currentPosition: Int) {
        sponsorList?.let {
            if (hasSponsorSelected()) {
                it[itemSelectedPosition].isSelected = false
            }
        }

        itemSelectedPosition = currentPosition
        editorialVO.isSelected = true
        manageSponsorInfoVisibility(editorialVO)
        listener?.onSponsorSelected()
    }

    /**
     * Resets the sentinel and hides both info texts, and notifies the listener just as a selection
     * does.
     */
    private fun deselectItem(editorialVO: EditorialVO) {
        itemSelectedPosition = Int.MIN_VALUE

        editorialVO.isSelected = false
        textViewDescription.visibility = View.GONE
        textViewRules.visibility = View.GONE
        listener?.onSponsorSelected()
    }

    /**
     * A null item changes nothing. A non-null rule is formatted into the string resource and
     * rendered as HTML, and LinkMovementMethod makes its links clickable; a null rule hides the
     * rules text.
     */
    private fun manageSponsorInfoVisibility(editorialVO: EditorialVO?) {
        editorialVO?.let {

            textViewDescription.visibility = View.VISIBLE
            textViewDescription.text = it.description
            it.rule?.let { rule ->
                val formatedRuleLabel = textViewRules.context.getString(R.string.complete_rules_hypertext_reference, rule)
                textViewRules.htmlText(formatedRuleLabel)
                textViewRules.movementMethod = LinkMovementMethod.getInstance()
                textViewRules.visibility = View.VISIBLE
            } ?: run {
                textViewRules.visibility = View.GONE
            }
        }
    }

    private fun hasSponsorSelected(): Boolean = itemSelectedPosition != Int.MIN_VALUE

    /**
     * The callback carries no data, so receivers read the selection from this view themselves.
     */
    interface OnSponsorListener {
        fun onSponsorSelected()
    }

    companion object {

        /** Internal instance keys */
        private const val ITEM_SELECTED_POSITION_INSTANCE = "ITEM_SELECTED_POSITION_INSTANCE"
        private const val SPONSOR_LIST_INSTANCE = "SPONSOR_LIST_INSTANCE"
        private const val SUPER_INSTANCE_STATE = "SUPER_INSTANCE_STATE"
        private const val TITLE_INSTANCE = "TITLE_INSTANCE"
    }
}
