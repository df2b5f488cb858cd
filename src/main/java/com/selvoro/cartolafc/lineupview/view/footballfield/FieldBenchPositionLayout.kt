/*
 * A ConstraintLayout that inflates the count item layout and fills its child views from a
 * FieldBenchPositionViewModel in bind. bind applies the text, balloon counter, crest and secondary
 * image, then chooses click handling by the view model's concrete variant, unless status is not
 * DEFAULT, in which case it asks the listener to refresh all positions. onTouchEvent acts only in
 * DEFAULT status: a press scales the view up and schedules a long-press runnable, and a release
 * cancels it and, for a short press, calls performClick after the scale-back animation. status is
 * a public field that callers set, and resetStatus returns it to DEFAULT with the restore
 * animations.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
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
import androidx.core.content.ContextCompat
import app.layout.bindings.CountItemBinding
import app.cyvarix.DeferredViewAction
import com.selvoro.cartolafc.counttextview.CountTextView
import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.friends.friends.view.viewholder.ItemClickListener
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.view.BenchPositionClickListener

class FieldBenchPositionLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Public so callers can change it; any value other than DEFAULT makes onTouchEvent ignore
     * touches and makes bind refresh all positions instead of wiring clicks.
     */
    @JvmField
    var status = FieldBenchPositionStatusEnum.DEFAULT
    /**
     * Built in init from the inflated children, so it is ready before any bind call.
     */
    @JvmField
    val binding: CountItemBinding
    /**
     * Main-looper handler that delays the long-press runnable; created lazily on first use.
     */
    private val longClickHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Lazy, so the same instance is posted and removed, and removeCallbacks cancels exactly the
     * pending long press.
     */
    private val longClickRunnable: Runnable by lazy { BenchLongPressRunnable(this) }

    @JvmField
    var longPressAction: BenchLongClickListener? = null
    @JvmField
    var longClickListener: OnLongClickListener? = null
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared with the long-press timeout on
     * ACTION_UP.
     */
    private var pressStartTime = INITIAL_VALUE.toLong()
    /**
     * Down coordinates, kept to measure how far ACTION_MOVE strays from the start.
     */
    private var downX = 0f
    private var downY = 0f

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        // Inflates with this as root, attaching the children so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.count_item, this)
        // Looks up a child of the inflated layout, failing with its resource name when it is absent
        fun <T : View> requireView(id: Int): T = findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        // Every child is required; a missing id throws during construction rather than leaving a
        // binding field null.
        binding = CountItemBinding(
                this,
                requireView<TextView>(R.id.abbreviationTextView),
                requireView<ImageView>(R.id.crestImageView),
                requireView<ImageView>(R.id.secondaryImageView),
                requireView<CountTextView>(R.id.countTextView),
                requireView<ImageView>(R.id.arrowImageView),
                requireView<TextView>(R.id.shortNameTextView),
                requireView<ImageView>(R.id.substitutedImageView)
        )
    }

    private fun setAbbreviation(viewModel: FieldBenchPositionViewModel) {
        binding.title.text = viewModel.abbreviation
    }

    private fun setBalloon(viewModel: FieldBenchPositionViewModel) {
        with(binding.countView) {
            // A null text leaves the counter's current value untouched.
            viewModel.balloonText?.let { text ->
                animateToValue(text)
            }
            // The colour changes only when a resource id is given, otherwise the colour from an
            // earlier bind stays.
            viewModel.balloonTextColorResId?.let { balloonTextColorResId -> setTextColor(ContextCompat.getColor(context, balloonTextColorResId)) }
            val strikeOutFlag = if (viewModel.isBalloonTextStrikedout) Paint.STRIKE_THRU_TEXT_FLAG else 0
            // Assigning paintFlags replaces every flag, so strike-through is the only flag that
            // can remain set.
            paintFlags = strikeOutFlag
            // INVISIBLE rather than GONE keeps the balloon's space in the layout.
            visibility = if (viewModel.showBalloon) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun setCrest(viewModel: FieldBenchPositionViewModel) {
        with(binding.icon) {
            val url = viewModel.crestUrl
            if (url != null) {
                visibility = View.VISIBLE
                val placeholder = viewModel.crestPlaceholder
                loadImage(url, placeholder)
            } else {
                // INVISIBLE keeps the crest's space so neighbouring views do not shift.
                visibility = View.INVISIBLE
            }
        }
    }

    private fun setImage(viewModel: FieldBenchPositionViewModel) {
        with(binding.secondaryIcon) {
            // A null image is passed as an empty string.
            loadImage(viewModel.image.orEmpty(), viewModel.imagePlaceholder, true)
            imageAlpha = viewModel.imageAlpha
            // Saturation 0 renders the image in greys; null removes any filter left from an
            // earlier bind.
            val colorFilter = if (viewModel.isImageBlackAndWhite) {
                ColorMatrix().apply { setSaturation(0f) }.let { saturation ->
                    ColorMatrixColorFilter(saturation)
                }
            } else {
                null
            }
            setColorFilter(colorFilter)

            // The background is cleared when not shown, so a rebound view does not keep an earlier
            // border.
            background = if (viewModel.showBackground) {
                ContextCompat.getDrawable(context, viewModel.borderResId)
            } else {
                null
            }
        }
    }

    private fun setOnLongClickListener(viewModel: FieldBenchPositionViewModel) {
        // Replaced on every bind, so disabling long click drops a listener set by an earlier bind.
        this.longPressAction = if (viewModel.enableLongClick) BenchLongClickListener(this) else null
    }

    private fun setShortName(viewModel: FieldBenchPositionViewModel) {
        with(binding.subtitle) {
            val text = viewModel.shortName

            if (text != null) {
                visibility = View.VISIBLE
                setText(text)
            } else {
                // GONE removes the subtitle's space, unlike the INVISIBLE used for the balloon and
                // crest.
                visibility = View.GONE
            }
        }
    }

    private fun setSubstituteIndicatorVisibility(viewModel: FieldBenchPositionViewModel) {
        binding.arrowIcon.visibility = if (viewModel.showSubstitutedIndicator) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    //region Scale Animation

    fun resetScale(action: (() -> Unit)? = null) {
        // Returns scale and alpha to 1 over 100 ms; the optional action runs when the animation
        // ends, which is how ACTION_UP delays performClick.
        animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .alpha(1f)
            .setDuration(100)
            .withEndAction(Function0Runnable(action))
            .start()
    }

    fun highlight() {
        // Grows the view to 120% over 100 ms while pressed; resetScale undoes it.
        animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setInterpolator(DecelerateInterpolator())
            .alpha(1f)
            .setDuration(100)
            .start()
    }

    fun hideOverlay() {
        // Fades badgeIcon out over 200 ms, then runs a deferred action on this view.
        binding.badgeIcon.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction(DeferredViewAction(this, 1))
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    fun resetStatus() {
        // Does nothing when already DEFAULT, so repeated calls do not restart the animations.
        if (this.status != FieldBenchPositionStatusEnum.DEFAULT) {
            this.status = FieldBenchPositionStatusEnum.DEFAULT
            resetScale()
            restoreCrest()
            hideOverlay()
        }
    }

    fun restoreCrest() {
        // Returns the crest to full size over 200 ms.
        binding.icon
            .animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    //endregion

    fun bind(listener: BenchPositionClickListener, viewModel: FieldBenchPositionViewModel) {
        // Content is applied before click wiring, and the branches below are tried in order, so
        // the first matching case wins.
        this.contentDescription = viewModel.contentDescription
        setShortName(viewModel)
        setAbbreviation(viewModel)
        setBalloon(viewModel)
        setCrest(viewModel)
        setImage(viewModel)

        // In a non-DEFAULT status no click listener is set, so one from an earlier bind stays in
        // place.
        if (status != FieldBenchPositionStatusEnum.DEFAULT) {
            listener.refreshAllPositions()
        } else if (viewModel is FieldBenchPositionViewModelVariantC && viewModel.enabled) {
            with(binding) {
                setOnClickListener(BenchSwapClickListener(listener, viewModel))
            }
        } else if (viewModel is FieldBenchPositionViewModelVariantC && !viewModel.enabled) {
            with(binding) {
                setOnClickListener(BenchClearAllClickListener(listener, viewModel))
            }
        } else if (viewModel is FieldBenchPositionViewModelVariantB) {
            with(binding) {
                setOnClickListener(BenchPlaceClickListener(listener, viewModel))
            }
        } else if (viewModel is FieldBenchPositionViewModelVariantA) {
            with(binding) {
                setOnClickListener(BenchPlaceSecondaryClickListener(listener, viewModel))
            }
        } else if (viewModel is FieldBenchPositionViewModelVariantD) {
            with(binding) {
                setOnClickListener(ItemClickListener(1, listener, viewModel))
            }
        } else if (viewModel is FieldBenchPositionViewModelVariantE) {
            with(binding) {
                setOnClickListener(BenchRemoveClickListener(listener, viewModel))
            }
        } else if (viewModel is FieldBenchPositionViewModelVariantF) {
            with(binding) {
                // The cast selects View's overload taking an OnLongClickListener, not the private
                // one taking a view model.
                setOnLongClickListener(null as OnLongClickListener?)
            }
        }

        setSubstituteIndicatorVisibility(viewModel)
        // Runs after the branches, so longPressAction follows enableLongClick for every variant.
        setOnLongClickListener(viewModel)

        // badgeIcon gets a select listener on every bind, whatever the status or variant.
        binding.badgeIcon.setOnClickListener(BenchSelectClickListener(listener, viewModel))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Outside DEFAULT touches are not consumed and any pending long press is cancelled.
        if (status == FieldBenchPositionStatusEnum.DEFAULT) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressStartTime = System.currentTimeMillis()
                    downX = event?.x ?: 0f
                    downY = event?.y ?: 0f
                    // ACTION_UP, ACTION_CANCEL, a long move or any other action removes this
                    // before it fires.
                    longClickHandler.postDelayed(
                            longClickRunnable,
                            ViewConfiguration.getLongPressTimeout().toLong()
                    )
                    highlight()
                    // When the view is clickable super returns true, so the rest of the gesture is
                    // delivered here.
                    return super.onTouchEvent(event)
                }

                // super is not called for UP, so the only click comes from the performClick below.
                MotionEvent.ACTION_UP -> {
                    longClickHandler.removeCallbacks(longClickRunnable)
                    // If the timeout were 500 ms, a release at 600 ms only scales back, while one
                    // at 300 ms scales back and then clicks.
                    if ((System.currentTimeMillis() - pressStartTime) >= ViewConfiguration.getLongPressTimeout()) {
                        //avoid click triggered by long click
                        resetScale()
                    } else {
                        //force click after animation
                        resetScale {
                            performClick()
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    longClickHandler.removeCallbacks(longClickRunnable)
                    resetScale()
                    return super.onTouchEvent(event)
                }

                // A move within the touch slop keeps the pending long press; a longer one drops it.
                MotionEvent.ACTION_MOVE -> {
                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    // With a slop of 8 px, a move of 5 px keeps the long press and one of 10 px
                    // cancels it.
                    if (event != null && (Math.abs(event.x - downX) > slop || Math.abs(event.y - downY) > slop)) {
                        longClickHandler.removeCallbacks(longClickRunnable)
                    }
                }

                else -> longClickHandler.removeCallbacks(longClickRunnable)
            }
        } else {
            // Cancelling here keeps a press that began in DEFAULT from firing after the status
            // changed.
            longClickHandler.removeCallbacks(longClickRunnable)
            return false
        }
        // UP, MOVE and the remaining actions end here without calling super.
        return false
    }

}
