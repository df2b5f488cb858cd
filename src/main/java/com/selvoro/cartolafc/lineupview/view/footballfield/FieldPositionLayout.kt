/*
 * Draws one player position on the field from a FieldPositionViewModel and handles its touch
 * gestures itself. bind pushes the model into the inflated score_item children: the label, the
 * animated counter, the crest, the round photo, the captain icon and two side indicators. bind
 * also swaps in click and long-click handlers that capture the model. Touches are handled only
 * while status is DEFAULT. A press enlarges the view and schedules a long-click task after the
 * system long-press timeout. A release shrinks it back and, if the release came in time, clicks;
 * moving past the touch slop cancels the pending long click. resetToDefault returns the view from
 * any other status and undoes the scale, the indicator and the captain icon.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.selvoro.cartolafc.counttextview.CountTextView
import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel.FieldPositionViewModelVariantA
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel.FieldPositionViewModelVariantB
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel.FieldPositionViewModelVariantC
import com.selvoro.cartolafc.friends.search.view.list.FieldPositionClickListener as FieldPositionIndicatorClickListener
import com.google.android.material.card.MaterialCardView
import compat.ContextColors
import app.layout.bindings.ScoreItemBinding

class FieldPositionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * onTouchEvent acts only in DEFAULT, and bind skips the captain-icon fades in EXPANDED;
     * resetToDefault puts it back to DEFAULT.
     */
    @JvmField var status: FieldPositionStatusEnum = FieldPositionStatusEnum.DEFAULT

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to tell a tap from a long press.
     */
    var lastTouchTime: Long = 0

    /**
     * Coordinates of the press, used as the origin for the touch-slop test on moves.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Lazily created on the main looper, so the delayed long-click task runs on the UI thread.
     */
    private val longClickHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * A single lazily created instance, so the removeCallbacks calls cancel exactly the task that
     * postDelayed queued.
     */
    private val longClickRunnable: Runnable by lazy {
        FieldPositionLongClickTask(this)
    }

    @JvmField var longClickListener: OnLongClickListener? = null
    @JvmField var longClickAction: FieldPositionLongClickListener? = null

    /**
     * Built in a property initializer, so the children are looked up during construction and a
     * layout without them fails at once.
     */
    @JvmField val binding: ScoreItemBinding = inflateBinding(context)

    /**
     * True while the captain flag is shown; fadeOutCaptainSwitch does nothing while it is set.
     */
    @JvmField var isShowingBackground = false

    // Inflates the layout and looks up every required child view
    private fun inflateBinding(context: Context): ScoreItemBinding {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.score_item, this)
        // Always holds the id being looked up, so if any lookup fails the exception names the
        // first missing child. For example, a layout without first_icon stops with missingId still
        // set to R.id.first_icon.
        var missingId = R.id.title
        val title: TextView? = ViewBindings.findChildViewById(this, missingId)
        if (title != null) {
            missingId = R.id.score_card
            // score_card must exist but is not kept in the binding.
            if (ViewBindings.findChildViewById<MaterialCardView>(this, missingId) != null) {
                missingId = R.id.first_icon
                val firstIcon: ImageView? = ViewBindings.findChildViewById(this, missingId)
                if (firstIcon != null) {
                    missingId = R.id.second_icon
                    val secondIcon: ImageView? = ViewBindings.findChildViewById(this, missingId)
                    if (secondIcon != null) {
                        missingId = R.id.third_icon
                        val thirdIcon: ImageView? = ViewBindings.findChildViewById(this, missingId)
                        if (thirdIcon != null) {
                            missingId = R.id.counter
                            val counter: CountTextView? = ViewBindings.findChildViewById(this, missingId)
                            if (counter != null) {
                                missingId = R.id.left_image
                                val leftImage: ImageView? = ViewBindings.findChildViewById(this, missingId)
                                if (leftImage != null) {
                                    missingId = R.id.right_image
                                    val rightImage: ImageView? = ViewBindings.findChildViewById(this, missingId)
                                    if (rightImage != null) {
                                        return ScoreItemBinding(
                                            this,
                                            title,
                                            firstIcon,
                                            secondIcon,
                                            thirdIcon,
                                            counter,
                                            leftImage,
                                            rightImage
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its full resource name for the error message.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Only stores the listener in the field; it does not call View.setOnLongClickListener, so the
     * framework's own long-press handling is not wired by this.
     */
    fun setLongClickListener(onLongClickListener: OnLongClickListener?) {
        longClickListener = onLongClickListener
    }

    /**
     * Runs for 100 ms back to scale 1 and full alpha. endAction runs only after the animation
     * ends, which is how a tap's performClick waits for the shrink to finish.
     */
    fun animateReset(endAction: (() -> Unit)?) {
        animate().scaleX(1.0f)
            .scaleY(1.0f)
            .setInterpolator(DecelerateInterpolator())
            .alpha(1f)
            .setDuration(100)
            .withEndAction {
                endAction?.invoke()
            }
            .start()
    }

    /**
     * Scales to 1.2 over 100 ms with no end action; a later animateReset on the same properties
     * takes over from it.
     */
    fun animateEnlarge() {
        animate().scaleX(1.2f)
            .scaleY(1.2f)
            .setInterpolator(DecelerateInterpolator())
            .alpha(1f)
            .setDuration(100)
            .start()
    }

    /**
     * Skipped while the captain background is shown. Otherwise the icon fades over 200 ms and is
     * then made INVISIBLE, which keeps its layout space.
     */
    fun fadeOutCaptainSwitch() {
        if (!this.isShowingBackground) {
            val captainIconAnimDuration = 200L

            binding.firstIcon.animate().alpha(0f)
                .setDuration(captainIconAnimDuration)
                .withEndAction {
                    hideCaptainSwitch(this)
                }
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * Fades leftImage over 200 ms and then hands the view to HideIconRunnable.
     */
    fun fadeOutIndicator() {
        val captainIconAnimDuration = 200L

        binding.leftImage.animate().alpha(0f)
            .setDuration(captainIconAnimDuration)
            .withEndAction(HideIconRunnable(this))
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Does nothing if the status is already DEFAULT. The status is switched first, so touches work
     * again right away; the four animations then run side by side.
     */
    fun resetToDefault() {
        if (status != FieldPositionStatusEnum.DEFAULT) {
            status = FieldPositionStatusEnum.DEFAULT
            animateReset(null)
            resetCrestScale()
            fadeOutIndicator()
            fadeOutCaptainSwitch()
        }
    }

    /**
     * Returns the crest to scale 1 over 200 ms.
     */
    fun resetCrestScale() {
        binding.secondIcon.animate().scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (status == FieldPositionStatusEnum.DEFAULT) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    downX = event?.x ?: 0f
                    downY = event?.y ?: 0f
                    // If the finger is still down, unmoved, when the system long-press timeout
                    // passes, FieldPositionLongClickTask runs.
                    longClickHandler.postDelayed(
                        longClickRunnable,
                        ViewConfiguration.getLongPressTimeout().toLong()
                    )
                    animateEnlarge()
                    super.onTouchEvent(event)
                }
                MotionEvent.ACTION_UP -> {
                    // Cancels the long click whether or not it already fired.
                    longClickHandler.removeCallbacks(longClickRunnable)

                    val timeAfterLastTouch = System.currentTimeMillis() - lastTouchTime
                    // Example with a 500 ms timeout: a press at 1000 ms released at 1600 ms gives
                    // 600 ≥ 500, so the view only shrinks back. A release at 1200 ms gives 200, so
                    // it shrinks and then clicks. A move past the slop cancels only the long
                    // click, so a quick release still clicks.
                    if (timeAfterLastTouch >= ViewConfiguration.getLongPressTimeout()) {
                        animateReset(null)
                    } else {
                        animateReset { performClick() }
                    }
                    // Returning false leaves the release unconsumed; the click comes only through
                    // performClick in the end action.
                    false
                }
                MotionEvent.ACTION_CANCEL -> {
                    // The gesture was taken away, so the scheduled long click is dropped and the
                    // view shrinks back without clicking.
                    longClickHandler.removeCallbacks(longClickRunnable)
                    animateReset(null)
                    super.onTouchEvent(event)
                }
                else -> {
                    // Any other action, or a move beyond the touch slop, cancels a pending long
                    // click, so the finger must stay roughly still to trigger it.
                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    // Example: with a slop of 8 px, a move from x 100 to x 110 is 10 > 8 and
                    // cancels the long click; a move to 105 keeps it pending.
                    if (event == null || event.action != MotionEvent.ACTION_MOVE ||
                        Math.abs(event.x - downX) > slop || Math.abs(event.y - downY) > slop
                    ) {
                        longClickHandler.removeCallbacks(longClickRunnable)
                    }
                    false
                }
            }
        } else {
            // Remove any existing callbacks when not in default status
            longClickHandler.removeCallbacks(longClickRunnable)
            // Returning false also for ACTION_DOWN means this view receives no more events of that
            // gesture.
            false
        }
    }

    /**
     * Call again for each new model: every listener and long-click action is rebuilt around the
     * new positionViewModel, and fields left null in the model keep what an earlier bind drew.
     */
    fun bind(positionViewModel: FieldPositionViewModel, listener: FieldPositionCallback) {
        contentDescription = positionViewModel.contentDescription

        setAbbreviation(positionViewModel)

        val isCaptainFlagEnabled = positionViewModel.isCaptainFlagEnabled

        // Positions that can be captain get an animated flag; all others have the icon faded out
        // and hidden.
        if (positionViewModel.canBeCaptain) {
            binding.firstIcon.apply {
                isEnabled = isCaptainFlagEnabled
            }

            // Setting isShowingBackground here makes fadeOutCaptainSwitch ignore this icon until a
            // later bind clears it.
            if (positionViewModel.showCaptainFlag) {
                this.isShowingBackground = true
                // Animation callbacks on AnimatedVectorDrawable exist only from API 23. Clearing
                // them first keeps repeated binds from stacking callbacks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val drawable = (binding.firstIcon.background as? AnimatedVectorDrawable)

                    drawable?.clearAnimationCallbacks()
                    drawable?.registerAnimationCallback(
                        HighlightAnimationEndCallback(binding.firstIcon)
                    )
                }
                // In EXPANDED the icon is left as it is. Otherwise the start action sets the
                // captain background and makes the icon VISIBLE before the 200 ms fade-in.
                if (status != FieldPositionStatusEnum.EXPANDED) {
                    val captainIconAnimDuration = 200L
                    binding.firstIcon.animate().alpha(1f)
                        .setDuration(captainIconAnimDuration)
                        .withStartAction {
                            setCaptainBackground(binding.firstIcon)
                        }
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
            } else {
                // Unlike the non-captain branch, the icon stays VISIBLE at alpha 0 with the normal
                // background, so it can still take clicks.
                isShowingBackground = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val drawable = binding.firstIcon.background as? AnimatedVectorDrawable

                    drawable?.clearAnimationCallbacks()
                    drawable?.registerAnimationCallback(
                        DimAnimationEndCallback(binding.firstIcon)
                    )
                }

                if (status != FieldPositionStatusEnum.EXPANDED) {
                    val captainIconAnimDuration = 200L
                    binding.firstIcon.animate().alpha(0f)
                        .setDuration(captainIconAnimDuration)
                        .setInterpolator(DecelerateInterpolator())
                        .withEndAction {
                            setNormalBackground(binding.firstIcon)
                        }
                        .start()
                }
            }
            binding.firstIcon.setOnClickListener(
                FieldPositionClickListener(listener, this, positionViewModel)
            )
        } else {
            binding.firstIcon.apply {
                isEnabled = isCaptainFlagEnabled
            }
            this.isShowingBackground = false

            binding.firstIcon.let {
                val captainIconAnimDuration = 200L
                it.animate().alpha(0f)
                    .setDuration(captainIconAnimDuration)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction {
                        hideCaptainSwitch(this)
                    }
                    .start()
            }
        }

        // These four steps only read the model and write their own children, so their order does
        // not matter.
        setBalloon(positionViewModel)

        setCrest(positionViewModel)

        setImage(positionViewModel)

        setLongClickListener(positionViewModel)

        binding.leftImage.setOnClickListener(
            FieldPositionIndicatorClickListener(1, listener, positionViewModel)
        )

        // Only these three subtypes set a click listener; a model of any other subtype leaves the
        // previous listener on the view.
        when (positionViewModel) {
            is FieldPositionViewModelVariantC -> {
                setOnClickListener(MultiActionClickListener(this, 0, listener, positionViewModel))
            }
            is FieldPositionViewModelVariantA -> {
                setOnClickListener(FieldPositionDefaultClickListener(listener, this, positionViewModel))
            }
            is FieldPositionViewModelVariantB -> {
                setOnClickListener(FieldPositionClickListener2(listener, this, positionViewModel))
            }
        }

        setSubstitutedIndicator(positionViewModel)
    }

    /**
     * A null bottomLabel shows as an empty title.
     */
    private fun setAbbreviation(positionViewModel: FieldPositionViewModel) =
        with(binding) {
            title?.text = positionViewModel.bottomLabel.orEmpty()
        }

    /**
     * Text and colour change only when the model gives them, so nulls keep the previous values.
     * When minimumToValueIndicatorResId is set, the drawable goes on the end side if the flag is
     * on; resource 0 removes it. INVISIBLE keeps the counter's space in the layout.
     */
    private fun setBalloon(positionViewModel: FieldPositionViewModel) =
        with(binding) {
            with(counter) {
                positionViewModel.balloonText?.let {
                    animateToValue(it)
                }

                positionViewModel.balloonTextColorResId?.let {
                    setTextColor(ContextColors.getColor(context, it))
                }

                positionViewModel.minimumToValueIndicatorResId?.let {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        if (positionViewModel.showMinimumToValueIndicator) {
                            it
                        } else {
                            0
                        },
                        0
                    )
                }

                visibility = if (positionViewModel.showBalloon) View.VISIBLE else View.INVISIBLE
            }
        }

    /**
     * With a crest URL the icon is shown and loaded with the fixed placeholder; without one it is
     * made INVISIBLE, keeping its space.
     */
    private fun setCrest(positionViewModel: FieldPositionViewModel) =
        with(binding) {
            secondIcon.let { imageSmall ->
                positionViewModel.crestUrl?.let { imageUrl ->
                    imageSmall.isVisible = true
                    imageSmall.loadImage(
                        imageUrl,
                        placeholderResId = positionViewModel.crestPlaceholder
                    )
                } ?: run {
                    imageSmall.isInvisible = true
                }
            }
        }

    /**
     * A null borderResId gives resource 0, which removes the background. imageAlpha is on the
     * 0–255 scale.
     */
    private fun setImage(positionViewModel: FieldPositionViewModel) =
        with(binding) {
            thirdIcon.let { imageBig ->
                imageBig.setBackgroundResource(positionViewModel.borderResId ?: 0)

                with(positionViewModel) {
                    imageBig.loadImage(
                        image.orEmpty(),
                        placeholderResId = imagePlaceholder,
                        circleCrop = true
                    )
                }
                imageBig.imageAlpha = positionViewModel.imageAlpha

                // A saturation of 0 turns the photo to greyscale. The run block yields Unit, not
                // null, so the elvis branch runs only when the flag is off, clearing a grey filter
                // left by an earlier bind.
                positionViewModel.takeIf { it.isImageBlackAndWhite }?.run {
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    val filter = ColorMatrixColorFilter(matrix)
                    imageBig.colorFilter = filter
                } ?: imageBig.run {
                    colorFilter = null
                }
            }
        }

    /**
     * Replaced on every bind, and set to null when long click is disabled, so an action from an
     * earlier model does not survive.
     */
    private fun setLongClickListener(positionViewModel: FieldPositionViewModel) {
        longClickAction = when {
            positionViewModel.enableLongClick -> {
                FieldPositionLongClickListener(this, positionViewModel)
            }
            else -> null
        }
    }

    private fun setSubstitutedIndicator(positionViewModel: FieldPositionViewModel) =
        with(binding) {
            rightImage.let {
                // INVISIBLE rather than GONE, so showing or hiding the indicator does not shift
                // the other children.
                it.visibility =
                    if (positionViewModel.showSwitchedInIndicator) View.VISIBLE else View.INVISIBLE
            }
        }

    companion object {
        /**
         * Constant 0 exposed on the companion.
         */
        const val defaultOffset = 0

        /**
         * Also makes the icon VISIBLE again, undoing hideCaptainSwitch.
         */
        private fun setCaptainBackground(imageView: ImageView) {
            imageView.setBackgroundResource(R.drawable.score_captain_background)
            imageView.visibility = VISIBLE
        }

        private fun setNormalBackground(imageView: ImageView) =
            imageView.setBackgroundResource(R.drawable.capitao_athlete)

        private fun hideCaptainSwitch(fieldPositionLayout: FieldPositionLayout) {
            fieldPositionLayout.binding.firstIcon.visibility = INVISIBLE
        }
    }
}
