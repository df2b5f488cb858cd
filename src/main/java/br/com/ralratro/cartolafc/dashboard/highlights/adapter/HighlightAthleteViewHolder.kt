/*
 * Fills one athlete highlight card. The element's highlightType chooses a layout: 1111, 2222 and
 * 3333 show a type icon and label, while 4444 shows a rank and a picks count. Points, name, the
 * position and club line, and both images are then set for every bind, and an accessibility
 * description is built for every type except 4444. Views are looked up lazily from the layout
 * inflated in init, so a recycled holder can bind many times. The highlightTypeText chosen in the
 * when is read again for accessibility, and cleanUp hands both images to Porter.clear.
 */
package br.com.ralratro.cartolafc.dashboard.highlights.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.athlete.CustomViewPoints
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import drawables.DrawableResources
import imageloading.Porter
import java.util.Locale
import textformat.Typer
import textsetter.Composer
import viewholder.BaseViewHolder

internal class HighlightAthleteViewHolder(context: Context) :
    BaseViewHolder<AthleteVO>(context) {

    /**
     * Each view is found by id on first access and then cached. This depends on init having
     * already inflated the card layout into this holder.
     */
    private val imageViewPhoto: AppCompatImageView by lazy {
        findViewById<AppCompatImageView>(
            R.id.item_highlight_card_carousel_imageview_photo
        )
    }
    private val imageViewClub: AppCompatImageView by lazy {
        findViewById<AppCompatImageView>(
            R.id.item_highlight_card_carousel_imageview_club
        )
    }
    private val imageViewType: AppCompatImageView by lazy {
        findViewById<AppCompatImageView>(
            R.id.item_highlight_card_carousel_imageview_type
        )
    }
    private val textViewPosition: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(
            R.id.item_highlight_card_carousel_textview_position
        )
    }
    private val textViewPickedQuantity: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(
            R.id.item_highlight_card_carousel_textview_pickedQuantity
        )
    }
    private val textViewType: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(
            R.id.item_highlight_card_carousel_textview_type
        )
    }
    private val textViewAthleteName: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(
            R.id.item_highlight_card_carousel_textview_athlete_name
        )
    }
    private val textViewPositionAbbreviationAndClubName: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.item_highlight_card_carousel_textview_positionAbbreviationAndClubName)
    }
    private val customViewPoints: CustomViewPoints by lazy {
        findViewById<CustomViewPoints>(
            R.id.item_highlight_card_carousel_customviewpoints
        )
    }
    private val groupScored: Group by lazy {
        findViewById<Group>(
            R.id.item_highlight_card_carousel_group_scored
        )
    }
    private val groupMisaRio: Group by lazy {
        findViewById<Group>(
            R.id.item_highlight_card_carousel_group_misaRio
        )
    }

    init {
        // Inflates the card layout and attaches it to this holder, which gives the lazy lookups
        // above something to resolve against.
        View.inflate(context, 2131559081, this)
    }

    override fun bind(position: Int, element: AthleteVO) {

        // Set by the 1111, 2222 and 3333 branches and read again by the accessibility block. The
        // 4444 branch leaves it unset and skips that block.
        lateinit var highlightTypeText: String

        when (element.highlightType) {
            // Unlike 2222 and 3333, the label shown here is a separate string from
            // highlightTypeText. This type also gets the compact, scaled points display further
            // down.
            1111 -> {

                // Texto
                highlightTypeText = context.getString(2132018897)

                // Visibilidade dos controles
                textViewPosition.visibility = GONE
                groupMisaRio.visibility = GONE
                imageViewType.visibility = VISIBLE
                groupScored.visibility = VISIBLE

                // Recursos quaisquer
                imageViewType.setPadding(0, 0, 0, 0)
                imageViewType.setImageResource(2131231726)
                imageViewType.background = null
                textViewType.text = context.getString(2132018896)
            }
            // 2222 and 3333 differ only in their text and icon resource. Both pad the icon by the
            // same dimension and use the same background.
            2222 -> {

                // Texto
                highlightTypeText = context.getString(2132018898)

                // Visibilidade dos controles
                imageViewType.visibility = VISIBLE
                groupScored.visibility = VISIBLE
                textViewPosition.visibility = GONE
                groupMisaRio.visibility = GONE

                // Recursos quaisquer
                val dpSizeResourceId = 2131166301
                val dp =
                    this.resources.getDimensionPixelSize(dpSizeResourceId)
                imageViewType.setPadding(dp, dp, dp, dp)
                val athleteHighlightResIcon = 2131232600
                val athleteHighlightResBackground = 2131232437
                imageViewType.setImageResource(athleteHighlightResIcon)
                imageViewType.setBackgroundResource(athleteHighlightResBackground)
                textViewType.text = highlightTypeText
            }
            3333 -> {

                // Texto
                highlightTypeText = context.getString(2132018899)

                // Visibilidade dos controles
                imageViewType.visibility = VISIBLE
                groupScored.visibility = VISIBLE
                textViewPosition.visibility = GONE
                groupMisaRio.visibility = GONE

                // Recursos quaisquer
                val dpSizeResourceId = 2131166301
                val dp =
                    this.resources.getDimensionPixelSize(dpSizeResourceId)
                imageViewType.setPadding(dp, dp, dp, dp)
                val athleteHighlightResIcon = 2131232599
                val athleteHighlightResBackground = 2131232437
                imageViewType.setImageResource(athleteHighlightResIcon)
                imageViewType.setBackgroundResource(athleteHighlightResBackground)
                textViewType.text = highlightTypeText
            }
            // The ranked layout swaps the type icon and scored group for a position label and the
            // picks count.
            4444 -> {
                val pickedQuantity = element.picks

                // Visibilidade dos controles
                textViewPosition.visibility = VISIBLE
                groupMisaRio.visibility = VISIBLE
                imageViewType.visibility = GONE
                groupScored.visibility = GONE
                // The position is shown 1-based, so the first item, at position 0, is labelled
                // with 1.
                textViewPosition.text =
                    context.getString(2132018901, position + 1)
                textViewPickedQuantity.text = pickedQuantity.toString()
            }
        }

        // Pontuação
        customViewPoints.apply {
            // Compact mode applies only to 1111. It is the only mode that multiplies the shown
            // value by 1.5.
            isCompact = element.highlightType == 1111
            points = element.pointsNum
            textViewPoints.setTextSize(pointsTextSize)
            val currentPoints = points
            // In compact mode the sign picks the trend icon, with zero getting the third one. The
            // base value is shown as is and the main figure is scaled: 4 shows 4 as base and 6 as
            // main, and -2 shows -3. Null points hide the trend icon and base value and show the
            // default string instead.
            if (isCompact) {
                if (currentPoints != null) {
                    imageViewTrend.visibility = VISIBLE
                    imageViewTrend.setImageResource(
                        if (currentPoints > 0.0) 2131231722 else if (currentPoints < 0.0) 2131231720 else 2131231721
                    )
                    textViewBasePoints.visibility = VISIBLE
                    textViewBasePoints.text =
                        String.format(Locale.ENGLISH, context.getString(2132017780), currentPoints)
                    textViewPoints.setPoints(currentPoints * 1.5, context.getString(2132017780))
                } else {
                    imageViewTrend.visibility = GONE
                    textViewBasePoints.visibility = GONE
                    textViewPoints.setDefaultValue(2132017953)
                }
            } else {
                // Outside compact mode the trend icon and base value are hidden, and the points
                // are shown unscaled.
                imageViewTrend.visibility = GONE
                textViewBasePoints.visibility = GONE
                if (currentPoints != null) {
                    textViewPoints.setPoints(currentPoints, context.getString(2132017780))
                } else {
                    textViewPoints.setDefaultValue(2132017953)
                }
            }
        }

        // Nome do Atleta
        Typer.set(textViewAthleteName, element.nickname)

        // Posição e Clube
        val positionType = element.positionAbbreviation?.uppercase(
            Locale.getDefault()
        ) ?: context.getString(2132017953)
        val positionAbbreviationAndClubName =
            context.getString(2132018895, positionType, element.clubName)
        Composer.set(
            textViewPositionAbbreviationAndClubName, positionAbbreviationAndClubName
        )

        // Imagem do Atleta
        val athleteHighlightPlaceholder =
            DrawableResources.getDrawable(context, 2131232539)
        // The player photo passes isAthleteImage true and the club shield passes false. Both
        // placeholders are fetched again on each bind.
        Porter.setFromElravex(
            imagePath = element.picture,
            placeholder = athleteHighlightPlaceholder,
            imageView = imageViewPhoto,
            isAthleteImage = true
        )

        // Imagem do Clube
        val athleteHighlightPlaceholderClub =
            DrawableResources.getDrawable(context, 2131232592)
        Porter.setFromElravex(
            imagePath = element.shield,
            placeholder = athleteHighlightPlaceholderClub,
            imageView = imageViewClub,
            isAthleteImage = false
        )

        // Acessibilidade
        if (element.highlightType != 4444) {
            val description = context.getString(
                2132018903,
                element.nickname,
                element.positionName,
                element.clubName,
                highlightTypeText
            )
            val highlightType = element.highlightType
            val partialPoints = element.partialPoints
            val emptyPointsDescription = context.getString(2132018904)
            val additionalDescription = partialPoints?.let {
                context.getString(
                    2132018905,
                    if (highlightType == 1111) it * 1.5f else it
                )
            } ?: emptyPointsDescription

            this.contentDescription = description + additionalDescription
        }
    }

    /**
     * Gives both image views filled in bind to Porter.clear, so they can be released when the
     * holder is cleaned up.
     */
    override fun cleanUp() {
        Porter.clear(imageViewPhoto)
        Porter.clear(imageViewClub)
    }
}
