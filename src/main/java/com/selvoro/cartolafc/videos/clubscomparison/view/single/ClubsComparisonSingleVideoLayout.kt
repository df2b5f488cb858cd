/*
 * Renders one clickable video card: a title, then a thumbnail with a darkening gradient and an
 * overlaid play icon and duration label. Tapping anywhere on the card passes the model's videoId
 * to the caller, and the preview shows the card with its built-in sample model.
 */
package com.selvoro.cartolafc.videos.clubscomparison.view.single

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexIcon
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.videos.clubscomparison.view.ClubsComparisonVideoViewModel

/**
 * The default model is sample data used by the preview. onClick defaults to a no-op and receives
 * only the id, not the whole model.
 */
@Composable
fun ClubsComparisonSingleVideoLayout(
    model: ClubsComparisonVideoViewModel = ClubsComparisonVideoViewModel(
        1,
        "1m54s",
        "https://images.example/1080x608/top/smart/filters:max_age(3600)/https://videos.example/deo/vi/21/94/11839421",
        "Dicas da Bia dicas da Bia dicas da Bia Dicas da Bia dicas da Bia dicas da Bia Dicas da Bia dicas da Bia dicas da Bia"
    ),
    onClick: (Int) -> Unit = {}
) {
    // Because clickable sits on the outer Column, taps on the title, the thumbnail or the padding
    // all report the same videoId.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background, shape = RectangleShape)
            .clickable(onClick = { onClick(model.videoId) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Long titles are cut to two lines and end with an ellipsis. The 22dp padding applies on
        // every side, so it also spaces the title from the thumbnail.
        Text(
            model.title,
            modifier = Modifier.padding(22.dp),
            color = MaterialTheme.colors.onBackground,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.PrimaryStyle
        )
        // Box stacks its children, so the icon row declared after the image is drawn on top of it.
        // The 34dp bottom padding leaves space below the card.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(bottom = 34.dp)
        ) {
            // FillWidth scales the image to the available width and keeps its aspect ratio, so the
            // height follows the source proportions.
            ElravexImage(
                model.imageUrl, "",
                modifier = Modifier
                    .wrapContentSize()
                    .drawWithCache {
                        // Darkens the lower half of the thumbnail
                        val gradient = Brush.verticalGradient(
                            listOf(Color.Transparent, Colors.Slate),
                            startY = size.height / 2,
                            endY = size.height
                        )
                        // drawWithCache rebuilds the gradient only when the size changes. For
                        // example, a 608px-tall image gets a gradient running from y=304 to y=608,
                        // fading from transparent to Slate, and the top half is left untouched.
                        // drawContent runs first so the gradient rectangle paints over the image,
                        // not beneath it.
                        onDrawWithContent {
                            drawContent()
                            drawRect(brush = gradient)
                        }
                    },
                contentScale = ContentScale.FillWidth
            )
            // BottomStart alignment inside the Box pins the row to the darkened lower-left corner,
            // inset by 16dp.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexIcon(
                    // play icon drawable resource id
                    iconId = 2131231980,
                    contentDescription = "Icone de fundo branco com uma seta laranja indicando playback de v\u00eddeo",
                    modifier = Modifier.padding(end = 8.dp)
                )
                // The white duration text depends on the Slate gradient behind it for contrast.
                Text(
                    model.duration,
                    color = Colors.White,
                    fontSize = 14.sp,
                    style = TextStyles.LabelSmall,
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewSingleVideo() {
    // Wrapping the card in the theme lets the MaterialTheme colors used by the layout resolve in
    // the preview.
    ElravexTheme {
        ClubsComparisonSingleVideoLayout()
    }
}
