/*
 * Shows one athlete's details in a bottom sheet that opens fully expanded. The caller passes the
 * athlete, the captain flag and a click listener through show, and the fragment holds them in
 * fields until its view exists. onViewCreated then binds every view, restores the athlete from the
 * saved Bundle when the fragment is recreated, fills the photo, shield, next match, name,
 * position, price, points and status, and sets up the three buttons. Only the athlete is written
 * to the Bundle; the captain flag and listener live only in fields. All three buttons share the
 * caller's single listener, which must tell them apart by the clicked view.
 */
package br.com.ralratro.cartolafc.presentation.ui.views

import java.util.Locale
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.TextUtils
import br.com.ralratro.cartolafc.common.ViewsUtils
import com.selvoro.cartolafc.extensions.setValidText
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import com.selvoro.cartolafc.common.ImageLoader
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AthleteBottomSheet : BottomSheetDialogFragment() {
    private lateinit var imageViewPhoto: AppCompatImageView
    private lateinit var imageViewShield: AppCompatImageView
    private lateinit var imageViewCaptain: AppCompatImageView
    private lateinit var textViewStatus: AppCompatTextView
    private lateinit var textViewNextMatch: AppCompatTextView
    private lateinit var textViewName: AppCompatTextView
    private lateinit var textViewPositionAndClub: AppCompatTextView
    private lateinit var textViewPrice: AppCompatTextView
    private lateinit var textViewLastPoints: AppCompatTextView
    private lateinit var textViewAveragePoints: AppCompatTextView
    /**
     * Typed as CustomTextColorView because setupLanroTro calls setValue on it with the variation
     * number.
     */
    private lateinit var textViewPriceVariation: CustomTextColorView
    private lateinit var lastPointsContainer: RelativeLayout
    private lateinit var averagePointsContainer: RelativeLayout
    private lateinit var priceVariationContainer: RelativeLayout
    private lateinit var customButtonMoreInfo: CustomButton
    private lateinit var customButtonCaptain: CustomButton
    private lateinit var customButtonSell: CustomButton

    /**
     * Null until show is called; while it is null, setupButtons attaches no click handler to any
     * button.
     */
    private var listener: View.OnClickListener? = null
    /**
     * Must be set by show or restored from the Bundle before onViewCreated reads it; otherwise the
     * first access throws UninitializedPropertyAccessException.
     */
    private lateinit var athleteVO: AthleteVO
    /**
     * Kept only in this field and never put in the saved Bundle; defaults to false.
     */
    private var isCaptain: Boolean = false

    /**
     * BottomSheetDialogFragment applies this rounded style to the dialog it creates.
     */
    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_athlete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageViewPhoto = view.findViewById(R.id.bottom_sheet_athlete_image_view_photo)
        imageViewCaptain = view.findViewById(R.id.bottom_sheet_athlete_image_view_captain)
        imageViewShield = view.findViewById(R.id.bottom_sheet_athlete_image_view_shield)
        textViewStatus = view.findViewById(R.id.bottom_sheet_athlete_text_view_status)
        textViewNextMatch = view.findViewById(R.id.bottom_sheet_athlete_text_view_next_match)
        textViewName = view.findViewById(R.id.bottom_sheet_athlete_text_view_name)
        textViewPositionAndClub = view.findViewById(R.id.bottom_sheet_athlete_text_view_position_and_club)
        textViewPrice = view.findViewById(R.id.bottom_sheet_athlete_text_view_price)
        textViewLastPoints = view.findViewById(R.id.bottom_sheet_athlete_text_view_last_points)
        textViewAveragePoints = view.findViewById(R.id.bottom_sheet_athlete_text_view_average_points)
        textViewPriceVariation = view.findViewById(R.id.bottom_sheet_athlete_text_view_price_variation)
        customButtonMoreInfo = view.findViewById(R.id.bottom_sheet_athlete_custom_button_more_info)
        customButtonCaptain = view.findViewById(R.id.bottom_sheet_athlete_custom_button_captain)
        customButtonSell = view.findViewById(R.id.bottom_sheet_athlete_custom_button_sell)
        lastPointsContainer = view.findViewById(R.id.bottom_sheet_athlete_content_last_points)
        averagePointsContainer = view.findViewById(R.id.bottom_sheet_athlete_content_average_points)
        priceVariationContainer = view.findViewById(R.id.bottom_sheet_athlete_content_price_variation)

        // On recreation the athlete comes from the Bundle written by onSaveInstanceState; on a
        // first show, show has already set the field.
        if (savedInstanceState != null) {
            athleteVO = savedInstanceState.getSerializable(ATHLETE_INSTANCE_STATE) as AthleteVO
        }

        // Both setup steps read athleteVO, so they must run after the restore above.
        setupLanroTro(view.context)
        setupButtons(view.context)

        // The captain badge follows the same flag that setupButtons uses to choose the captain
        // button's style.
        imageViewCaptain.visibility = if (isCaptain) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Abre o bottom sheet já expandido
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material library's container for the sheet content; the
            // nullable cast means a missing container leaves the default state untouched.
            val bottomSheet = d
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Forcing STATE_EXPANDED skips the collapsed peek height, so the whole content
                // shows without dragging.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the athlete before calling super so onViewCreated can read it back under the same
        // key after recreation.
        outState.putSerializable(ATHLETE_INSTANCE_STATE, athleteVO)
        super.onSaveInstanceState(outState)
    }

    /**
     * The isAdded guard makes a second call while the sheet is attached a no-op, which keeps the
     * first athlete, flag and listener.
     */
    fun show(athleteVO: AthleteVO, isCaptain: Boolean, listener: View.OnClickListener, manager: FragmentManager, tag: String?) {
        // Não abre de novo se já estiver adicionado
        if (isAdded) return

        // The fields are assigned after super.show. This works because show commits its fragment
        // transaction asynchronously, so onViewCreated runs only after these assignments.
        super.show(manager, tag)
        this.athleteVO = athleteVO
        this.listener = listener
        this.isCaptain = isCaptain
    }

    /**
     * Fills every display view from athleteVO. The image loads fall back to placeholder drawables,
     * and null text fields fall back to the empty_traces string.
     */
    private fun setupLanroTro(context: Context) {
        // Foto jogador
        ImageLoader.downloadImage(
            athleteVO.picture,
            AppCompatResources.getDrawable(context, R.drawable.vector_athlete_rounded_big),
            ImageLoader.circleTransform(),
            imageViewPhoto
        )

        // Escudo clube
        ImageLoader.downloadImage(
            athleteVO.shield,
            AppCompatResources.getDrawable(context, R.drawable.vector_shield_placeholder),
            imageViewShield
        )

        // Próximo jogo
        val houseTeam = athleteVO.houseClubVO?.abbreviation?.uppercase(Locale.getDefault())
            ?: context.getString(R.string.empty_traces)
        // A missing club or abbreviation shows the empty_traces placeholder instead of failing.
        // Upper-cased in the device's default locale.
        val visitingTeam = athleteVO.visitingClubVO?.abbreviation?.uppercase(Locale.getDefault())
            ?: context.getString(R.string.empty_traces)
        // Example: a house abbreviation "abc" and no visiting club give the format arguments "ABC"
        // and the empty_traces string.
        textViewNextMatch.text = context.getString(
            R.string.bottom_sheet_athlete_text_view_next_match,
            houseTeam,
            visitingTeam
        )

        // Nome
        textViewName.setValidText(athleteVO.nickname)

        // Posição e clube

        val formattedText = context.getString(
            R.string.view_holder_highlight_athlete_abreviation_club_name_placeholder,
            athleteVO.positionAbbreviation?.uppercase(Locale.getDefault())
                ?: context.getString(R.string.empty_traces),
            athleteVO.clubName ?: context.getString(R.string.empty_traces)
        )

        ViewsUtils.htmlText(formattedText, textViewPositionAndClub)

        // Preço

        textViewPrice.text = TextUtils.decimalCartoleta(context, athleteVO.priceNum)

        // Última pontuação

        textViewLastPoints.text = TextUtils.decimal(context, athleteVO.pointsNum)

        // Média
        textViewAveragePoints.text = TextUtils.decimal(context, athleteVO.averageNum)

        // The status text comes from statusName, but the color chosen below comes from statusId.
        textViewStatus.setValidText(athleteVO.statusName)

        // Seta de variação de preço
        val resource = when {
            (athleteVO.variationNum > 0) -> AppCompatResources.getDrawable(
                context,
                R.drawable.selector_vector_arrow_positive
            )
            (athleteVO.variationNum < 0) -> AppCompatResources.getDrawable(
                context,
                R.drawable.selector_vector_arrow_negative
            )
            else -> null
        }

        // A zero variation sets a null end drawable, which clears any earlier arrow; positive and
        // negative values each get their own arrow selector.
        textViewPriceVariation.run {
            setValue(athleteVO.variationNum)
            setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
        }

        // Only statusId 2 and 7 have their own colors; every other id, unknown ones included,
        // falls back to red.
        val color = when (athleteVO.statusId) {
            2 -> R.color.yellow_01_100
            7 -> R.color.green_01_100
            else -> R.color.red_01_100
        }
        textViewStatus.setTextColor(ContextCompat.getColor(context, color))

        // The accessibility descriptions format the same values again and place them inside
        // sentence templates, so screen readers hear each number with its label.
        val lastPointsValue = TextUtils.decimal(context, athleteVO.pointsNum)
        lastPointsContainer.contentDescription =
            getString(R.string.bottom_sheet_athlete_text_view_last_points_content_description, lastPointsValue)

        val averagePointsValue = TextUtils.decimal(context, athleteVO.averageNum)
        averagePointsContainer.contentDescription =
            getString(R.string.bottom_sheet_athlete_text_view_average_points_content_description, averagePointsValue)

        // Example: a variation of -1.5 picks the negative description, and that text then becomes
        // the argument of the outer price variation description.
        val priceVariationValue = getPriceVariationContentDescription(athleteVO.variationNum)
        priceVariationContainer.contentDescription =
            getString(
                R.string.bottom_sheet_athlete_text_view_price_variation_content_description,
                priceVariationValue
            )
    }


    /**
     * Follows the same sign test as the arrow choice in setupLanroTro. Nonzero values are passed
     * into the string still carrying their sign, and zero uses a template with no argument.
     */
    private fun getPriceVariationContentDescription(price: Double): String {
        return when {
            price > 0 -> getString(R.string.positive_price_variation_content_description, price)
            price < 0 -> getString(R.string.negative_price_variation_content_description, price)
            else -> getString(R.string.neutral_price_variation_content_description)
        }
    }

    /**
     * Sets the visibility, click handling and captain button look. It runs on every view creation,
     * so a recreated view gets these again from the fields.
     */
    private fun setupButtons(context: Context) {
        // Posição 6 (técnico) não mostra mais informações nem capitão
        val visibility = if (athleteVO.positionId == 6) View.GONE else View.VISIBLE
        // The sell button is left out of this rule, so its visibility does not depend on
        // positionId.
        customButtonMoreInfo.visibility = visibility
        customButtonCaptain.visibility = visibility

        listener?.let { listener ->
            customButtonMoreInfo.setOnClickListener(listener)
            customButtonCaptain.setOnClickListener(listener)
            customButtonSell.setOnClickListener(listener)
        }

        // A captain gets the unselect label on a white ripple with gray text. Anyone else gets the
        // select label on an orange ripple with white text, so the same button serves both actions
        // depending on the flag.
        if (isCaptain) {
            customButtonCaptain.run {
                setBackgroundResource(R.drawable.ripple_white)
                text = context.getString(R.string.bottom_sheet_athlete_custom_button_unselect_captain)
                setTextColor(ContextCompat.getColor(context, R.color.gray_03_100))
            }
        } else {
            customButtonCaptain.run {
                setBackgroundResource(R.drawable.ripple_orange)
                text = context.getString(R.string.bottom_sheet_athlete_custom_button_select_captain)
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and the restore in onViewCreated.
         */
        private const val ATHLETE_INSTANCE_STATE = "ATHLETE_INSTANCE_STATE"
    }
}
