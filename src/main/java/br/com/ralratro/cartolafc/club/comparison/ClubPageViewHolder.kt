/*
 * Renders one athlete row: a position-and-nickname label parsed as HTML, the partial points or a
 * dash, a photo with a shield placeholder, and a nested list of child scouts. The expand indicator
 * appears only when the athlete has scouts. isExpanded, which the fragment's click handler
 * toggles, sets both the arrow rotation and whether the nested list is visible. Clicks are
 * attached to the body view, and cleanUp passes the photo view to GlideImageLoader.clearImage.
 */
package br.com.ralratro.cartolafc.club.comparison

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.textcolor.CustomTextColorView
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import app.ui.extensions.HtmlUtils
import app.ui.widget.GlideImageLoader

class ClubPageViewHolder(context: Context) : recycler.BaseItemView<AthleteVO>(context) {

    private val contentRoot by lazy { findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clubItemListClubBody) }

    private val imageViewPhoto by lazy { findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.clubItemListEscudoClube) }

    private val textViewName by lazy { findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.clubItemListTextViewClube) }

    private val textPlayerPoints by lazy { findViewById<CustomTextColorView>(R.id.clubItemListTextViewPoints) }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.childScoutRecyclerView) }

    private val headerIndicator by lazy { findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.clubItemListImageViewIndicatorIcon) }

    /**
     * Each holder keeps its own scout adapter, which is emptied and refilled on every bind.
     */
    private val childScoutAdapter by lazy { ChildScoutAdapter() }

    init {
        inflate(context, R.layout.item_club_list, this)
    }

    override fun bind(position: Int, vo: AthleteVO) {
        val context = context
        // Uppercases the position abbreviation, or falls back to the dash string when it is null.
        val positionText = (vo.positionAbbreviation?.uppercase()) ?: context.getString(R.string.text_default_dash)
        val athleteName = context.getString(R.string.text_player_athlete_name_cartoleta, positionText, vo.nickname)

        // API 24 and above go through HtmlUtils, while older devices use the single-argument
        // Html.fromHtml.
        textViewName.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    HtmlUtils.toSpanned(athleteName)
                else
                    Html.fromHtml(athleteName)

        // A null partialPoints shows the dash resource instead of a number.
        vo.partialPoints?.let {
            textPlayerPoints.setFormattedValue(it.toDouble(), context.getString(R.string.text_label_scout_withouth_preposition))
        } ?: textPlayerPoints.setDefaultValue(R.string.text_default_dash)

        var placeholder = ContextCompat.getDrawable(context, R.drawable.shield)

        GlideImageLoader.loadImage(vo.picture, placeholder, imageViewPhoto, true, false, true, false)

        // A null scout list counts as empty, so the indicator is hidden; INVISIBLE still reserves
        // its space in the layout.
        var showTitlesIndicator = !(vo.childScoutVOs ?: emptyList()).isEmpty()

        headerIndicator.visibility = if (!showTitlesIndicator)
            View.INVISIBLE
        else
            View.VISIBLE

        setupRecyclerView(vo)
    }

    /**
     * Routes the row's click to the body view, whose id the fragment checks before it toggles
     * expansion.
     */
    override fun setClickListener(listener: OnClickListener) {
        contentRoot.setOnClickListener(listener)
    }

    override fun cleanUp() {
        GlideImageLoader.clearImage(imageViewPhoto)
    }

    fun setupRecyclerView(vo: AthleteVO) {

        recyclerView.apply {
            childScoutAdapter.apply {
                // Clearing first stops a recycled holder from keeping the previous athlete's
                // scouts.
                clear()
                addAll(vo.childScoutVOs)
            }

            layoutManager = LinearLayoutManager(context)

            adapter = childScoutAdapter

            // Expanded rows rotate the arrow to 90 degrees and show the list. Collapsed rows use
            // 270 degrees and GONE, so the nested list takes no space.
            headerIndicator.rotation = if (vo.isExpanded) 90f else 270f

            visibility = if (vo.isExpanded) View.VISIBLE else View.GONE
        }
    }
}
