/*
 * Fills the dashboard profile card from team and market state held by the `Elravex_` instance, not
 * from the bound item. `bind` sets the pictures, the names and the pro badge. It then chooses
 * between two meanings for the two value slots from the market status: partial score and scored
 * athletes, or last points and heritage. Each branch also writes matching accessibility
 * descriptions on the slot containers. `cleanUp` is passed on to the profile picture view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.common.TextUtils
import br.com.ralratro.cartolafc.extensions.bindView
import com.selvoro.cartolafc.extensions.setValidText
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView

import com.selvoro.cartolafc.coreview.view.CustomViewProfile

import java.util.Locale

class DashboardProfileViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {

    /**
     * Looked up lazily, so the instance is fetched on first use and reused after that.
     */
    private val elravex by lazy { Elravex_.getInstance_(context) }

    private val contentRoot: ConstraintLayout by bindView(R.id.view_holder_dashboard_profile_content_root)
    private val customViewProfile: CustomViewProfile by bindView(R.id.view_holder_dashboard_profile_custom_view_profile)
    private val imageViewBadgePro: AppCompatImageView by bindView(R.id.view_holder_dashboard_profile_image_view_badge_pro)
    private val textViewTeamName: AppCompatTextView by bindView(R.id.view_holder_dashboard_profile_text_view_team_name)
    private val textViewUsername: AppCompatTextView by bindView(R.id.view_holder_dashboard_profile_text_view_team_username)

    private val textViewHeritageLabel: AppCompatTextView by bindView(R.id.view_holder_dashboard_profile_text_view_heritage)
    private val textViewHeritageValue: AppCompatTextView by bindView(R.id.view_holder_dashboard_profile_text_view_heritage_value)
    private val contentFirstValue: LinearLayoutCompat by bindView(R.id.view_holder_dashboard_profile_content_heritage)

    private val textViewPointsLabel: AppCompatTextView by bindView(R.id.view_holder_dashboard_profile_text_view_last_points)
    private val textViewPointsValue: CustomTextColorView by bindView(R.id.view_holder_dashboard_profile_text_view_last_points_value)
    private val contentSecondValue: LinearLayoutCompat by bindView(R.id.view_holder_dashboard_profile_content_points)

    init {
        inflate(context, R.layout.view_holder_dashboard_profile, this)
    }

    override fun bind(data: DashboardItemVO, position: Int) {
        // `data` is not read. Every value comes from `elravex` at the moment of the call, so
        // rebinding picks up its current state.
        val myTeamVO = elravex.myTeamVO
        val marketStatusVO = elravex.marketStatusVO
        // A null market status counts as open, so the open branch is the fallback. Only a status
        // equal to 2 takes the branch the code calls closed.
        val isMarketClosed =
            marketStatusVO != null && (marketStatusVO.marketStatus == 2)
        val teamVO: TeamVO? = myTeamVO?.teamVO

        // Both pictures are assigned before `bindViews` runs. With no team, both are null.
        customViewProfile.shield = teamVO?.shieldPicture
        customViewProfile.photo = teamVO?.profilePicture
        customViewProfile.bindViews()
        textViewTeamName.setValidText(teamVO?.teamName)
        textViewUsername.setValidText(teamVO?.playerName)

        // `INVISIBLE` rather than `GONE` keeps the badge's space in the layout whether or not the
        // team is pro.
        imageViewBadgePro.visibility = if (teamVO != null && teamVO.isPro) View.VISIBLE else View.INVISIBLE

        if (isMarketClosed) {
            setupAccessibilityWhenMarketIsClosed(teamVO?.teamPartial, teamVO?.scoredAthletes)
            textViewPointsLabel.text = context.getString(R.string.partial)
            textViewHeritageLabel.text = context.getString(R.string.scored_athlete)
            // A missing partial shows the `empty_traces` string in place of a formatted number.
            teamVO?.teamPartial?.let {
                textViewPointsValue.setValue(it, context.getString(R.string.decimal_value))
            } ?: run {
                textViewPointsValue.setDefaultValue(R.string.empty_traces)
            }
            textViewHeritageValue.text = TextUtils.scoredAthlete(context, teamVO?.scoredAthletes)
        } else {
            setupAccessibilityWhenMarketIsOpened(myTeamVO?.points, myTeamVO?.heritage)
            textViewPointsLabel.text = context.getString(R.string.view_dashboard_profile_last_points_label)
            textViewHeritageLabel.text = context.getString(R.string.patrimony)
            // `Locale.ENGLISH` keeps the number format independent of the device locale.
            val points = myTeamVO?.points?.let {
                String.format(Locale.ENGLISH, context.getString(R.string.decimal_value), it)
            } ?: run {
                context.getString(R.string.empty_traces)
            }

            // Here the points arrive preformatted as text. The closed branch instead passes the
            // raw number and the pattern to `setValue`.
            textViewPointsValue.setDefaultValue(points)
            val text = myTeamVO?.heritage?.let {
                String.format(Locale.ENGLISH, context.getString(R.string.cs_value), it)
            } ?: context.getString(R.string.empty_traces)
            textViewHeritageValue.text = text
        }
    }

    /**
     * Null values become 0.0 so the descriptions still format. A screen reader then hears zero
     * while the screen shows the `empty_traces` string.
     */
    private fun setupAccessibilityWhenMarketIsOpened(points: Double?, heritage: Double?) {
        contentFirstValue.contentDescription = context.getString(
            R.string.view_dashboard_content_description_last_points,
            points ?: 0.0
        )
        contentSecondValue.contentDescription = context.getString(
            R.string.view_dashboard_content_description_heritage,
            heritage ?: 0.0
        )
    }

    /**
     * The count is passed twice: once to pick the plural form and once as the format argument. For
     * example, 1 picks the singular form. A null count becomes 0.
     */
    private fun setupAccessibilityWhenMarketIsClosed(teamPartial: Double?, scoredAthletes: Int?) {
        val scoredAthletes = scoredAthletes ?: 0
        contentFirstValue.contentDescription = context.getString(
            R.string.view_dashboard_content_description_partial,
            teamPartial ?: 0.0
        )
        contentSecondValue.contentDescription = context.resources.getQuantityString(
            R.plurals.view_dashboard_content_description_scored_athletes,
            scoredAthletes,
            scoredAthletes
        )
    }

    override fun click(onClickListener: View.OnClickListener) {
        contentRoot.setOnClickListener(onClickListener)
    }

    override fun cleanUp() {
        // Only the profile picture view is cleaned up. The other child views keep their values
        // until the next `bind`.
        customViewProfile.cleanUp()
    }
}
