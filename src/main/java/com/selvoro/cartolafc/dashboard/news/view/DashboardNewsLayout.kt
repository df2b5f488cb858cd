/*
 * Renders a news section of the dashboard with Jetpack Compose: a centered heading, a horizontally
 * scrolling row of news cards and a full-width button. DashboardNewsLayout reads a
 * DashboardNewsViewModel and passes each item to DashboardNewsItem, together with the item's
 * zero-based position and the section-wide isMasterCat flag. The composables keep no state of
 * their own. User actions go back up only through the callbacks: a card tap or a share tap reports
 * the item's url and index, and the button reports the model's buttonUrl. Two private preview
 * functions render one card and the whole section with sample data.
 */
package com.selvoro.cartolafc.dashboard.news.view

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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The default model has three sample items and the callbacks do nothing, so a call with no
 * arguments renders sample content, as NewsPreview does.
 */
@Composable
fun DashboardNewsLayout(
    modifier: Modifier = Modifier,
    model: DashboardNewsViewModel = DashboardNewsViewModel(
        title = "ATUALIZAÇÕES DO ELRAVEX",
        buttonText = "VER MAIS ATUALIZAÇÕES",
        buttonUrl = "",
        isMasterCat = false,
        items = listOf(
            DashboardNewsItemViewModel(
                title = "Elravex 2023",
                url = "http://fantasy.example",
                imageUrl = "http://fantasy.example"
            ),
            DashboardNewsItemViewModel(
                title = "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                url = "http://fantasy.example",
                imageUrl = "http://fantasy.example"
            ),
            DashboardNewsItemViewModel(
                title = "Sai, zica! Veja jogadores com as maiores negativadas",
                url = "http://fantasy.example",
                imageUrl = ""
            )
        )
    ),
    onClickItem: (String, Int) -> Unit = { _, _ -> },
    onClickShare: (String, Int) -> Unit = { _, _ -> },
    onClickSeeMoreNews: (String) -> Unit = { _ -> }
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = model.title,
            style = TextStyles.PrimaryStyle,
            fontSize = 14.sp,
            color = MaterialTheme.colors.onSurface,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The lazy row composes cards as they scroll into view, puts 8dp between cards and uses
        // 16dp of content padding to inset the first and last cards from the screen edges.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            itemsIndexed(model.items) { index, item ->
                DashboardNewsItem(
                    // Accessibility label with the item position, e.g. "Item 1 de 3"
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        // For the second of three items, index 1 gives "Item 2 de 3". Because
                        // mergeDescendants is set, the whole card is announced as one node with
                        // this label.
                        contentDescription = "Item " + (index + 1) + " de " + model.items.size
                    },
                    viewModel = item,
                    isMasterCat = model.isMasterCat,
                    index = index,
                    onClickItem = onClickItem,
                    onClickShare = onClickShare
                )
            }
        }
        // The button only forwards model.buttonUrl to onClickSeeMoreNews. Opening the URL is left
        // to the caller.
        ElravexButton(
            text = model.buttonText,
            onClick = { onClickSeeMoreNews(model.buttonUrl) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            colors = ButtonColorEnum.WHITE
        )
    }
}

/**
 * Draws one fixed-size news card. The index is not used for layout and is only passed back through
 * the two callbacks so the caller knows which card was acted on.
 */
@Composable
fun DashboardNewsItem(
    modifier: Modifier = Modifier,
    viewModel: DashboardNewsItemViewModel = DashboardNewsItemViewModel(
        title = "Sai, zica! Veja jogadores com as maiores negativadas. Sai, zica! Veja jogadores com as maiores negativadas",
        url = "http://fantasy.example",
        imageUrl = "",
    ),
    isMasterCat: Boolean = false,
    index: Int = 0,
    onClickItem: (String, Int) -> Unit = { _, _ -> },
    onClickShare: (String, Int) -> Unit = { _, _ -> },
) {
    // Of the 256dp height, 136dp goes to the image and 26dp to the logo strip, which leaves 94dp
    // for the title row. After 16dp of padding top and bottom, 62dp remain, enough for three 16sp
    // lines at the default font scale.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .width(240.dp)
            .height(256.dp)
    ) {
        // The clickable Surface wraps the image, the logo strip and the title row, so a tap on any
        // of them calls onClickItem. The share icon below has its own click handler.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClickItem(viewModel.url, index)
                },
            shape = MaterialTheme.shapes.medium
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The image is cropped to fill the full width at 136dp high, and the placeholder
                // resource comes from the item's view model.
                ElravexImageFromUrl(
                    url = viewModel.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(136.dp),
                    placeholderResId = viewModel.imagePlaceholderResId,
                    contentScale = ContentScale.Crop
                )
                // When isMasterCat is true the strip uses Colors.Green and the master-cat
                // drawable. Otherwise it uses the theme surface color and the app logo.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (isMasterCat) Colors.Green else MaterialTheme.colors.surface, RectangleShape)
                        .align(Alignment.CenterHorizontally)
                ) {
                    ElravexImage(
                        contentDescription = "",
                        resourceId = if (isMasterCat) R.drawable.ic_master_cat else R.drawable.ic_logo_elravex,
                        modifier = Modifier
                            .height(26.dp)
                            .padding(vertical = 5.dp)
                            .align(Alignment.Center)
                    )
                }
                // The title has weight(1f), so it takes whatever width the share icon leaves. Its
                // 16dp end padding keeps the text clear of the icon.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Titles longer than three lines are cut off with an ellipsis, which keeps the
                    // card's fixed height intact.
                    Text(
                        text = viewModel.title,
                        style = TextStyles.TitleStyle,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        color = MaterialTheme.colors.onSurface,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                    )
                    // With SrcIn, the icon keeps its shape from its own alpha while every visible
                    // pixel is painted Colors.Red.
                    val filter = ColorFilter.tint(Colors.Red, BlendMode.SrcIn)
                    // The share icon reports the same url and index as a card tap, so the caller
                    // can only tell the two actions apart by which callback fires.
                    ElravexImage(
                        resourceId = R.drawable.ic_share,
                        contentDescription = "Compartilhar a notícia.",
                        colorFilter = filter,
                        modifier = Modifier
                            .clickable { onClickShare(viewModel.url, index) }
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}

/**
 * The very long title tests the three-line ellipsis, and isMasterCat set to true shows the green
 * strip with the master-cat logo.
 */
@Composable
private fun NewsItemPreview() {
    ElravexTheme {
        DashboardNewsItem(
            modifier = Modifier
                .width(240.dp)
                .height(256.dp),
            viewModel = DashboardNewsItemViewModel(
                title = "Sai, zica! Veja jogadores com as maiores negativadas. Sai, zica! Veja jogadores com as maiores negativadas Sai, zica! Veja jogadores com as maiores negativadas Sai, zica! Veja jogadores com as maiores negativadas",
                url = "http://fantasy.example",
                imageUrl = ""
            ),
            isMasterCat = true
        )
    }
}

/**
 * Renders the whole section with DashboardNewsLayout's default sample model inside ElravexTheme.
 */
@Composable
private fun NewsPreview() {
    ElravexTheme {
        DashboardNewsLayout()
    }
}
