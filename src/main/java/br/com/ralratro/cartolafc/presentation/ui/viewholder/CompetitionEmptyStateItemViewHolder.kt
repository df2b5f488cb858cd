/*
 * Shows one of three empty-state cards for a competition kind, chosen by the Type value passed to
 * bind. Each kind sets its own title, description and image. The knockout card also looks at
 * elravex.isPro: when it is false, the image is dimmed and a lock icon is shown. click attaches
 * the listener to the whole holder rather than to a child view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.extensions.bindView

class CompetitionEmptyStateItemViewHolder(
    context: Context
) : BaseViewHolder<CompetitionEmptyStateItemViewHolder.Type>(context) {

    init {
        inflate(context, R.layout.view_holder_competition_empty_state_item, this)
    }

    private val title: AppCompatTextView by bindView(R.id.view_holder_competition_empty_state_item_text_view_title)
    private val description: AppCompatTextView by bindView(R.id.view_holder_competition_empty_state_item_text_view_description)
    private val competitionImageView: AppCompatImageView by bindView(R.id.view_holder_competition_empty_state_item_image_view_competition)
    private val lockerImageView: AppCompatImageView by bindView(R.id.view_holder_competition_empty_state_item_image_view_locker)

    /**
     * The Elravex_ instance is looked up on first use and kept for this holder.
     */
    private val elravex: Elravex_ by lazy { Elravex_.getInstance_(context) }

    /**
     * Every branch sets alpha and the lock's visibility, so a holder first bound as a non-pro
     * KNOCKOUT (alpha 0.2, lock visible) goes back to full opacity with no lock when it is rebound
     * as CLASSIC or HEAD_TO_HEAD.
     */
    override fun bind(data: Type, position: Int) {
        when (data) {
            Type.CLASSIC -> {
                title.text = context.getString(R.string.view_holder_competition_empty_state_item_classic_title)
                description.text = context.getString(R.string.view_holder_competition_empty_state_item_classic_description)
                competitionImageView.setImageResource(R.drawable.vector_classic_league_empty_state)
                competitionImageView.alpha = 1f
                lockerImageView.visibility = View.GONE
            }

            Type.KNOCKOUT -> {
                title.text = context.getString(R.string.view_holder_competition_empty_state_item_knockout_title)
                description.text = context.getString(R.string.view_holder_competition_empty_state_item_knockout_description)
                competitionImageView.setImageResource(R.drawable.vector_knockout_league_empty_state)
                // The isPro flag is read on each bind, so its current value is used whenever the
                // holder is rebound.
                competitionImageView.alpha = if (elravex.isPro) 1f else 0.2f
                lockerImageView.visibility = if (elravex.isPro) View.GONE else View.VISIBLE
            }

            Type.HEAD_TO_HEAD -> {
                title.text = context.getString(R.string.view_holder_competition_empty_state_item_head_to_head_title)
                description.text = context.getString(R.string.view_holder_competition_empty_state_item_head_to_head_description)
                competitionImageView.setImageResource(R.drawable.vector_head_to_head_empty_state)
                competitionImageView.alpha = 1f
                lockerImageView.visibility = View.GONE
            }
        }
    }

    /**
     * The listener goes on the holder view itself, so a tap anywhere on the card reaches it.
     * Passing null removes any listener set earlier.
     */
    override fun click(onClickListener: View.OnClickListener?) {
        this@CompetitionEmptyStateItemViewHolder.setOnClickListener(onClickListener)
    }

    /**
     * The kinds of competition card; bind handles each of the three constants in its own branch.
     */
    enum class Type {
        CLASSIC,
        KNOCKOUT,
        HEAD_TO_HEAD
    }
}
