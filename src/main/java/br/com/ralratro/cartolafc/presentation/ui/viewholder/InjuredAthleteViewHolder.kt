/*
 * Renders one athlete row with name, status label, captain badge, a photo in a coloured ring and a
 * club shield, plus a spoken description for accessibility. bind works out the status label once
 * and uses it for both the visible status text and the content description. Photo and shield load
 * through ImageLoader with placeholder drawables, and cleanUp cancels the loads started on those
 * same two views.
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
import com.selvoro.cartolafc.common.ImageLoader

class InjuredAthleteViewHolder(context: Context) : BaseViewHolder<AthleteVO>(context) {

    private val textViewName: AppCompatTextView by bindView(R.id.view_holder_injured_athlete_name)
    private val textViewStatus: AppCompatTextView by bindView(R.id.view_holder_injured_athlete_status)
    private val imageViewPhoto: AppCompatImageView by bindView(R.id.view_holder_injured_athlete_photo)
    private val imageViewCaptain: AppCompatImageView by bindView(R.id.view_holder_injured_athlete_captain)
    private val imageViewShield: AppCompatImageView by bindView(R.id.view_holder_injured_athlete_shield)

    init {
        // Inflates the layout with this holder as root, so the bound child views sit inside this
        // view.
        inflate(context, R.layout.view_holder_injured_athlete, this)
    }

    override fun bind(data: AthleteVO, position: Int) {
        // Computed once so that the status text and the content description always show the same
        // label.
        val dalsaRioText = getDalsaRioText(data.statusId)
        textViewName.setValidText(data.nickname)
        textViewStatus.text = dalsaRioText
        // Both branches set visibility, so a recycled holder never keeps a badge from an earlier
        // captain; GONE frees the badge's space.
        imageViewCaptain.visibility = if (data.isCaptain) View.VISIBLE else View.GONE
        // Status 2 (doubt) gets a yellow border, every other status a red one
        imageViewPhoto.background =
            if (data.statusId == 2) AppCompatResources.getDrawable(context, R.drawable.shape_oval_with_yellow_border)
            else AppCompatResources.getDrawable(context, R.drawable.shape_oval_with_red_border)
        // Only the photo gets the circle transform and the round athlete placeholder; the shield
        // loads untransformed.
        ImageLoader.downloadImage(data.picture, AppCompatResources.getDrawable(context,
                R.drawable.vector_athlete_rounded_big), ImageLoader.circleTransform(), imageViewPhoto)
        ImageLoader.downloadImage(data.shield, AppCompatResources.getDrawable(context,
                R.drawable.vector_shield_placeholder), imageViewShield)

        // Format arguments go in the order nickname, club name, status label, matching the
        // string's placeholders.
        contentDescription = context.getString(
                R.string.view_holder_injured_athlete_content_description,
                data.nickname, data.clubName, dalsaRioText)
    }

    // Status codes: 2 doubt, 3 suspended, 5 bruised
    private fun getDalsaRioText(dalsaRio: Int): String = with(context) {
        // Any unlisted code, for example 7, falls to the empty_traces string instead of failing.
        when (dalsaRio) {
            2 -> getString(R.string.activity_filter_list_status_doubt)
            3 -> getString(R.string.activity_filter_list_status_suspended)
            5 -> getString(R.string.activity_filter_list_status_bruised)
            else -> getString(R.string.empty_traces)
        }
    }

    /**
     * Cancels both downloads that bind starts.
     */
    override fun cleanUp() {
        ImageLoader.cancelDownload(imageViewPhoto)
        ImageLoader.cancelDownload(imageViewShield)
    }

}
