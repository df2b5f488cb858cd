/*
 * Renders a section header row for the league market list: it inflates its own layout into itself
 * once, and each bind picks the title string from the item's type.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.ViewGroup

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO

class LeagueMarketSectionViewHolder(context: Context) : BaseViewHolder<LeagueItemVO>(context), RecyclerViewWrapper.Binder<LeagueItemVO> {

    private val textViewTitle: AppCompatTextView by bindView(R.id.view_holder_league_market_section_text_view_title)

    init {
        inflate(context, R.layout.view_holder_league_market_section, this as ViewGroup)
    }

    override fun bind(data: LeagueItemVO, position: Int) {
        // Only these two type codes set the title; any other type leaves the text unchanged, which
        // on a reused holder means the previous row's title stays visible.
        when (data.type) {
            2931 -> {
                textViewTitle.text = context.getString(R.string.view_holder_league_market_section_highlights)
            }

            1247 -> {
                textViewTitle.text = context.getString(R.string.view_holder_league_market_section_last_created)
            }
        }
    }
}
