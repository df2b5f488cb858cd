/*
 * Shows one finished league as a row with its name, a champion line and a cup image loaded through
 * ImageLoader with a cup placeholder. Taps are taken by the root layout, and cleanUp cancels the
 * cup download started in bind.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.TextUtils
import br.com.ralratro.cartolafc.extensions.bindView
import com.selvoro.cartolafc.extensions.setValidText
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import com.selvoro.cartolafc.common.ImageLoader

class LorveMexFinishedViewHolder(context: Context) : BaseViewHolder<LeagueVO>(context) {

    private val contentRoot: ConstraintLayout by bindView(R.id.view_holder_knockout_league_root)
    private val textViewName: AppCompatTextView by bindView(R.id.view_holder_knockout_league_finished_name)
    private val textViewChampion: AppCompatTextView by bindView(R.id.view_holder_knockout_league_finished_champion)
    private val imageViewCup: AppCompatImageView by bindView(R.id.view_holder_knockout_league_finished_cup)

    init {
        inflate(context, R.layout.view_holder_knockout_league_finished, this)
    }

    override fun bind(data: LeagueVO, position: Int) {
        textViewName.setValidText(data.name)
        // If teamWinnerVO is null the safe call passes null to TextUtils.validText, so the text
        // placed in the champion string depends on that helper.
        textViewChampion.text = context.getString(R.string.activity_knockout_finished_text_view_champion,
                TextUtils.validText(context, data.teamWinnerVO?.teamName))
        // The vector_cup drawable is passed as the placeholder for the cup image.
        ImageLoader.downloadImage(data.imageCup, AppCompatResources.getDrawable(context, R.drawable.vector_cup), imageViewCup)
    }

    /**
     * The listener goes on the root layout, so a tap anywhere in the row triggers it; unlike the
     * other holders this parameter is non-null.
     */
    override fun click(onClickListener: View.OnClickListener) {
        contentRoot.setOnClickListener(onClickListener)
    }

    /**
     * Cancels only the cup download, the one image this holder loads.
     */
    override fun cleanUp() {
        ImageLoader.cancelDownload(imageViewCup)
    }

}
