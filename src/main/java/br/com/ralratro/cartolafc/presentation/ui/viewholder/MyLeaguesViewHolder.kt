/*
 * Renders one LeagueVO as a row in a list of leagues. bind uses the numeric type code to choose
 * the image, the member line, the phase line and the type label, then syncs the without-captain
 * flag. fillTotalMembersWithStatus and recoverPrivacy build the member text from a privacy code, a
 * count and a flag, while recoverPhaseType turns a phase letter into a label. Views are found
 * through bindView once init has inflated the layout. click sends one listener to the row and both
 * buttons, and cleanUp cancels the photo's image load.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import java.util.Locale
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.TextUtils
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton
import com.selvoro.cartolafc.common.ImageLoader

class MyLeaguesViewHolder(context: Context) : BaseViewHolder<LeagueVO>(context) {

    /**
     * Views are found by id in the layout inflated in init. groupButtons is a ConstraintLayout
     * Group, so one visibility call on it shows or hides the accept and decline buttons together.
     */
    private val imageViewPhoto: AppCompatImageView by bindView(R.id.view_holder_my_leagues_image_view_photo)
    private val textViewName: AppCompatTextView by bindView(R.id.view_holder_my_leagues_text_view_name)
    private val textViewType: AppCompatTextView by bindView(R.id.view_holder_my_leagues_text_view_league_type)
    private val textViewPhase: AppCompatTextView by bindView(R.id.view_holder_my_leagues_text_view_phase)
    private val textViewMembers: AppCompatTextView by bindView(R.id.view_holder_my_leagues_text_view_members)
    private val buttonDecline: CustomImageButton by bindView(R.id.view_holder_my_leagues_button_decline)
    private val buttonAccept: CustomImageButton by bindView(R.id.view_holder_my_leagues_button_accept)
    private val groupButtons: Group by bindView(R.id.view_holder_my_leagues_group_buttons)
    private val viewContentRoot: View by bindView(R.id.view_holder_my_leagues_content_root)
    private val withoutCaptainFlag: View by bindView(R.id.withoutCaptainFlag)

    /**
     * Resolved once, on first use, and reused across binds. It is passed to
     * ImageLoader.downloadImage along with imageStreamer for the types labelled CLASSIC.
     */
    private val drawableStreamer: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.vector_streamer
        )
    }
    /**
     * The same lazy lookup, done once per holder, paired with imageCup for the two types labelled
     * KNOCKOUT.
     */
    private val drawableCup: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.vector_cup
        )
    }

    /**
     * Inflates the layout into this holder so that the ids read by the bindView fields exist.
     */
    init {
        inflate(context, R.layout.view_holder_my_leagues, this)
    }

    /**
     * Each matched branch loads the photo, fills the member text, sets the type label and decides
     * the phase line. Branches differ in which image and count they use and whether privacy and
     * the captain suffix reach the member text. For example, type 8282 uses imageCup, data.members
     * and data.privacy, and shows KNOCKOUT with no phase line.
     */
    override fun bind(data: LeagueVO, position: Int) {
        textViewName.text = TextUtils.validText(context, data.name)

        // There is no else branch. For an unmatched type, the image, member line, phase and type
        // label keep whatever a previous bind set; only the accept/decline group and the captain
        // flag below are updated.
        groupButtons.setVisibility(View.GONE)
        when (data.type) {
            // The count comes from totalTeamsOnLeague instead of members, and privacy is passed as
            // null, so the member text has no status prefix.
            4523 -> {
                ImageLoader.downloadImage(
                    data.imageStreamer,
                    drawableStreamer,
                    imageViewPhoto
                )
                fillTotalMembersWithStatus(
                    context = context,
                    members = data.totalTeamsOnLeague,
                    privacy = null,
                    hasWithoutCaptainFlag = data.isWithoutCaptain
                )
                // Only this branch shows the accept/decline group.
                groupButtons.setVisibility(View.VISIBLE)
                textViewPhase.setVisibility(View.GONE)
                showType(CLASSIC)
            }

            8282 -> {
                ImageLoader.downloadImage(
                    data.imageCup,
                    drawableCup,
                    imageViewPhoto
                )

                fillTotalMembersWithStatus(
                    context = context,
                    members = data.members,
                    privacy = data.privacy,
                    hasWithoutCaptainFlag = data.isWithoutCaptain
                )

                textViewMembers.setVisibility(View.VISIBLE)
                textViewPhase.setVisibility(View.GONE)
                showType(KNOCKOUT)
            }

            6451 -> {
                ImageLoader.downloadImage(
                    data.imageStreamer,
                    drawableStreamer,
                    imageViewPhoto
                )
                fillTotalMembersWithStatus(
                    context = context,
                    members = data.members,
                    privacy = data.privacy,
                    hasWithoutCaptainFlag = data.isWithoutCaptain
                )

                textViewMembers.setVisibility(View.VISIBLE)
                textViewPhase.setVisibility(View.GONE)
                showType(CLASSIC)
            }

            // Privacy and the captain suffix are both forced off here, so the text is only the
            // plural count. The flag view below still follows data.isWithoutCaptain.
            5423 -> {
                ImageLoader.downloadImage(
                    data.imageStreamer,
                    drawableStreamer,
                    imageViewPhoto
                )
                fillTotalMembersWithStatus(
                    context = context,
                    members = data.members,
                    privacy = null,
                    hasWithoutCaptainFlag = false
                )

                textViewMembers.setVisibility(View.VISIBLE)
                textViewPhase.setVisibility(View.GONE)
                showType(CLASSIC)
            }

            // The only branch that can show a phase line, driven by isRaffled and the label from
            // recoverPhaseType.
            3912 -> {
                ImageLoader.downloadImage(
                    data.imageCup,
                    drawableCup,
                    imageViewPhoto
                )

                fillTotalMembersWithStatus(
                    context = context,
                    members = data.members,
                    privacy = data.privacy,
                    hasWithoutCaptainFlag = data.isWithoutCaptain,
                )

                textViewMembers.setVisibility(View.VISIBLE)

                val phaseType: String? = recoverPhaseType(
                    context = context,
                    leagueVO = data
                )

                // After the raffle, the line appears only when a label resolved: "Q" gives the
                // quarter-finals string, while an unknown letter gives null and hides the line.
                // Before the raffle, the pre-raffled text is shown whatever the phase.
                if (data.isRaffled) {
                    textViewPhase.setVisibility(if (phaseType != null) View.VISIBLE else View.GONE)
                    phaseType?.let {
                        textViewPhase.text = it
                    }
                } else {
                    textViewPhase.setVisibility(View.VISIBLE)
                    textViewPhase.text = context.getString(R.string.view_holder_my_leagues_text_view_pre_raffled)
                }

                showType(KNOCKOUT)
            }
        }

        // Runs for every type, including codes that no branch matches, so the flag view always
        // reflects the current data.
        handleCaptainFlag(data.isWithoutCaptain)
    }

    private fun handleCaptainFlag(isWithoutCaptain: Boolean) {
        withoutCaptainFlag.visibility = if (isWithoutCaptain) View.VISIBLE else View.GONE
    }

    /**
     * Makes the label visible as well as setting its text, since nothing else in this class shows
     * it.
     */
    private fun showType(type: String) {
        textViewType.setVisibility(View.VISIBLE)
        textViewType.text = type
    }

    /**
     * One listener serves the whole row and both buttons, so it has to tell them apart by the View
     * it receives.
     */
    override fun click(onClickListener: View.OnClickListener?) {
        viewContentRoot.setOnClickListener(onClickListener)
        buttonAccept.setOnClickListener(onClickListener)
        buttonDecline.setOnClickListener(onClickListener)
    }

    /**
     * Elimination takes precedence: an eliminated team gets the eliminated label whatever
     * phaseType holds. Letters are matched case-sensitively, "T" and "F" share the end label, and
     * a null or unknown phaseType gives null.
     */
    private fun recoverPhaseType(
        context: Context,
        leagueVO: LeagueVO
    ): String? =
        if (leagueVO.isEliminatedTeam)
            context.getString(R.string.view_holder_my_leagues_text_view_eliminated)
        else
            when (leagueVO.phaseType) {
                "P" -> context.getString(R.string.view_holder_my_leagues_text_view_first_round)
                "S" -> context.getString(R.string.view_holder_my_leagues_text_view_semi_final)
                "T" -> context.getString(R.string.view_holder_my_leagues_text_view_end)
                "F" -> context.getString(R.string.view_holder_my_leagues_text_view_end)
                "Q" -> context.getString(R.string.view_holder_my_leagues_text_view_quarter_finals)
                "O" -> context.getString(R.string.view_holder_my_leagues_text_view_eighth_finals)
                else -> null
            }

    /**
     * Gets the string for display members number with status (if have ),
     * example: "Private | 20 members".
     *
     * @param context Used to resolve strings resources
     */
    private fun fillTotalMembersWithStatus(
        context: Context,
        members: Int?,
        privacy: String?,
        hasWithoutCaptainFlag: Boolean
    ) {
        // Worked example: privacy "f", members 20 and the flag set give the private label plus " |
        // ", then the plural string for 20, then " |".
        val resources: Resources = context.resources
        val status: String = if (recoverPrivacy(privacy).isNotEmpty())
            recoverPrivacy(privacy) + " | "
        else ""
        val membersNumber: String = resources.getQuantityString(
            R.plurals.view_holder_my_leagues_text_view_members,
            members ?: 0,
            members
        )
        // Only a trailing separator is added for the flag. The flag's own view is set separately
        // by handleCaptainFlag.
        val complement = if (hasWithoutCaptainFlag) " |" else ""
        textViewMembers.text = status + membersNumber + complement
    }

    /**
     * Gets the descriptive string for privacy type of social league.
     *
     * @param privacy Privacy for social league
     * @return privacy description.
     */
    private fun recoverPrivacy(privacy: String?): String {
        // The code is uppercased first, so "a" and "A" both map to public. Null or any other code
        // yields an empty string, which makes fillTotalMembersWithStatus drop the status prefix.
        return when (privacy?.uppercase(Locale.getDefault())) {
            "A" -> context.getString(R.string.activity_classic_league_text_view_public)
            "F" -> context.getString(R.string.activity_classic_league_text_view_private)
            "M" -> context.getString(R.string.activity_classic_league_text_view_moderate)
            else -> ""
        }
    }

    /**
     * Cancels the ImageLoader download tied to imageViewPhoto.
     */
    override fun cleanUp() {
        ImageLoader.cancelDownload(imageViewPhoto)
    }

    /**
     * Fixed labels shown by showType. They are constants, not string resources, so they do not
     * change with the device language.
     */
    companion object {
        private const val KNOCKOUT = "Mata-mata"
        private const val CLASSIC = "Clássica"
    }

}
