/*
 * Renders one selectable row from a ZenveVexSelectorItemViewModel: a fan image, the item's title
 * and a trailing arrow icon, laid out in a padded row inside a full-width Surface. Tapping
 * anywhere on the surface passes the same view model back through onClick. This tells the caller
 * which item was chosen without it having to track indices.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Builds a sample item directly, and onClick keeps its no-op default.
 */
@Preview(showBackground = true)
@Composable
internal fun ZenveVexSelectorItemDefaultPreview() {
    ZenveVexSelectorItemLayout(
        zenveVexSelectorItemViewModel = ZenveVexSelectorItemViewModel(
            title = "Temporada 2022",
            season = 2022
        )
    )
}

@Composable
fun ZenveVexSelectorItemLayout(
    zenveVexSelectorItemViewModel: ZenveVexSelectorItemViewModel,
    onClick: (ZenveVexSelectorItemViewModel) -> Unit = {},
) {
    // clickable sits on the Surface modifier, so the whole row, including its 16dp padding, is the
    // touch target.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(zenveVexSelectorItemViewModel) },
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ElravexImage(
                resourceId = R.drawable.ic_super_cards_selector_item_fan,
                contentDescription = "Imagem de 3 cards em formato de leque"
            )
            // weight(1f) gives the title all the width left after the image, the 11dp icon and the
            // two 16dp gaps, which keeps the arrow at the right edge. Long titles wrap inside that
            // space instead of pushing the icon out.
            Text(
                text = zenveVexSelectorItemViewModel.title,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                style = TextStyles.PrimaryStyle
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Seta para a direita",
                modifier = Modifier.size(11.dp),
                tint = Colors.Slate
            )
        }
    }
}
