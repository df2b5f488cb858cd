/*
 * Shows a titled vertical list of highlighted athletes for one dashboard item, together with a
 * see-all button. Bind refills the reused adapter from the item's athletesList and picks the title
 * and the button's visibility from the item's type. Type 1009 gives the most picked title and
 * hides the button, and every other type gives the scored title and shows the button. The host
 * attaches click handling through the two setters: one for the button, and one passed on to the
 * adapter for taps on athletes.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.HighlightAthletesAdapter
import com.selvoro.cartolafc.coreview.view.button.CustomButton

class DashboardHighlightViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {

    private val textViewTitle: AppCompatTextView by bindView(R.id.view_holder_dashboard_highlight_text_view_title)
    private val recyclerView: RecyclerView by bindView(R.id.view_holder_dashboard_highlight_recycler_view)
    private val highlightAthletesAdapter = HighlightAthletesAdapter()

    private val customButton: CustomButton by bindView(R.id.view_holder_dashboard_highlight_all_athletes)

    init {
        inflate(context, R.layout.view_holder_dashboard_highlight, this)
    }

    override fun bind(data: DashboardItemVO, position: Int) {
        with(recyclerView) {
            // With nested scrolling off, the inner list moves with the outer scrolling container
            // instead of scrolling on its own.
            isNestedScrollingEnabled = false
            // The adapter is reused across binds, so it is emptied first; a null athletesList
            // leaves it empty.
            highlightAthletesAdapter.clear()
            data.athletesList?.let {
                highlightAthletesAdapter.addAll(it)
            }
            adapter = highlightAthletesAdapter
            layoutManager = LinearLayoutManager(context)
            // Stops another divider from being stacked each time a recycled holder is bound.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation))
            }
        }

        // Type 1009 is the most picked athletes list
        textViewTitle.text = context.getString(
            if (data.type == 1009) R.string.view_holder_dashboard_highlight_text_view_most_picked_title
            else R.string.view_holder_dashboard_highlight_text_view_scored_title
        )

        // Example: type 1009 hides the see-all button, and any other type, such as 1010, shows it.
        customButton.visibility = if (data.type == 1009) View.GONE else View.VISIBLE
    }

    /**
     * Only the adapter is detached here; the next bind sets it again.
     */
    override fun cleanUp() {
        recyclerView.adapter = null
    }

    /**
     * Bind never resets this listener, so it stays on the button across binds.
     */
    fun setSeeAllAthletesClickListener(onClickListener: OnClickListener) {
        customButton.setOnClickListener(onClickListener)
    }

    fun setOnClickListener(listener: HighlightAthletesClickListener) {
        highlightAthletesAdapter.setOnClickListener(listener)
    }
}
