/*
 * Binds a dashboard card that shows the user's team status for the current round. An integer
 * status code picks the description, the illustration and the button style. MISSING and COMPLETE
 * always give an enabled white-on-solid button. NEVER_MOUNTED tags the button and enables it only
 * when data.isWarnEnable() is true, with an outlined style when it is disabled. The button tag
 * lets the shared click listener tell the NEVER_MOUNTED case apart.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class DashboardTeamStatusViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {
    /**
     * Has source retention only, so it is dropped at compile time and is not applied anywhere in
     * the code shown.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TeamStatus

    init {
        inflate(getContext(), R.layout.view_holder_dashboard_team_status, this)
    }

    override fun bind(data: DashboardItemVO, position: Int) {
        textViewRound.text = context.getString(R.string.round_status, data.marketStatusVO.currentRound)

        // A status other than the three constants matches no branch, so the description, image and
        // button keep the state of the previous bind.
        when (data.teamStatus) {
            MISSING -> {
                textViewDescription.text = context.getString(R.string.view_dashboard_team_status_missing_description)
                imageViewTeam.setImageResource(R.drawable.vector_missing_team)
                customButton.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    text = context.getString(R.string.view_dashboard_team_status_missing_button)
                    // Clears any NEVER_MOUNTED_TAG left on this reused button, so the click
                    // listener does not treat this card as never mounted.
                    tag = null
                    setEnabled(true)
                    setBackgroundResource(R.drawable.ripple_red)
                }
            }

            COMPLETE -> {
                textViewDescription.text = context.getString(R.string.view_dashboard_team_status_complete_description)
                imageViewTeam.setImageResource(R.drawable.vector_complete_team)
                customButton.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    text = context.getString(R.string.view_dashboard_team_status_complete_button)
                    // Same reset as in MISSING, because the button may still carry the tag from an
                    // earlier NEVER_MOUNTED bind.
                    tag = null
                    setEnabled(true)
                    setBackgroundResource(R.drawable.ripple_green)
                }
            }

            NEVER_MOUNTED -> {
                textViewDescription.text = context.getString(R.string.view_dashboard_team_status_never_mounted_description)
                imageViewTeam.setImageResource(R.drawable.vector_never_mounted_team)
                customButton.apply {
                    // Set before the enabled check so the click listener can identify this state
                    // whether or not the button is enabled.
                    tag = NEVER_MOUNTED_TAG
                    setEnabled(data.isWarnEnable())
                    // Reads back the value just set to pick between the filled style and the
                    // outlined disabled style.
                    if (isEnabled) {
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        text = context.getString(R.string.view_dashboard_team_status_never_mounted_button)
                        setBackgroundResource(R.drawable.ripple_green)
                    } else {
                        // The disabled look uses green text on a green outline instead of white
                        // text on a solid background.
                        setTextColor(ContextCompat.getColor(context, R.color.green_01_100))
                        text = context.getString(R.string.view_dashboard_team_status_never_mounted_button_disabled)
                        setBackgroundResource(R.drawable.ripple_outline_green)
                    }
                }
            }
        }
    }

    override fun click(onClickListener: View.OnClickListener) {
        customButton.setOnClickListener(onClickListener)
    }

    private val textViewRound: AppCompatTextView by bindView(R.id.view_holder_dashboard_team_status_round)

    private val textViewDescription: AppCompatTextView by bindView(R.id.view_holder_dashboard_team_status_description)

    private val imageViewTeam: AppCompatImageView by bindView(R.id.view_holder_dashboard_team_status_image)

    private val customButton: CustomButton by bindView(R.id.view_holder_dashboard_team_status_button)

    /**
     * Status codes compared in bind, plus the tag placed on the button for the NEVER_MOUNTED
     * state.
     */
    companion object {
        const val COMPLETE = 1010
        const val MISSING = 1111
        const val NEVER_MOUNTED = 2222
        const val NEVER_MOUNTED_TAG = "NEVER_MOUNTED_TAG"
    }
}
