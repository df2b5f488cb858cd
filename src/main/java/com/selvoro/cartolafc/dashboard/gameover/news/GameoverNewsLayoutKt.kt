/*
 * Builds the news section of the game-over dashboard: a centered heading, then a surface holding
 * at most two news rows and an orange "VER MAIS" button. The layout takes a list of item view
 * models and two callbacks. It passes each shown row its item, its list index and the item-click
 * callback, so a tap reports that item's url and position back to the caller. The row composable
 * draws one item and can also be used alone; sample defaults let both previews render without
 * arguments.
 */
package com.selvoro.cartolafc.dashboard.gameover.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle

/**
 * The default list has three sample items, one with a blank imageUrl, so the preview shows both
 * row styles and the cut-off after two.
 */
@Composable
fun GameOverNewsLayout(
    viewModels: List<ItemNewsGameOverViewModel> =
        listOf(
            ItemNewsGameOverViewModel(
                title = "Elravex 2023",
                url = "http://news.example",
                imageUrl = "http://news.example",
            ),
            ItemNewsGameOverViewModel(
                title = "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                url = "http://news.example",
                imageUrl = "http://news.example",
            ),
            ItemNewsGameOverViewModel(
                title = "Sai, zica! Veja jogadores com as maiores negativadas",
                url = "http://news.example",
                imageUrl = "",
            ),
        ),
    onClickItem: (url: String, position: Int) -> Unit = { _, _ ->
    },
    onClickSeeMoreNews: () -> Unit = { }
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = "ÚLTIMAS NOTÍCIAS DO ELRAVEX EXPRESS",
            style = PrimaryStyle,
            color = MaterialTheme.colors.onSecondary,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .align(Alignment.CenterHorizontally),
        )
        Surface {
            Column(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                // Every item is visited, but the index guard skips index 2 and above; an empty
                // list leaves only the heading and the button.
                viewModels.forEachIndexed { index, viewModel ->
                    // Only the first two news items are shown
                    if (index < 2) {
                        GameOverNewsItem(
                            viewModel = viewModel,
                            index = index,
                            modifier = Modifier.semantics(mergeDescendants = false) {
                                // The count uses the full list size, not the number shown: with
                                // the three default items, the first row reads "Item 1 de 3".
                                contentDescription = "Item ${index + 1} de ${viewModels.size}"
                            },
                            onClickItem = onClickItem,
                        )
                    }
                }
                // The button sits outside the loop, so it appears even when there are no items.
                ElravexButton(
                    text = "VER MAIS",
                    onClick = { onClickSeeMoreNews() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    colors = ButtonColorEnum.ORANGE,
                )
            }
        }
    }
}

/**
 * Draws one fixed-height news row; index is only passed back through onClickItem.
 */
@Composable
fun GameOverNewsItem(
    viewModel: ItemNewsGameOverViewModel =
        ItemNewsGameOverViewModel(
            title = "Sai, zica! Veja jogadores com as maiores negativadas",
            url = "http://news.example",
            imageUrl = "",
        ),
    index: Int = 0,
    modifier: Modifier = Modifier,
    onClickItem: (url: String, position: Int) -> Unit = { _, _ ->
    },
) {
    // The caller's modifier comes first in the chain, then full width and 90dp height; merging
    // descendants groups image and title into one accessibility node, and the whole row is the
    // click target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp)
            .semantics(mergeDescendants = true) {
            }
            .clickable {
                // Reports the item's url together with the index given by the caller.
                onClickItem(viewModel.url, index)
            },
    ) {
        // A blank or empty imageUrl drops the image entirely, so the title starts at the row's
        // left edge plus its 16dp padding.
        if (viewModel.imageUrl.isNotBlank()) {
            // The 90dp square matches the row height, and the image has an empty content
            // description.
            ElravexImageFromUrl(
                url = viewModel.imageUrl,
                contentDescription = "",
                modifier = Modifier.size(90.dp),
                placeholderResId = R.drawable.img_placeholder_7x5,
                contentScale = ContentScale.FillHeight,
            )
        }
        // weight(1f, true) gives the title all width left after the image; long titles stop at
        // four lines with an ellipsis.
        Text(
            text = viewModel.title,
            modifier = Modifier
                .weight(1f, true)
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically),
            color = MaterialTheme.colors.onSurface,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = PrimaryStyle,
        )
    }
}

@Preview(name = "White")
@Composable
private fun NewsPreview() {
    // Shows the whole section with its sample items inside the app theme.
    ElravexTheme {
        GameOverNewsLayout()
    }
}

@Preview(name = "White")
@Composable
private fun NewsItemPreview() {
    // Uses the default item, whose blank imageUrl shows the text-only row.
    ElravexTheme {
        GameOverNewsItem()
    }
}
