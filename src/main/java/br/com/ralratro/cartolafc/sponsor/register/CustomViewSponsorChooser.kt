/*
 * Shows a horizontal, selectable list of sponsors with a title and the chosen sponsor's
 * description and rules. Callers set title, sponsorList and listener, then refreshView() fills
 * EditorialAdapter and attaches it to the RecyclerView; taps come back through onItemClick.
 * Selection lives in two places that must agree: the isSelected flag on each EditorialVO and
 * itemSelectedPosition, an index into sponsorList. Every change reaches the listener by casting it
 * to TeamSponsorRegistrationActivity and calling updateSponsorSelection. Title, list and index are
 * saved to a Bundle, and onRestoreInstanceState reads them back and rebuilds the view.
 */
package br.com.ralratro.cartolafc.sponsor.register

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import com.selvoro.cartolafc.extensions.load
import app.ui.extensions.HtmlUtils
import com.selvoro.cartolafc.extensions.setValidText
import recycler.ItemViewHolder
import ui.dialog.ConfirmationDialog

class CustomViewSponsorChooser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), ItemViewHolder.ItemClickListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface SponsorSelectionListener

    private val textViewTitle by lazy { findViewById<AppCompatTextView>(R.id.text_view_title) }
    private val textViewDescription by lazy { findViewById<AppCompatTextView>(R.id.text_view_description) }
    private val textViewRules by lazy { findViewById<AppCompatTextView>(R.id.text_view_rules) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    private val sponsorAdapter by lazy { EditorialAdapter() }

    var title: String? = null
    var sponsorList: ArrayList<EditorialVO>? = null
    var listener: SponsorSelectionListener? = null
    // Int.MIN_VALUE marks that no item is selected
    var itemSelectedPosition = Int.MIN_VALUE

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_view_sponsor_chooser, this, true)
        sponsorAdapter.apply {
            clickListener = this@CustomViewSponsorChooser
            // Stable ids require the adapter to give each item a fixed id.
            setHasStableIds(true)
        }
        recyclerView.layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // With no item animator, rebound items change in place without change animations.
        recyclerView.itemAnimator = null
    }

    /**
     * The position must index sponsorList. Tapping the selected item deselects it and hides the
     * details. Tapping an opt-in item opens a confirmation dialog, and selectItem runs only from
     * its onCancel handler. Any other item is selected at once.
     */
    override fun onItemClick(position: Int, view: View) {
        sponsorList?.get(position)?.run {
            when {
                isSelected -> {
                    itemSelectedPosition = Int.MIN_VALUE
                    isSelected = false
                    textViewDescription.visibility = View.GONE
                    textViewRules.visibility = View.GONE
                    listener?.run { (this as TeamSponsorRegistrationActivity).updateSponsorSelection() }
                }
                isOptIn -> {
                    ConfirmationDialog(context).apply {
                        binding.icon.load(sponsorBrandImage, R.drawable.sponsor_image_placeholder_drawable)
                        onCancel = {
                            selectItem(this@run, position)
                        }
                    }.show()
                }
                else -> selectItem(this, position)
            }
            // The list scrolls to the tapped item in all three cases, including before the dialog
            // is answered.
            recyclerView.smoothScrollToPosition(position)
        }
    }

    fun refreshView() {
        textViewTitle.setValidText(title)
        reloadAdapter()
        recyclerView.adapter = sponsorAdapter
        // After a restore, this brings back the saved item's details and scroll position.
        // Int.MIN_VALUE skips this step.
        if (sponsorList != null && itemSelectedPosition != Int.MIN_VALUE) {
            showDetails(sponsorList?.get(itemSelectedPosition))
            recyclerView.smoothScrollToPosition(itemSelectedPosition)
        }
    }

    /**
     * A null argument changes nothing, so the details from the last call stay on screen.
     */
    fun showDetails(editorialVO: EditorialVO?) {
        editorialVO?.let { editorial ->
            textViewDescription.visibility = View.VISIBLE
            textViewDescription.text = editorial.description
            editorial.rule?.let { rule ->
                textViewRules.apply {
                    // The rule is placed into the template_rules string and parsed as HTML.
                    // LinkMovementMethod makes its links tappable. From API 24 the text goes
                    // through HtmlUtils.toSpanned; older versions use Html.fromHtml.
                    text =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            HtmlUtils.toSpanned(context.getString(R.string.template_rules, rule))
                        } else {
                            Html.fromHtml(context.getString(R.string.template_rules, rule))
                        }
                    movementMethod = LinkMovementMethod.getInstance()
                    visibility = View.VISIBLE
                }
            } ?: run { textViewRules.visibility = View.GONE }
        }
    }

    /**
     * A null list leaves the adapter's current items in place.
     */
    fun reloadAdapter() {
        sponsorList?.run {
            sponsorAdapter.clear()
            sponsorAdapter.addAll(this)
        }
    }

    /**
     * The previous item's flag is cleared by its old index before the new one is set. For example,
     * with 2 selected and a tap on 5, list[2] becomes false, the position becomes 5 and list[5]
     * becomes true.
     */
    fun selectItem(item: EditorialVO, position: Int) {
        sponsorList?.run {
            if (itemSelectedPosition != Int.MIN_VALUE) {
                sponsorList?.get(itemSelectedPosition)?.isSelected = false
            }
        }
        itemSelectedPosition = position
        item.isSelected = true
        showDetails(item)
        listener?.run { (this as TeamSponsorRegistrationActivity).updateSponsorSelection() }
    }

    /**
     * A different sponsor's flag is cleared. If several items share the id, all are flagged and
     * the last index is kept.
     */
    fun selectById(sponsorId: Int) {
        // Each match also shows details, notifies the listener and scrolls, so with repeated ids
        // these steps run once per match.
        sponsorList?.forEachIndexed { index, editorialVO ->
            if (editorialVO.id == sponsorId) {
                // The earlier item is not cleared when it has the same id.
                if (itemSelectedPosition != Int.MIN_VALUE && sponsorList?.get(itemSelectedPosition)?.id != sponsorId) {
                    sponsorList?.get(itemSelectedPosition)?.isSelected = false
                }
                editorialVO.isSelected = true
                itemSelectedPosition = index
                showDetails(editorialVO)
                listener?.run { (this as TeamSponsorRegistrationActivity).updateSponsorSelection() }
                recyclerView.smoothScrollToPosition(index)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Removing the adapter on detach means refreshView must run again to show the items after
        // the view is attached.
        recyclerView.adapter = null
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var viewState: Parcelable? = state
        // A Bundle is unpacked, and the superclass state stored under SUPER_INSTANCE_STATE is
        // passed to super. Any other state is passed to super unchanged, and refreshView runs in
        // both cases.
        if (viewState is Bundle) {
            viewState.run {
                title = getString("TITLE_INSTANCE")
                sponsorList = getSerializable("SPONSOR_LIST_INSTANCE") as ArrayList<EditorialVO>?
                itemSelectedPosition = getInt("ITEM_SELECTED_POSITION_INSTANCE")

                viewState = getParcelable("SUPER_INSTANCE_STATE")
            }
        }
        refreshView()
        super.onRestoreInstanceState(viewState)
    }

    /**
     * These keys must match the ones read in onRestoreInstanceState. The list is stored with
     * putSerializable, so its EditorialVO elements must be serializable when the bundle is written
     * out.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_INSTANCE_STATE", super.onSaveInstanceState())
        bundle.putString("TITLE_INSTANCE", title)
        bundle.putSerializable("SPONSOR_LIST_INSTANCE", sponsorList)
        bundle.putInt("ITEM_SELECTED_POSITION_INSTANCE", itemSelectedPosition)
        return bundle
    }
}
