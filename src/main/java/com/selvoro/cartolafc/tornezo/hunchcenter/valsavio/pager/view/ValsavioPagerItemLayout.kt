/*
 * Renders one match card for a pager: a title and subtitle, a fixed-height field scene with home
 * and away club images around a "VS" tag, a status pill, and a column of option buttons.
 * ValsavioPagerItemLayout holds all the logic and draws the club images and tag through the two
 * smaller composables below it. The caller owns the selection through selectedChipState, a map
 * from option group to chosen value. Each button click writes the option's value into that map and
 * then reports the option, the group's previous value and the button's position to onClick.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.option.TornezoOption
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.option.TornezoOptionButtonLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.pill.TornezoStatusPillLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.pill.TornezoStatusPillViewModel
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Every parameter has a default, so the preview can call it with no arguments. The remembered
 * selectedChipState default preselects value 11 in group 0.
 */
@Composable
fun ValsavioPagerItemLayout(
    item: ValsavioPagerItem = ValsavioPagerItem(
        1,
        2,
        3,
        "Vasco x Coritiba",
        "https://media.example/media/organizations/2016/05/03/inter65.png",
        "https://media.example/media/organizations/2018/04/09/Flamengo-65.png",
        listOf(
            TornezoOption("EMPATE", 0, 1, true),
            TornezoOption("VASCO", 0, 12, true),
            TornezoOption("CORITIBA", 0, 11, true)
        ),
        "data"
    ),
    pillViewModel: TornezoStatusPillViewModel = TornezoStatusPillViewModel.Sample(1, "teste"),
    onClick: (TornezoOption, Int?, Int) -> Unit = { _, _, _ -> },
    selectedChipState: MutableState<Map<Int, Int>?> = remember { mutableStateOf<Map<Int, Int>?>(mapOf(0 to 11)) }
) {
    // Moves the option whose value is 1 into the second slot. For values [1, 12, 11], removing 1
    // leaves [12, 11], and inserting at index 1 gives [12, 1, 11].
    val reorderedList = item.options.toMutableList()
    // first throws if no option has value 1. The add at index 1 also needs at least one other
    // option to remain after the removal.
    val centerItem = item.options.first { it.value == 1 }
    reorderedList.remove(centerItem)
    reorderedList.add(1, centerItem)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            fontSize = 20.sp,
            text = item.title,
            color = MaterialTheme.colors.f(),
            textAlign = TextAlign.Center,
            style = ElravexTypography.clubName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
        Text(
            fontSize = 14.sp,
            text = item.subtitle,
            color = MaterialTheme.colors.f(),
            textAlign = TextAlign.Center,
            style = ElravexTypography.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 12.dp)
        )

        // The box is a fixed 170dp tall. Its children are drawn in order, so the shadow card sits
        // lowest, then the field image, then the row of clubs on top.
        Box(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .height(170.dp)
        ) {
            // This empty 2dp-high transparent card only casts its elevation shadow along the
            // bottom edge, under the field image.
            Card(
                backgroundColor = Color.Transparent,
                elevation = 2.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
            ) {
            }
            ElravexImage(
                imageUrl = R.drawable.ic_football_field_side,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                contentScale = ContentScale.FillWidth
            )
            // The row is pinned to the top of the box, but its children are bottom-aligned, so the
            // club images and the tag share a baseline.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.spacedBy(40.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                ClubImageWithShadowLayout(item.homeImageUrl, item.placeholderResId)
                VSTagLayout()
                ClubImageWithShadowLayout(item.awayImageUrl, item.placeholderResId)
            }
        }

        // Status pill
        TornezoStatusPillLayout(pillViewModel)

        Column(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // index is the position in reorderedList, not in item.options. With the sample data,
            // the option with value 1 is reported as index 1.
            reorderedList.forEachIndexed { index, option ->
                val chipSelected =
                    selectedChipState.value?.get(option.groupId)?.let { it == option.value }
                // The lambda is remembered per key set, so it is rebuilt only when the state,
                // option, callback or index changes.
                val onOptionClick: () -> Unit = remember(selectedChipState, option, onClick, index) {
                    {
                        // The old value is read before the overwrite so onClick receives the
                        // previous choice. From {0: 11}, clicking an option with group 0 and value
                        // 12 calls onClick(option, 11, index) and leaves {0: 12}.
                        val value = selectedChipState.value?.get(option.groupId)
                        // A new map is assigned rather than the current one mutated, which is what
                        // lets the MutableState notice the change. If the state holds null it
                        // stays null, yet onClick still fires with a null previous value.
                        selectedChipState.value = selectedChipState.value?.toMutableMap()
                            ?.apply { put(option.groupId, option.value) }
                        onClick(option, value, index)
                    }
                }
                TornezoOptionButtonLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    label = option.label,
                    selected = chipSelected,
                    enabled = option.enabled,
                    onClick = onOptionClick
                )
            }
        }
    }
}

/**
 * Draws a club image at 100dp with a transparent elevated card aligned to its bottom center as a
 * shadow. The card is declared first, so the image draws over it.
 */
@Composable
fun ClubImageWithShadowLayout(imageUrl: String, @DrawableRes placeholderResId: Int) {
    Box(modifier = Modifier.wrapContentHeight()) {
        Card(
            backgroundColor = Color.Transparent,
            elevation = 4.dp,
            modifier = Modifier
                .size(50.dp)
                .height(6.dp)
                .align(Alignment.BottomCenter)
        ) {}

        // placeholderResId is passed through as the placeholder for the remote imageUrl.
        ElravexImage(
            imageUrl = imageUrl,
            contentDescription = "",
            modifier = Modifier
                .size(100.dp)
                .padding(bottom = 4.dp),
            placeholderImageUrl = placeholderResId,
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Draws the literal "VS" text over a small transparent elevated card, giving the tag a shadow
 * beneath it.
 */
@Composable
fun VSTagLayout() {
    Box(
        modifier = Modifier
    ) {
        Card(
            backgroundColor = Color.Transparent,
            elevation = 4.dp,
            modifier = Modifier
                .height(6.dp)
                .size(24.dp)
                .align(Alignment.BottomCenter)
        ) {}
        Text(
            fontSize = 36.sp,
            text = "VS",
            color = MaterialTheme.colors.d(),
            style = ElravexTypography.vsTag
        )
    }
}

/**
 * Wraps the default-argument layout in ElravexTheme, so the sample match and options render with
 * the app's colors and typography.
 */
@Preview
@Composable
private fun TornezoCenterTornezoItemPreview() {
    ElravexTheme {
        ValsavioPagerItemLayout()
    }
}
