/*
 * Renders a news section in Jetpack Compose: a title, a horizontally scrolling row of news cards,
 * and a full-width button below. DashboardNewsLayout reads a NewsItem2 model and hands each entry,
 * its position and the model's shared isMasterCat flag to DashboardNewsItem. The cards hold no
 * state; taps go back to the caller through callbacks that receive the item's url and position,
 * and the section passes these callbacks through unchanged. Each composable has default arguments,
 * so the previews at the end can render both views in light and dark modes without real data.
 */
package com.selvoro.cartolafc.news.view

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.MasterCatColor
import com.selvoro.cartolafc.ui.theme.ShareIconColor
import com.selvoro.cartolafc.ui.theme.Theme
import com.selvoro.cartolafc.ui.theme.itemTitle
import com.selvoro.cartolafc.ui.theme.sectionTitle

/**
 * Draws one card at a fixed 240 by 256 dp, stacking an image, a badge strip, and a title row with
 * a share icon; index is never used for layout and only comes back through the two callbacks.
 */
@Composable
fun DashboardNewsItem(
    viewModel: NewsItem = NewsItem(
        "Sai, zica! Veja jogadores com as maiores negativadas. Sai, zica! Veja jogadores com as maiores negativadas",
        "http://news.example", ""
    ),
    isMasterCat: Boolean = false,
    index: Int = 0,
    onClickItem: (url: String, position: Int) -> Unit = { _: String, _: Int ->},
    onClickShare: (url: String, position: Int) -> Unit = { _: String, _: Int ->}
) {
    // The fixed height means a long title cannot grow the card; the title below is capped at three
    // lines with an ellipsis instead.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .width(240.dp)
            .height(256.dp)
    ) {

        // The whole surface reports a tap with the item's url and index. Compose lets the
        // innermost clickable take a tap, so tapping the share icon calls onClickShare rather than
        // onClickItem.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClickItem(viewModel.url, index) },
            shape = MaterialTheme.shapes.medium
        ) {

            Column(modifier = Modifier.fillMaxWidth()) {
                ElravexImage(
                    url = viewModel.imageUrl,
                    contentDescription = "",
                    style = Modifier
                        .fillMaxWidth()
                        .height(136.dp),
                    imageDescription = viewModel.imageDescription,
                    contentScale = ContentScale.Crop)

                // The same isMasterCat flag picks both this strip's background and the badge
                // drawable inside it, so the two always change together.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(if (isMasterCat) MasterCatColor else MaterialTheme.colors.surface)
                    .align(Alignment.CenterHorizontally)
                ) {
                    // Master-cat items use a different badge drawable
                    ElravexImage(
                        resId = if (isMasterCat) 2131231911 else 2131231898,
                        contentDescription = "",
                        style = Modifier
                            .height(26.dp)
                            .padding(vertical = 5.dp)
                            .align(Alignment.Center))
                }

                // fillMaxSize takes the height the column has left: 256 minus 136 for the image
                // minus 26 for the badge leaves 94 dp, and the 16 dp padding on each side leaves
                // 62 dp. Three 16 sp lines need 48 sp, which fits at the default font scale.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                ) {
                    // weight(1f) gives the title all the width the share icon does not use, and
                    // the end padding keeps a 16 dp gap before the icon.
                    Text(
                        text = viewModel.title,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = itemTitle
                    )

                    // The icon is tinted with ShareIconColor and sends the same url and index as a
                    // card tap, but through the share callback.
                    ElravexImage(
                        resId = R.drawable.ic_share,
                        contentDescription = "Compartilhar a not\u00edcia.",
                        style = Modifier
                            .clickable { onClickShare(viewModel.url, index) }
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(ShareIconColor))
                }
            }
        }
    }
}

/**
 * Lays out the whole section and forwards onClickItem and onClickShare to every card unchanged;
 * onClickSeeMoreNews receives only the model's seeMoreUrl.
 */
@Composable
fun DashboardNewsLayout(
    model: NewsItem2 = NewsItem2(
        "ATUALIZAÇÕES DO ELRAVEX",
        "VER MAIS ATUALIZAÇÕES",
        "",
        listOf(
            NewsItem("Elravex 2023", "http://news.example", "http://news.example"),
            NewsItem(
                "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                "http://news.example",
                "http://news.example"
            ),
            NewsItem(
                "Sai, zica! Veja jogadores com as maiores negativadas",
                "http://news.example",
                ""
            )
        ),
        false
    ),
    onClickItem: (url: String, position: Int) -> Unit = { _: String, _: Int ->},
    onClickShare: (url: String, position: Int) -> Unit = { _: String, _: Int ->},
    onClickSeeMoreNews: (url: String) -> Unit = { _: String ->}
) {

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .padding(vertical = 16.dp)
            .fillMaxWidth()
    ) {

        Text(
            model.title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = sectionTitle
        )

        // Apply contentPadding to the content rather than the row, so the first and last cards
        // start 16 dp from the edge while scrolled cards still reach the screen edges; cards are
        // spaced 8 dp apart.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are built by count and looked up by index, so pos is also the position sent
            // back in the callbacks. With the three default items the positions are 0, 1 and 2,
            // and an empty list shows no cards while the title and button remain.
            items(model.items.size) { pos ->
                DashboardNewsItem(
                    model.items[pos],
                    model.isMasterCat,
                    pos,
                    onClickItem,
                    onClickShare)
            }
        }

        // The lambda reads model.seeMoreUrl when tapped and passes it to onClickSeeMoreNews.
        ElravexButton(
            text = model.buttonLabel,
            onClick = { onClickSeeMoreNews(model.seeMoreUrl) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            colorEnum = ButtonColorEnum.WHITE
        )
    }
}

/**
 * Shows the section with its default sample data, once in the default theme and once in night
 * mode.
 */
@Preview(name = "Default", showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun NewsPreview() {
    Theme {
        DashboardNewsLayout()
    }
}

/**
 * Shows a single card with its default sample item in both day and night modes.
 */
@Preview(name = "Default", showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun NewsItemPreview() {
    Theme {
        DashboardNewsItem()
    }
}
