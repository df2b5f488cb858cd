/*
 * Binds a pair of athletes, home first and visiting second, into one row for comparing two clubs.
 * For each side, bind first decides visibility through manageAthleteVisibility and then fills the
 * picture, nickname, position and partial score. The two sides share one lazily loaded fallback
 * drawable. cleanUp cancels the picture downloads that bind starts for the two image views.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import com.selvoro.cartolafc.extensions.setValidText
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView

import com.selvoro.cartolafc.common.ImageLoader

class ClubsComparisonProViewHolder(
        context: Context
) : BaseViewHolder<Pair<AthleteVO, AthleteVO>>(context) {

    /**
     * Inflates the layout into this holder, so the child views named by the bindView fields exist
     * once bind runs.
     */
    init {
        inflate(context, R.layout.view_holder_clubs_comparison_pro, this)
    }

    private val imageHouseAthlete: AppCompatImageView by bindView(R.id.view_holder_clubs_comparison_image_home)
    private val textHouseAthleteName: AppCompatTextView by bindView(R.id.view_holder_clubs_comparison_text_home_name)
    private val textHouseAthletePosition: AppCompatTextView by bindView(R.id.view_holder_clubs_comparison_text_home_position)
    private val textHouseAthleteScore: CustomTextColorView by bindView(R.id.view_holder_clubs_comparison_text_home_score)

    private val imageVisitingAthlete: AppCompatImageView by bindView(R.id.view_holder_clubs_comparison_image_visiting)
    private val textVisitingAthleteName: AppCompatTextView by bindView(R.id.view_holder_clubs_comparison_text_visiting_name)
    private val textVisitingAthletePosition: AppCompatTextView by bindView(R.id.view_holder_clubs_comparison_text_visiting_position)
    private val textVisitingAthleteScore: CustomTextColorView by bindView(R.id.view_holder_clubs_comparison_text_visiting_score)


    /**
     * Loaded once on first use and passed to both downloadImage calls in every bind, so the two
     * sides share one drawable instance.
     */
    private val drawableShield by lazy {
        AppCompatResources.getDrawable(context, R.drawable.vector_athlete_rounded_big)
    }

    /**
     * Visibility is set before content, so a side that is hidden is still filled in and can show
     * again when the holder is rebound.
     */
    override fun bind(data: Pair<AthleteVO, AthleteVO>, position: Int) {
        val houseAthlete = data.first
        val visitingAthlete = data.second

        manageAthleteVisibility(houseAthlete, textHouseAthleteName, textHouseAthletePosition, textHouseAthleteScore, imageHouseAthlete)
        manageAthleteVisibility(visitingAthlete, textVisitingAthleteName, textVisitingAthletePosition, textVisitingAthleteScore, imageVisitingAthlete)

        ImageLoader.downloadImage(houseAthlete.picture, drawableShield, ImageLoader.circleTransform(), imageHouseAthlete)
        textHouseAthleteName.setValidText(houseAthlete.nickname)
        textHouseAthletePosition.setValidText(houseAthlete.positionName)
        // A null partialPoints shows the placeholder string. Any other value, zero included, is
        // converted to Double and formatted with the double_value string.
        houseAthlete.partialPoints?.let {
            textHouseAthleteScore.setValue(it.toDouble(), context.getString(R.string.double_value))
        } ?: kotlin.run {
            textHouseAthleteScore.setDefaultValue(R.string.empty_traces)
        }


        ImageLoader.downloadImage(visitingAthlete.picture, drawableShield, ImageLoader.circleTransform(), imageVisitingAthlete)
        textVisitingAthleteName.setValidText(visitingAthlete.nickname)
        textVisitingAthletePosition.setValidText(visitingAthlete.positionName)
        visitingAthlete.partialPoints?.let {
            textVisitingAthleteScore.setValue(it.toDouble(), context.getString(R.string.double_value))
        } ?: kotlin.run {
            textVisitingAthleteScore.setDefaultValue(R.string.empty_traces)
        }
    }

    /**
     * Hides all four views of one side only when the athlete has no nickname, no position name and
     * a null score. For example, an athlete with an empty nickname and position but a score of 0
     * stays visible, because the score is not null.
     */
    private fun manageAthleteVisibility(
            athleteVO: AthleteVO,
            textViewName: AppCompatTextView,
            textViewPosition: AppCompatTextView,
            textViewScore: AppCompatTextView,
            imageView: AppCompatImageView) {

        val cannotBeDisplayed = athleteVO.nickname.isNullOrEmpty() &&
                athleteVO.partialPoints == null &&
                athleteVO.positionName.isNullOrEmpty()

        // Both branches set every view, so a recycled holder never keeps visibility left over from
        // another athlete.
        if (cannotBeDisplayed) {
            textViewName.visibility = View.GONE
            textViewPosition.visibility = View.GONE
            textViewScore.visibility = View.GONE
            imageView.visibility = View.GONE
        } else {
            textViewName.visibility = View.VISIBLE
            textViewPosition.visibility = View.VISIBLE
            textViewScore.visibility = View.VISIBLE
            textViewScore.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
        }
    }

    /**
     * Stops any picture download still in progress for either image view, so a finished download
     * does not reach a holder that has been reused.
     */
    override fun cleanUp() {
        ImageLoader.cancelDownload(imageHouseAthlete)
        ImageLoader.cancelDownload(imageVisitingAthlete)
    }
}
