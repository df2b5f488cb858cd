/*
 * Renders a nullable header model into the activity's header views each time the observed value
 * changes. A non-null model fills the images, names, ranking badge, an animated round-progress
 * bar, the round summary and an optional touch-point card, while a null model hides the whole
 * header container. Optional fields follow one pattern: null hides the related views and non-null
 * shows and fills them, so a later emission can reveal or hide parts again. The touch-point card
 * is reached through the activity's layoutBinding, which stays null until its ViewStub has been
 * inflated.
 */
package com.selvoro.cartolafc.minelia

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.analytics.Event2
import app.filter.ui.ActionClickListener
import com.selvoro.cartolafc.common.ImageLoader
import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import minelia.MineLiaHeaderViewModel
import minelia.ProgressTextListener
import minelia.WeightAnimationListener

class MineLiaContentObserver(
    private val activity: MineLiaActivity
) : Observer<MineLiaHeaderViewModel?> {

    override fun onChanged(header: MineLiaHeaderViewModel?) {
        activity.binding.mineLiaHeader.container.visibility = View.VISIBLE

        header?.also { headerView ->
            activity.binding.mineLiaHeader.container.visibility = View.VISIBLE

            ImageLoader.downloadImage(
                headerView.sponsorsBackgroundUrl, null, activity.binding.mineLiaHeader.sponsorsBackground
            )

            activity.binding.mineLiaHeader.crest.loadImage(
                headerView.crestUrl,
                headerView.crestPlaceholderResId
            )

            activity.binding.mineLiaHeader.playerPhoto.loadImage(
                headerView.playerPhotoUrl,
                headerView.playerPhotoPlaceholderResId,
                true
            )

            activity.binding.mineLiaHeader.teamName.text = headerView.teamName

            activity.binding.mineLiaHeader.userName.text = headerView.userName

            // With no ranking, the three ranking views become INVISIBLE rather than GONE, so they
            // keep their space in the layout.
            headerView.ranking?.let { rankingData ->
                activity.binding.mineLiaHeader.rankingIcon.visibility = View.VISIBLE
                activity.binding.mineLiaHeader.rankingIcon.setImageResource(rankingData.iconResId)

                activity.binding.mineLiaHeader.rankingTint.visibility = View.VISIBLE
                // Color.parseColor throws IllegalArgumentException if the color string is not in a
                // recognised format.
                activity.binding.mineLiaHeader.rankingTint.setColorFilter(
                    Color.parseColor(rankingData.color)
                )

                activity.binding.mineLiaHeader.rankingName.visibility = View.VISIBLE
                activity.binding.mineLiaHeader.rankingName.text = rankingData.name
                activity.binding.mineLiaHeader.rankingName.contentDescription =
                    rankingData.nameAccessibility
            } ?: let {
                activity.binding.mineLiaHeader.rankingIcon.visibility = View.INVISIBLE
                activity.binding.mineLiaHeader.rankingTint.visibility = View.INVISIBLE
                activity.binding.mineLiaHeader.rankingName.visibility = View.INVISIBLE
            }

            // Progress
            with(activity.binding.mineLiaHeader.progress) {
                // startRound and currentRound must be Ints because they feed ValueAnimator.ofInt
                // below.
                val startRoundValue = headerView.headerProgress.startRound
                val currentRoundValue = headerView.headerProgress.currentRound
                val endRoundValue = headerView.headerProgress.endRound

                binding.startRoundValue.text = startRoundValue.toString()
                binding.startRoundCounter.text = startRoundValue.toString()
                binding.endRoundValue.text = endRoundValue.toString()

                // The cast assumes the indicator sits in a LinearLayout and throws
                // ClassCastException otherwise.
                val layoutParams =
                    binding.progressIndicator.layoutParams as LinearLayout.LayoutParams

                // The fraction of rounds reached is computed in float. Round 19 of 38 gives 0.5,
                // which is not above 0.5, so it animates for 500 ms, while 30 of 38 gives about
                // 0.79 and takes 1000 ms. An endRound of zero yields Infinity, or NaN when
                // currentRound is also zero, rather than an exception.
                val weightSum = currentRoundValue.toFloat() / endRoundValue
                val duration = if (weightSum > 0.5f) {
                    1000L
                } else {
                    500L
                }

                // Animates from 0 to the fraction. The progress view supplies the interpolator and
                // also receives the animator's lifecycle callbacks, while WeightAnimationListener
                // gets every frame along with the indicator's layout params.
                ValueAnimator.ofFloat(0f, weightSum)
                    .setDuration(duration)
                    .apply {
                        interpolator = this@with.interpolator
                        addUpdateListener(WeightAnimationListener(layoutParams, this@with))
                        addListener(this@with)
                        startDelay = 2000L
                        start()
                    }

                // Counts the round text from startRound up to currentRound over 500 ms. Both
                // animators share the 2000 ms start delay, so the bar and the counter begin
                // together.
                ValueAnimator
                    .ofInt(startRoundValue, currentRoundValue)
                    .setDuration(500L)
                    .apply {
                        interpolator = this@with.interpolator
                        addUpdateListener(ProgressTextListener(this@with))
                        startDelay = 2000L
                        start()
                    }
            }

            // Round summary
            activity.binding.mineLiaHeader.summary.run {
                summaryRound.text = headerView.headerSummary.summaryRound
                lastScore.text = headerView.headerSummary.lastScore

                // Each optional summary value uses isGone when null, which removes its views from
                // the layout, and shows them when present.
                headerView.headerSummary.lastScoreVarianceImageResId?.let {
                    lastScoreVarianceImage.isVisible = true
                    lastScoreVarianceImage.setImageResource(it)
                } ?: let {
                    lastScoreVarianceImage.isGone = true
                }

                headerView.headerSummary.lastScoreVariance?.also {
                    lastScoreVariance.isVisible = true
                    lastScoreVariance.text = it
                    lastScoreVariance.contentDescription =
                        headerView.headerSummary.lastScoreVarianceContentDescription

                    // Without a color resource the text color is not touched and keeps whatever it
                    // had before.
                    headerView.headerSummary.lastScoreVarianceColorResId?.let { colorId ->
                        lastScoreVariance.setTextColor(ContextCompat.getColor(activity, colorId))
                    }
                } ?: let {
                    lastScoreVariance.isGone = true
                }

                headerView.headerSummary.averageScore?.let {
                    averageScoreContainer.isVisible = true
                    averageScore.text = it
                    averageScore.isVisible = true
                } ?: let {
                    averageScoreContainer.isGone = true
                    averageScore.isGone = true
                }

                patrimony.text = headerView.headerSummary.patrimony

                headerView.headerSummary.patrimonyVarianceImageResId?.let {
                    patrimonyVarianceImage.isVisible = true
                    patrimonyVarianceImage.setImageResource(it)
                } ?: let {
                    patrimonyVarianceImage.isGone = true
                }

                headerView.headerSummary.patrimonyVariance?.also {
                    patrimonyVariance.isVisible = true
                    patrimonyVariance.text = it
                    patrimonyVariance.contentDescription =
                        headerView.headerSummary.patrimonyVarianceContentDescription

                    headerView.headerSummary.patrimonyVarianceColorResId?.let { colorId ->
                        patrimonyVariance.setTextColor(ContextCompat.getColor(activity, colorId))
                    }
                } ?: let {
                    patrimonyVariance.isGone = true
                }

                headerView.headerSummary.averagePatrimony?.let {
                    averagePatrimonyLabel.isVisible = true
                    averagePatrimonyContainer.isVisible = true
                    averagePatrimony.text = it
                    averagePatrimony.isVisible = true
                } ?: let {
                    averagePatrimonyLabel.isGone = true
                    averagePatrimonyContainer.isGone = true
                    averagePatrimony.isGone = true
                }
            }

            // The inflate listener is set before inflate so MineLiaFooterInflateListener sees this
            // inflation. inflate runs only while layoutBinding is null because a ViewStub can be
            // inflated just once.
            headerView.headerTouchPoint?.let { headerTouchPoint ->
                activity.apply {
                    binding.mineLiaHeader.touchPointStub.apply {
                        setOnInflateListener(MineLiaFooterInflateListener(activity))
                        if (layoutBinding == null) {
                            inflate()
                        }
                    }

                    layoutBinding?.root?.isVisible = true
                    layoutBinding?.secondaryText?.text = headerTouchPoint.title
                    layoutBinding?.primaryText?.text = headerTouchPoint.description
                    layoutBinding?.actionButton?.setOnClickListener(
                        ActionClickListener(1, this, headerTouchPoint)
                    )

                    // The POST_ROUND action in the EXPERIMENTS category, labelled with the touch
                    // point's event label, is tracked on every emission that carries a touch
                    // point, not only the first.
                    val analytics = analyticsController.value
                    val eventBuilder = Event2.Builder()
                    eventBuilder.category = Category.EXPERIMENTS.value
                    eventBuilder.action = Action.POST_ROUND.value
                    eventBuilder.label = headerTouchPoint.eventLabel.value
                    val event = eventBuilder.build()
                    analytics.tracker.trackAction(event)
                }
            } ?: let {
                // Only an already inflated card is hidden; if the stub was never inflated there is
                // nothing to hide.
                activity.layoutBinding?.root?.isGone = true
            }
        } ?: let {
            // Runs when the emitted model is null and undoes the VISIBLE set at the top of
            // onChanged.
            activity.binding.mineLiaHeader.container.visibility = View.GONE
        }
    }
}
