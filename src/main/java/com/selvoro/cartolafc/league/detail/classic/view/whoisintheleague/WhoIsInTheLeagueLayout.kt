/*
 * Builds a league summary in Compose: a centered horizontal row of circular user photos, then a
 * single caption line. WhoIsInTheLeagueLayout reads the view model's list of image URLs and its
 * one placeholder drawable, and hands each URL to WhoIsInTheLeagueItemLayout. It then joins four
 * caption strings into one annotated text, with the first and third segments in bold weight. The
 * preview draws the layout inside ElravexTheme with sample data.
 */
package com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun WhoIsInTheLeagueLayout(
    whoIsInTheLeague: WhoIsInTheLeagueViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally)) {
            // The item count and the lookup both index into people, so every URL gets exactly one
            // item, and each item shares the same placeholder drawable.
            items(whoIsInTheLeague.people.size) { index ->
                WhoIsInTheLeagueItemLayout(
                    imageUrl = whoIsInTheLeague.people[index],
                    placeholderResId = whoIsInTheLeague.peoplePlaceHolderResId
                )
            }
        }

        // Labels alternate between highlighted and plain segments
        val highlightStyle = TextStyles.highlight
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 12.dp),
            text = buildAnnotatedString {
                // Only the font weight comes from the highlight style. Its size and color are not
                // applied, so the bold spans keep the body style, 12sp and the onPrimary color set
                // below.
                withStyle(
                    SpanStyle(
                        fontWeight = highlightStyle.fontWeight
                    )
                ) {
                    append(whoIsInTheLeague.boldTextOne)
                }
                // The segment order is fixed: bold one, plain one, bold two, plain two. The plain
                // strings carry their own spaces, so the preview data reads "1 amigo e mais 19
                // times estão participando da liga."
                append(whoIsInTheLeague.normalTextOne)
                withStyle(
                    SpanStyle(
                        fontWeight = highlightStyle.fontWeight
                    )
                ) {
                    append(whoIsInTheLeague.boldTextTwo)
                }
                append(whoIsInTheLeague.normalTextTwo)
            },
            style = TextStyles.body,
            fontSize = 12.sp,
            color = MaterialTheme.colors.onPrimary
        )
    }
}

@Composable
fun WhoIsInTheLeagueItemLayout(
    imageUrl: String,
    @DrawableRes placeholderResId: Int
) {
    // The padding comes after the 44dp size, so the content area is 36dp, and CircleShape clips
    // the photo to a circle.
    Surface(
        Modifier
            .height(44.dp)
            .width(44.dp)
            .padding(4.dp),
        shape = CircleShape
    ) {
        // Every photo gets the same fixed Portuguese content description, and the shared
        // placeholder resource is passed straight through.
        ElravexImageFromUrl(
            imageUrl,
            contentDescription = "Foto de um usuário",
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            placeholderResId = placeholderResId
        )
    }
}

@Preview
@Composable
fun DefaultPreview() {
    ElravexTheme {
        WhoIsInTheLeagueLayout(
            WhoIsInTheLeagueViewModel(
                listOf("uashduhsa", "sadhsaudh", "", "", ""),
                "1 amigo",
                " e mais ",
                "19 times",
                " estão participando da liga."
            )
        )
    }
}
