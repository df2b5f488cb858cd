/*
 * Renders one mission as a card: title and description on top, a divider, then a progress bar that
 * animates from zero up to the item's progress, plus a dimming overlay when the mission is
 * blocked. The caller passes the item and its list position. The position only shifts when the
 * animation starts. The bar's fill, colour and label all come from the same animated value on
 * every frame, so they change together while it runs. A preview draws the default sample item.
 */
package com.selvoro.cartolafc.gamification.missions.missons.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The defaults give a sample item at position 0, which the preview uses. Real callers pass the
 * row's item and index so the delay grows down the list.
 */
@Composable
fun MissionItemLayout(
    modifier: Modifier = Modifier,
    item: MissionItemViewModel = MissionItemViewModel(
        "ESCALE O SEU TIME",
        999,
        999,
        "Faça e confirme a escalação do seu time por 5 rodadas consecutivas.",
        true
    ),
    index: Int = 0,
) {
    Surface(modifier = modifier) {
        // IntrinsicSize.Max makes the Box exactly as tall as its content. The blocked overlay's
        // fillMaxHeight then covers the card and nothing more.
        Box(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        ) {
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the text block the height left after the divider and the bar.
                // The title is cut to one line, and the description to two lines with an ellipsis.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f, fill = true)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = item.title,
                        modifier = Modifier,
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 14.sp,
                        maxLines = 1,
                        style = TextStyles.PrimaryStyle
                    )
                    Text(
                        text = item.description,
                        modifier = Modifier,
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyles.TitleStyle
                    )
                }
                Divider(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp))
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // remember has no key, so the same Animatable lasts across recompositions. It
                    // starts at 0 only on first composition. Later animations start from wherever
                    // the value currently is.
                    val progressState = remember {
                        Animatable(0f)
                    }
                    // Each item starts its animation a little later than the previous one
                    LaunchedEffect(item.progress) {
                        // Because the effect is keyed on item.progress, a new progress cancels the
                        // running animation and animates from the current value. For example,
                        // index 3 waits 1000 + 3·200 = 1600 ms and then takes 1000 ms.
                        progressState.animateTo(
                            item.progress.toFloat(),
                            tween(durationMillis = 1000, delayMillis = 1000 + index * 200, easing = FastOutSlowInEasing)
                        )
                    }
                    // The fill is the animated value divided by goal: goal 999 and value 499.5
                    // give about 0.5. Teal applies only when the truncated value equals goal
                    // exactly, which for a finished mission happens on the last frame.
                    LinearProgressIndicator(
                        progress = progressState.value / item.goal.toFloat(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .height(24.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        color = if (progressState.value.toInt() == item.goal) ElravexColors.Teal else MaterialTheme.colors.onSurface,
                        backgroundColor = MaterialTheme.colors.surface
                    )
                    // The label truncates the animated value, so 998.7 shows as 998/999, and it
                    // becomes CONCLUÍDO at equality. The text colour switches at 60%: with goal 10
                    // it is secondary up to 5.99 and primary from 6.
                    Text(
                        text = if (progressState.value.toInt() == item.goal) "CONCLUÍDO" else "${progressState.value.toInt()}/${item.goal}",
                        modifier = Modifier.align(Alignment.Center),
                        color = if (progressState.value / item.goal < 0.6f) MaterialTheme.colors.secondary else MaterialTheme.colors.primary,
                        fontSize = 14.sp,
                        style = TextStyles.PrimaryStyle
                    )
                }
            }
            // The overlay is declared after the column in the same Box, so it is drawn on top. Its
            // translucent background dims the whole card, and ContentScale.None keeps the icon at
            // its own size, centred.
            if (item.isBlocked) {
                ElravexImage(
                    resourceId = R.drawable.ic_worst,
                    contentDescription = null,
                    modifier = Modifier
                        .background(Color(0x40000000))
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.None
                )
            }
        }
    }
}

/**
 * Draws the sample item from the defaults, at index 0, inside ElravexTheme.
 */
@Composable
@Preview
fun MissionItemPreview() {
    ElravexTheme {
        MissionItemLayout()
    }
}
