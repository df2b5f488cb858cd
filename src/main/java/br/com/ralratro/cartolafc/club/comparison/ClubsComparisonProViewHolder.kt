/*
 * Shows one row of two athletes, the home side and then the visiting side, in a layout inflated
 * when the view is built. bind destructures the pair and hides any side that has nothing to show.
 * It then loads each picture with a shared placeholder and fills name, position and score, using
 * defaults for missing values. Child views are looked up lazily, so lookups happen after
 * inflation, and cleanUp releases both image views through GlideImageLoader.
 */
package br.com.ralratro.cartolafc.club.comparison

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.extensions.ImageTextExtensions.setTextOrDefault
import app.ui.widget.GlideImageLoader
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.textcolor.CustomTextColorView
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import recycler.BaseItemView

internal class ClubsComparisonProViewHolder(context: Context) :
    BaseItemView<Pair<AthleteVO, AthleteVO>>(context) {

    /**
     * Home-side views use the layout's captain ids; the lazy lookups resolve on first access,
     * after init has inflated the layout into this view.
     */
    private val imageHouseAthlete by lazy { findViewById<AppCompatImageView>(R.id.image_athlete_captain) }
    private val textHouseAthleteName by lazy { findViewById<AppCompatTextView>(R.id.text_athlete_captain_name) }
    private val textHouseAthletePosition by lazy { findViewById<AppCompatTextView>(R.id.text_athlete_captain_position) }
    private val textHouseAthleteScore by lazy { findViewById<CustomTextColorView>(R.id.text_athlete_captain_score) }

    private val imageVisitingAthlete by lazy { findViewById<AppCompatImageView>(R.id.image_athlete_visiting) }
    private val textVisitingAthleteName by lazy { findViewById<AppCompatTextView>(R.id.text_athlete_visiting_name) }
    private val textVisitingAthletePosition by lazy { findViewById<AppCompatTextView>(R.id.text_athlete_visiting_position) }
    private val textVisitingAthleteScore by lazy { findViewById<CustomTextColorView>(R.id.text_athlete_visiting_score) }

    /**
     * The placeholder is resolved once per row and reused for both pictures.
     */
    private val drawableShield by lazy { AppCompatResources.getDrawable(context, R.drawable.placeholder_athlete) }

    init {
        View.inflate(context, R.layout.ccv_club_comparison_athlete_pro_item, this)
    }

    override fun bind(position: Int, item: Pair<AthleteVO, AthleteVO>) {
        // The first element is the home athlete and the second is the visiting one.
        val (houseAthlete, visitingAthlete) = item as Pair<AthleteVO, AthleteVO>

        // Visibility is decided before content is bound; a hidden side still has its views filled
        // below.
        houseAthlete.updateVisibility(textHouseAthleteName, textHouseAthletePosition, textHouseAthleteScore, imageHouseAthlete)
        visitingAthlete.updateVisibility(textVisitingAthleteName, textVisitingAthletePosition, textVisitingAthleteScore, imageVisitingAthlete)

        with(houseAthlete) {
            GlideImageLoader.loadImage(
                picture,
                drawableShield,
                imageHouseAthlete,
                false, false, true, true
            )
            setTextOrDefault(textHouseAthleteName, this.nickname)
            setTextOrDefault(textHouseAthletePosition, this.positionName)
            // Zero points is non-null and is shown formatted with the point suffix; only a null
            // value falls back to the no_score text.
            partialPoints?.let {
                textHouseAthleteScore.setFormattedValue(it, context.getString(R.string.text_point))
            } ?: kotlin.run {
                textHouseAthleteScore.setDefaultValue(R.string.no_score)
            }
        }

        with(visitingAthlete) {
            GlideImageLoader.loadImage(
                picture,
                drawableShield,
                imageVisitingAthlete,
                false, false, true, true
            )
            setTextOrDefault(textVisitingAthleteName, this.nickname)
            setTextOrDefault(textVisitingAthletePosition, this.positionName)
            partialPoints?.let {
                textVisitingAthleteScore.setFormattedValue(it, context.getString(R.string.text_point))
            } ?: kotlin.run {
                textVisitingAthleteScore.setDefaultValue(R.string.no_score)
            }
        }
    }

    // Hides the athlete's views when it has no nickname, score or position.
    private fun AthleteVO.updateVisibility(
        name: AppCompatTextView,
        position: AppCompatTextView,
        score: CustomTextColorView,
        picture: AppCompatImageView
    ) {
        // One field is enough: an athlete with no nickname or position but partialPoints = 0.0
        // stays visible, because zero is not null.
        val isValid = nickname.isNullOrEmpty().not() || partialPoints != null || positionName.isNullOrEmpty().not()
        val visibility = if (isValid) View.VISIBLE else View.GONE
        name.visibility = visibility
        position.visibility = visibility
        score.visibility = visibility
        score.visibility = visibility
        picture.visibility = visibility
    }

    /**
     * Both image views are cleared, so a reused row stops any earlier picture load for either
     * side.
     */
    override fun cleanUp() {
        GlideImageLoader.clearImage(imageHouseAthlete)
        GlideImageLoader.clearImage(imageVisitingAthlete)
    }
}
