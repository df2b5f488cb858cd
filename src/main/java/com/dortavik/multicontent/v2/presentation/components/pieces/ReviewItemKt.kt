/*
 * Renders a review card: reviewItem reduces its inputs to one 0–10 score according to the Review
 * mode, animates that score as a fraction of a ring, and passes both to progressCircleWithContent.
 * That function draws the ring through progressCircle and overlays either the formatted score or
 * an emoji. Beside the ring sit the title and comment, and in BARS mode each named attribute also
 * gets its own attributeRow with a linear bar and a number. Every score is treated as 0–10 and
 * divided by 10 before it reaches a progress indicator.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortavik.multicontent.v2.presentation.Review
import java.util.Locale

/**
 * One labelled bar per attribute: the name takes the leftover width through weight, the bar is
 * sized at 70% of the width it is offered, and the raw score is printed at the end.
 */
@Composable
fun attributeRow(
    attribute: String,
    score: Float,
    progressBarColor: Color,
    textStyle: TextStyle
) {
    val minWidth = 18.dp

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = attribute,
            style = textStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.W900),
            modifier = Modifier
                .weight(1f)
                .padding(start = minWidth),
            color = Color.Gray
        )
        // Maps the 0–10 score onto the indicator's 0–1 range, so 8.5 becomes 0.85.
        LinearProgressIndicator(
            progress = score / 10,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .clip(RoundedCornerShape(4.dp))
                .padding(end = 16.dp)
                .padding(start = 20.dp),
            color = progressBarColor,
            backgroundColor = Color.Gray
        )
        Text(
            text = String.format(Locale.getDefault(), "%.1f", score),
            style = textStyle.copy(fontSize = 14.sp),
            color = Color.DarkGray,
            modifier = Modifier.padding(end = 8.dp)
        )
    }
}

/**
 * Stacks two circular indicators in one Box; the later child paints over the earlier one, so the
 * progress arc sits on top of the track.
 */
@Composable
fun progressCircle(
    progress: Float,
    size: Dp,
    color: Color,
    backgroundColor: Color,
    strokeWidth: Dp
) {
    Box(contentAlignment = Alignment.Center, modifier = Modifier.size(size)) {
        // Progress 1f draws a complete circle, which serves as the unfilled track beneath the arc.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.size(88.dp),
            color = backgroundColor,
            strokeWidth = strokeWidth
        )
        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier.size(88.dp),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}

/**
 * Places the ring on a rounded background square and centres a label inside it; progress is the
 * animated fraction, while score is the unanimated value shown as text.
 */
@Composable
fun progressCircleWithContent(
    progress: Float,
    score: Float,
    review: Review,
    emoji: String?,
    progressBarColor: Color,
    progressBarBackground: Color,
    textStyle: TextStyle
) {
    val size = 88.dp
    val strokeWidth = 8.dp

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(size)
            .background(
                color = progressBarBackground,
                shape = MaterialTheme.shapes.small
            )
    ) {
        progressCircle(
            progress = progress,
            size = size,
            color = progressBarColor,
            backgroundColor = Color.Gray.copy(alpha = 0.3f),
            strokeWidth = strokeWidth
        )

        // BARS and SINGLE_NOTE show the numeric score; EMOJI shows the emoji, falling back to 😍
        // when it is null.
        when (review) {
            Review.BARS, Review.SINGLE_NOTE -> Text(
                text = String.format(Locale.getDefault(), "%.1f", score),
                style = textStyle,
                color = Color.DarkGray
            )

            Review.EMOJI -> Text(
                text = emoji ?: "😍",
                style = textStyle.copy(fontSize = 32.sp),
                color = Color.DarkGray
            )

            else -> {}
        }
    }
}

/**
 * Builds one review card; which of scores, uniqueScore, reviewAttributes or emoji are read depends
 * on the review mode.
 */
@Composable
fun reviewItem(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        fontFamily = FontFamily.Default
    ),
    scores: List<Float> = emptyList(),
    reviewComment: String,
    reviewTitle: String,
    review: Review,
    emoji: String? = null,
    uniqueScore: Float? = null,
    reviewAttributes: List<Pair<String, Float>> = emptyList(),
    progressBarColor: Color = Color.DarkGray,
    progressBarBackground: Color = Color.Yellow
) {
    val finalScores = scores
    val finalEmoji = emoji
    val finalUniqueScore = uniqueScore
    val finalStyle = textStyle
    val finalAttributes = reviewAttributes

    // Collapses the inputs into one 0–10 value; a mode with no data yields 0f, which leaves the
    // ring empty.
    val score = when (review) {
        Review.BARS -> {
            // Explicit scores take priority, and attribute values are used only when scores is
            // empty. For example, attributes 8.5, 9.8 and 2.5 average to about 6.93, shown as
            // "6.9".
            val dataScores = if (finalScores.isNotEmpty()) {
                finalScores
            } else if (finalAttributes.isNotEmpty()) {
                finalAttributes.map { it.second }
            } else {
                emptyList()
            }

            if (dataScores.isNotEmpty()) dataScores.average().toFloat() else 0f
        }

        // A missing uniqueScore shows as 0.0 rather than failing.
        Review.SINGLE_NOTE -> finalUniqueScore ?: 0f

        Review.EMOJI -> 0f
    }

    // animateFloatAsState starts at its first target, so the one-second tween runs only when the
    // score changes after the card is first composed.
    val animatedProgress by animateFloatAsState(
        targetValue = score / 10f,
        animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
        label = ""
    )

    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        Row(
            modifier = Modifier
                .padding(16.dp)
        ) {
            progressCircleWithContent(
                progress = animatedProgress,
                review = review,
                score = score,
                emoji = finalEmoji,
                progressBarColor = progressBarColor,
                progressBarBackground = progressBarBackground,
                textStyle = finalStyle
            )

            Spacer(Modifier.width(16.dp))

            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = reviewTitle,
                    style = finalStyle,
                    color = Color.DarkGray
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = reviewComment,
                    style = finalStyle,
                    color = Color.DarkGray
                )
            }
        }

        // Attribute rows appear only in BARS mode. If scores was also supplied, the ring shows the
        // average of scores while these rows still show the attributes.
        if (review == Review.BARS && finalAttributes.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            // The destructured score shadows the card's overall score inside this lambda.
            finalAttributes.forEach { (attribute, score) ->
                attributeRow(
                    attribute = attribute,
                    score = score,
                    progressBarColor = progressBarColor,
                    textStyle = finalStyle
                )
            }
        }
    }
}
