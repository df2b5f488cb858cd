/*
 * Renders one bulleted list item as a full-width row: a filled black circle drawn by a Box, then
 * rich text drawn by MulticontentText. The text, style, tenant, style ranges, entity ranges,
 * entity map and link callback are all passed straight through to MulticontentText unchanged. A
 * preview shows the item with sample text.
 */
@file:JvmName("UnorderedListItemKt")

package com.dortavik.multicontent.v2.presentation.components.text

import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity
import com.dortavik.multicontent.v2.data.entity.EntityRange
import com.dortavik.multicontent.v2.data.entity.InlineStyleRange

/**
 * unorderedListItemSize sets the dot's diameter. Every parameter has a default, so a bare call
 * draws an 8dp dot beside empty text.
 */
@Composable
fun UnorderedListItemText(
    modifier: Modifier = Modifier,
    unorderedListItemSize: Dp = 8.dp,
    textStyle: TextStyle = TextStyle(fontFamily = defaultFontFamily),
    tenant: Tenant = Tenant.G1,
    text: String = "",
    inlineStyleRanges: List<InlineStyleRange> = listOf(),
    entityRanges: List<EntityRange> = listOf(),
    entityMap: Map<Int, BodyDataEntity> = mapOf(),
    onLinkClicked: (link: String) -> Unit = {}
) {
    // CenterVertically centres the dot against the whole text block, so with multi-line text the
    // dot sits at the block's middle rather than beside its first line.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Bullet marker
        Box(
            modifier = Modifier
                .padding(start = 24.dp)
                .size(unorderedListItemSize)
                .background(
                    color = Color.Black,
                    shape = CircleShape
                )
                .fillMaxWidth()
        )
        // The 24dp horizontal padding makes the gap after the dot and an equal margin at the row's
        // end. The 7dp vertical padding sets the spacing between stacked items.
        MulticontentText(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 7.dp),
            textStyle = textStyle,
            tenant = tenant,
            text = text,
            inlineStyleRanges = inlineStyleRanges,
            entityRanges = entityRanges,
            entityMap = entityMap,
            onLinkClicked = onLinkClicked
        )
    }
}

@Preview
@Composable
private fun UnorderedListItemPreview() {
    // Surface gives the preview a themed background behind the black dot. The item uses its
    // defaults: an 8dp dot, Tenant.G1 and no ranges.
    Surface {
        UnorderedListItemText(
            text = "Lorem ipsum dolor sit amet"
        )
    }
}
