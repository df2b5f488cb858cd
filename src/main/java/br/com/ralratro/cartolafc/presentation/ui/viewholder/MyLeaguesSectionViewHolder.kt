/*
 * Shows a section header in the leagues list: bind picks the title string and the alert's
 * visibility from the league's type code. Three of the codes fill the title with the current and
 * maximum confrontation counts, and only one code shows the alert.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueVO

class MyLeaguesSectionViewHolder(context: Context) : BaseViewHolder<LeagueVO>(context),
        RecyclerViewWrapper.Binder<LeagueVO> {

    private val textViewTitle: AppCompatTextView by bindView(R.id.view_holder_my_leagues_section_text_view_title)
    private val textViewAlert: AppCompatTextView by bindView(R.id.view_holder_my_leagues_section_text_view_alert)

    init {
        inflate(context, R.layout.view_holder_my_leagues_section, this)
    }

    // League section type codes decide the title text and whether the alert is shown
    override fun bind(data: LeagueVO, position: Int) {
        // Codes not listed match no branch, so the title and alert keep whatever an earlier bind
        // left on a recycled holder.
        when (data.type) {
            1192 ->{
                // The two counts fill the template's placeholders in order, for example
                // quantityConfrontation 3 and maxQuantityConfrontation 10 give the current count
                // first and the maximum second.
                textViewTitle.text = context.getString(
                        R.string.view_holder_my_leagues_section_text_view_head_to_head,
                        data.quantityConfrontation,
                        data.maxQuantityConfrontation
                )
                // Every branch except 3987 hides the alert, so a holder reused after a 3987 row
                // does not keep showing it.
                textViewAlert.visibility = View.GONE
            }
            2517 ->{
                textViewTitle.text = context.getString(
                        R.string.view_holder_my_leagues_section_text_view_head_to_head_finished
                )
                textViewAlert.visibility = View.GONE
            }
            // Same two-count format as 1192, but with the classic title string.
            8792 -> {
                textViewTitle.text = context.getString(
                        R.string.view_holder_my_leagues_section_text_view_classic,
                        data.quantityConfrontation,
                        data.maxQuantityConfrontation
                )
                textViewAlert.visibility = View.GONE
            }
            7569 -> {
                textViewTitle.text = context.getString(
                        R.string.view_holder_my_leagues_section_text_view_knockout_running,
                        data.quantityConfrontation,
                        data.maxQuantityConfrontation
                )
                textViewAlert.visibility = View.GONE
            }
            // 7570 uses a fixed knockout-finished title with no counts, while 7569 just above
            // formats the running knockout title with both counts.
            7570 -> {
                textViewTitle.text = context.getString(
                        R.string.view_holder_my_leagues_section_text_view_knockout_finished
                )
                textViewAlert.visibility = View.GONE
            }
            // The only branch that sets the alert text as well as the title and then makes the
            // alert visible.
            3987 -> {
                textViewTitle.text = context.getString(
                        R.string.view_holder_my_leagues_section_text_view_reactivate
                )
                textViewAlert.text = context.getString(
                        R.string.view_holder_my_leagues_section_text_view_alert_reactivation
                )
                textViewAlert.visibility = View.VISIBLE
            }
            // A fixed title with no counts, and the alert hidden as in the other branches.
            6897 -> {
                textViewTitle.text = context.getString(
                        R.string.view_holder_my_leagues_section_text_view_elravex
                )
                textViewAlert.visibility = View.GONE
            }
        }
    }

}
