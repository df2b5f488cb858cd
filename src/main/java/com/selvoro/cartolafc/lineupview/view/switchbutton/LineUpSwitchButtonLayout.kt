/*
 * Builds a ConstraintLayout holding front and back cards, checks on inflation that every required
 * child view exists, and animates a circular reveal alongside an icon tint fade. Colors are
 * resolved from resources first, then the binding is built, then the init block paints the back
 * frame and icon and attaches the click and touch listeners to the front view. applyTheme picks a
 * frame color by night mode, while animateReveal runs the reveal and the color fade together for
 * 200 ms.
 */
package com.selvoro.cartolafc.lineupview.view.switchbutton

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selvoro.cartolafc.lineupview.R
import com.google.android.material.card.MaterialCardView
import app.layout.bindings.FlipCardBinding

class LineUpSwitchButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Colors are read once from resources with the constructing context; being vals, they keep
     * these values for the life of the instance.
     */
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.md_grey_50)
    private val darkColor: Int = ContextCompat.getColor(context, R.color.dark_color)
    private val accentColor: Int = ContextCompat.getColor(context, R.color.accent_color)
    private val lightColor: Int = ContextCompat.getColor(context, R.color.light_color)
    @JvmField
    var startRadius: Float = 0f
    @JvmField
    var endRadius: Float = 0f

    @JvmField
    var onFieldSwitch: (() -> Unit)? = null
    @JvmField
    var onListSwitch: (() -> Unit)? = null

    // Inflates the layout and binds its child views, failing on the first missing one.
    @JvmField
    val binding: FlipCardBinding = run {
        // Inflating with this as the root attaches the layout's views as children, so every lookup
        // below searches this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.fragment_lineup_field_switch, this)
        // missingId always holds the ID being checked at that moment, so when a lookup returns
        // null the exception below names exactly that view.
        var missingId = R.id.flip_card_front
        val flipCardFront = ViewBindings.findChildViewById<View>(this, R.id.flip_card_front) as FrameLayout?
        if (flipCardFront != null) {
            missingId = R.id.flip_card_back_frame
            val flipCardBackFrame = ViewBindings.findChildViewById<View>(this, R.id.flip_card_back_frame) as FrameLayout?
            if (flipCardBackFrame != null) {
                missingId = R.id.flip_card_front_card
                val flipCardFrontCard = ViewBindings.findChildViewById<View>(this, R.id.flip_card_front_card) as MaterialCardView?
                if (flipCardFrontCard != null) {
                    missingId = R.id.flip_card_back
                    val flipCardBack = ViewBindings.findChildViewById<View>(this, R.id.flip_card_back) as MaterialCardView?
                    if (flipCardBack != null) {
                        missingId = R.id.field_container
                        // The field and list containers are only checked for presence; neither is
                        // passed into the binding.
                        if ((ViewBindings.findChildViewById<View>(this, R.id.field_container) as ConstraintLayout?) != null) {
                            missingId = R.id.flip_card_front_icon
                            val flipCardFrontIcon = ViewBindings.findChildViewById<View>(this, R.id.flip_card_front_icon) as ImageView?
                            if (flipCardFrontIcon != null) {
                                missingId = R.id.flip_card_back_icon
                                val flipCardBackIcon = ViewBindings.findChildViewById<View>(this, R.id.flip_card_back_icon) as ImageView?
                                if (flipCardBackIcon != null) {
                                    missingId = R.id.list_container
                                    if ((ViewBindings.findChildViewById<View>(this, R.id.list_container) as ConstraintLayout?) != null) {
                                        // Reached only when all eight lookups succeed; the binding
                                        // receives this root plus the six frame, card and icon
                                        // views.
                                        return@run FlipCardBinding(
                                            this,
                                            flipCardFront,
                                            flipCardBackFrame,
                                            flipCardFrontCard,
                                            flipCardBack,
                                            flipCardFrontIcon,
                                            flipCardBackIcon
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, which makes the inflation
        // failure readable.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Each listener is created on first access; init reads listListener and touchListener, so
     * those two exist by the end of construction.
     */
    val fieldListener: View.OnClickListener by lazy { SwitchButtonPrimaryClickListener(this) }
    val listListener: View.OnClickListener by lazy { SwitchButtonSecondaryClickListener(this) }
    val touchListener: View.OnTouchListener by lazy { SwitchButtonTouchListener(this) }

    /**
     * Runs after binding is set because Kotlin executes property initialisers and init blocks in
     * declaration order.
     */
    init {
        binding.backFrame.setBackgroundColor(backgroundColor)
        binding.backImage.setColorFilter(lightColor)
        // When a view has both listeners, the touch listener sees events first, and the click
        // fires only if it does not consume them.
        binding.front.setOnClickListener(listListener)
        binding.front.setOnTouchListener(touchListener)
    }

    fun applyTheme(frame: FrameLayout, icon: ImageView) {
        // uiMode is masked with UI_MODE_NIGHT_MASK before comparing because it also carries UI
        // type bits; night mode gives darkColor, otherwise lightColor.
        val backgroundColor =
            if ((context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES)
                darkColor else lightColor
        frame.setBackgroundColor(backgroundColor)
        icon.setColorFilter(accentColor)
    }

    fun animateReveal(
        frame: FrameLayout,
        icon: ImageView,
        cx: Int,
        cy: Int,
        endRadius: Float
    ) {
        val animatorSet = AnimatorSet()
        // The circle is centred at (cx, cy) in the frame's coordinates and grows from 0 to
        // endRadius; for a 100 by 60 frame revealed from its top-left corner, the diagonal of
        // about 116.6 covers it fully.
        val revealAnimator = ViewAnimationUtils.createCircularReveal(
            frame, cx, cy, 0f, endRadius
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 200L
        }

        // The frame is made visible before starting so the growing circle has content to clip.
        frame.visibility = View.VISIBLE
        frame.setBackgroundColor(backgroundColor)

        // ArgbEvaluator blends each color channel separately; without it the packed ints would be
        // interpolated as plain numbers and pass through unrelated colors.
        val colorAnimator = ValueAnimator().apply {
            setIntValues(
                accentColor,
                lightColor
            )
            setEvaluator(ArgbEvaluator())
            addUpdateListener(SwitchButtonColorUpdateListener(icon))
            duration = 200L
        }

        // Both animators last 200 ms, so the icon reaches lightColor as the reveal completes.
        animatorSet.playTogether(revealAnimator, colorAnimator)
        animatorSet.start()
    }

    companion object {
        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        private const val DEFAULT_STATE = 0
    }

}
