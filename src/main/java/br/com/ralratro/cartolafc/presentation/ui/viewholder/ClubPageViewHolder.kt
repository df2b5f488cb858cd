/*
 * Shows one athlete's row on a club page: a name with a position label, partial points, a round
 * photo and an expandable list of child scouts. bind fills the header and then calls
 * setupRecyclerView, which refills the shared ChildScoutAdapter. Expansion is read from
 * AthleteVO.isExpanded, which sets both the arrow rotation and the list visibility. Clicks go to
 * the content root, and cleanUp cancels any pending photo download.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import java.util.Locale
import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.extensions.htmlText
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.ChildScoutAdapter
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView
import com.selvoro.cartolafc.common.ImageLoader

class ClubPageViewHolder(context: Context) : BaseViewHolder<AthleteVO>(context) {

    private val contentRoot by bindView<ConstraintLayout>(R.id.view_holder_club_page_content_root)
    private val imageViewPhoto by bindView<AppCompatImageView>(R.id.view_holder_club_page_image_view_photo)
    private val textViewName by bindView<AppCompatTextView>(R.id.view_holder_club_page_text_view_name)
    private val textPlayerPoints by bindView<CustomTextColorView>(R.id.view_holder_club_page_text_view_player_points)
    private val recyclerView by bindView<RecyclerView>(R.id.view_holder_club_page_recycler_view)
    private val headerIndicator by bindView<AppCompatImageView>(R.id.view_holder_club_page_image_view_arrow)

    /**
     * One adapter per holder, refilled on every bind.
     */
    private val childScoutAdapter = ChildScoutAdapter()

    init {
        inflate(context, R.layout.view_holder_club_page, this)
    }

    override fun bind(data: AthleteVO, position: Int) {
        textViewName.htmlText(
            with(context) {
                getString(
                    R.string.view_holder_club_page_name_and_position,
                    data.positionAbbreviation?.uppercase(Locale.getDefault()) ?: getString(R.string.empty_traces),
                    data.nickname
                )
            }
        )

        data.partialPoints?.let {
            textPlayerPoints.setValue(it.toDouble(), context.getString(R.string.double_value))
        }
        ?: run {
            textPlayerPoints.setDefaultValue(R.string.empty_traces)
        }


        ImageLoader.downloadImage(
            data.picture,
            AppCompatResources.getDrawable(context, R.drawable.vector_athlete_rounded_big),
            ImageLoader.circleTransform(),
            imageViewPhoto
        )

        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout stays put whether
        // or not there are scouts.
        headerIndicator.visibility = if (data.childScoutVOs.orEmpty().isNotEmpty()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        setupRecyclerView(data)
    }

    fun setupRecyclerView(data: AthleteVO) {
        recyclerView.apply {
            // Clearing before adding stops a recycled holder from showing the previous athlete's
            // scouts.
            childScoutAdapter.clear()
            childScoutAdapter.addAll(data.childScoutVOs)

            layoutManager = LinearLayoutManager(context)
            adapter = childScoutAdapter

            // The arrow turns to 90 degrees when expanded and 270 when collapsed. GONE removes the
            // list's space when collapsed.
            headerIndicator.rotation = if (data.isExpanded) 90f else 270f
            visibility = if (data.isExpanded) View.VISIBLE else View.GONE
        }
    }

    override fun click(onClickListener: View.OnClickListener) {
        contentRoot.setOnClickListener(onClickListener)
    }

    override fun cleanUp() {
        super.cleanUp()
        // Cancelling the download stops a late image from landing in a view that has been rebound
        // to another athlete.
        ImageLoader.cancelDownload(imageViewPhoto)
    }
}
