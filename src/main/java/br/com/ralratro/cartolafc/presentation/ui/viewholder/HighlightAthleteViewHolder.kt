/*
 * Fills a card for one highlighted athlete, switching icon, labels and visible groups by highlight
 * type. Each manage method sets visibility of all four toggled views, so a reused card never keeps
 * the layout of a previous type. After the branch, bind sets the shared fields: points, name,
 * position and club line, photo and shield. It builds an accessibility description for every type
 * but most picked. cleanUp cancels both image loads.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import java.util.Locale
import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.ViewsUtils
import br.com.ralratro.cartolafc.extensions.bindView
import com.selvoro.cartolafc.extensions.setValidText
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPoints
import com.selvoro.cartolafc.common.ImageLoader

class HighlightAthleteViewHolder(context: Context) : BaseViewHolder<AthleteVO>(context) {

    private val imageViewPhoto: AppCompatImageView by bindView(R.id.custom_view_highlight_athlete_image_view_photo)
    private val imageViewClub: AppCompatImageView by bindView(R.id.custom_view_highlight_athlete_image_view_club)
    private val imageViewType: AppCompatImageView by bindView(R.id.custom_view_highlight_athlete_image_view_type)
    private val textViewPosition: AppCompatTextView by bindView(R.id.custom_view_highlight_athlete_text_view_position)
    private val textViewPickedQuantity: AppCompatTextView by bindView(R.id.custom_view_highlight_athlete_text_view_picked_quantity)
    private val textViewType: AppCompatTextView by bindView(R.id.custom_view_highlight_athlete_text_view_type)
    private val textViewAthleteName: AppCompatTextView by bindView(R.id.custom_view_highlight_athlete_text_view_athlete_name)
    private val textViewPositionAbbreviationAndClubName: AppCompatTextView by bindView(R.id.custom_view_highlight_athlete_text_view_position_abbreviation_athlete_points)
    private val customViewPoints: CustomViewPoints by bindView(R.id.custom_view_highlight_athlete_points)
    private val groupScored: Group by bindView(R.id.custom_view_highlight_athlete_scored_group)
    /**
     * Group shown only for the most-picked type, holding rank and pick count.
     */
    private val groupMisaRio: Group by bindView(R.id.custom_view_highlight_athlete_most_picked_group)

    init {
        inflate(context, R.layout.view_holder_highlight_athlete, this)
    }

    override fun bind(data: AthleteVO, position: Int) {
        // Assigned only in the captain, highest and lowest branches, and read only when the type
        // is not most picked.
        lateinit var highlightTypeText: String

        // Highlight types: 1111 captain, 2222 highest score, 3333 lowest score, 4444 most picked
        when (data.highlightType) {
            1111 -> {
                highlightTypeText = context.getString(R.string.view_holder_highlight_athlete_captain_content_description)
                manageCaptainType()
            }
            2222 -> {
                highlightTypeText = context.getString(R.string.view_holder_highlight_athlete_highest_score)
                manageHighestScoreType(highlightTypeText)
            }
            3333 -> {
                highlightTypeText = context.getString(R.string.view_holder_highlight_athlete_lowest_score)
                manageLowestScoreType(highlightTypeText)
            }
            4444 -> {
                manageMisaRioType(position, data.picks)
            }
        }

        // Marks the points view as captain only for type 1111.
        customViewPoints
            .isCaptain(data.highlightType == 1111)
            .points(data.partialPoints)
            .build()

        textViewAthleteName.setValidText(data.nickname)

        // A null abbreviation falls back to the placeholder string; otherwise it is upper-cased
        // with the default locale.
        val positionAbbreviation = data.positionAbbreviation?.uppercase(Locale.getDefault())
            ?: context.getString(R.string.empty_traces)

        // The formatted string is passed on as HTML, so the placeholder can carry markup.
        ViewsUtils.htmlText(
            context.getString(
                R.string.view_holder_highlight_athlete_abreviation_club_name_placeholder,
                positionAbbreviation,
                data.clubName
            ),
            textViewPositionAbbreviationAndClubName
        )
        // Shows the rounded athlete drawable until the photo loads, cropped to a circle.
        ImageLoader.downloadImage(
            data.picture,
            AppCompatResources.getDrawable(context, R.drawable.vector_athlete_rounded_big),
            ImageLoader.circleTransform(),
            imageViewPhoto
        )
        // Club shield uses its own placeholder and no transform.
        ImageLoader.downloadImage(
            data.shield,
            AppCompatResources.getDrawable(context, R.drawable.vector_shield_placeholder),
            imageViewClub
        )

        // Most-picked cards get no combined description; the else branch clears it so a reused
        // view keeps no stale text.
        if (data.highlightType != 4444) {
            contentDescription = StringBuilder()
                .append(
                    context.getString(
                        R.string.view_holder_highlight_content_description,
                        data.nickname,
                        data.positionName,
                        data.clubName,
                        highlightTypeText
                    )
                )
                .append(
                    getPointsContentDescription(
                        data.highlightType,
                        data.partialPoints
                    )
                )
                .toString()

        } else {
            contentDescription = null
        }
    }

    /**
     * Shows a one-based rank, so adapter position 0 reads as 1, plus the raw pick count.
     */
    private fun manageMisaRioType(position: Int, picks: Int) {
        textViewPosition.visibility = View.VISIBLE
        groupMisaRio.visibility = View.VISIBLE
        imageViewType.visibility = View.GONE
        groupScored.visibility = View.GONE
        this.textViewPosition.text = context.getString(
            R.string.view_holder_highlight_athlete_picked_position,
            position + 1
        )
        this.textViewPickedQuantity.text = picks.toString()

    }

    /**
     * Padding and background are cleared because the score types add both to the same image view.
     */
    private fun manageCaptainType() {
        textViewPosition.visibility = View.GONE
        groupMisaRio.visibility = View.GONE
        imageViewType.visibility = View.VISIBLE
        groupScored.visibility = View.VISIBLE

        imageViewType.setPadding(0, 0, 0, 0)
        imageViewType.setImageResource(R.drawable.ic_captain_rounded)
        imageViewType.background = null
        this.textViewType.text = context.getString(R.string.view_holder_highlight_athlete_captain)
    }

    private fun manageLowestScoreType(highlightTypeText: String) {
        textViewPosition.visibility = View.GONE
        groupMisaRio.visibility = View.GONE
        imageViewType.visibility = View.VISIBLE
        groupScored.visibility = View.VISIBLE

        // Eight-spacing padding on all sides sits the thumb icon inside the white-bordered oval.
        val padding = resources.getDimensionPixelSize(R.dimen.spacings_eight)
        imageViewType.setPadding(padding, padding, padding, padding)
        imageViewType.setImageResource(R.drawable.vector_thumbs_down)
        imageViewType.setBackgroundResource(R.drawable.shape_oval_with_white_border)
        this.textViewType.text = highlightTypeText
    }

    private fun manageHighestScoreType(highlightTypeText: String) {
        textViewPosition.visibility = View.GONE
        groupMisaRio.visibility = View.GONE
        imageViewType.visibility = View.VISIBLE
        groupScored.visibility = View.VISIBLE

        val padding = resources.getDimensionPixelSize(R.dimen.spacings_eight)
        imageViewType.setPadding(padding, padding, padding, padding)
        imageViewType.setImageResource(R.drawable.vector_thumbs_up)
        imageViewType.setBackgroundResource(R.drawable.shape_oval_with_white_border)
        this.textViewType.text = highlightTypeText
    }

    /**
     * Stops pending loads into the photo and shield views before the card is reused.
     */
    override fun cleanUp() {
        ImageLoader.cancelDownload(imageViewPhoto)
        ImageLoader.cancelDownload(imageViewClub)
    }

    /**
     * Null points give the invalid-points text. Otherwise the captain string gets double points,
     * so 7.5 becomes 15.0, and other types get the raw value.
     */
    private fun getPointsContentDescription(highlightType: Int, points: Double?): String {
        var contentDescription = context.getString(R.string.view_holder_highlight_content_description_points_invalid)
        points?.let {
            // Captain points count double
            contentDescription = context.getString(
                if (highlightType == 1111) {
                    R.string.view_holder_highlight_content_description_captain_points_valid
                } else {
                    R.string.view_holder_highlight_content_description_points_valid
                },
                if (highlightType == 1111) it * 2 else it
            )
        }
        return contentDescription
    }
}
