/*
 * Draws a second-level header as a full-width, vertically centred row that passes its text, style
 * ranges, entity data and link callback to MulticontentText with fixed padding.
 */
package com.dortavik.multicontent.v2.presentation.components.text

import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity
import com.dortavik.multicontent.v2.data.entity.EntityRange
import com.dortavik.multicontent.v2.data.entity.InlineStyleRange

/**
 * Every parameter has a default, so the header can be built empty; the default style is 24sp bold
 * in defaultFontFamily.
 */
@Composable
fun HeaderTwoItem(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = defaultFontFamily),
    tenant: Tenant = Tenant.G1,
    text: String = "",
    inlineStyleRanges: List<InlineStyleRange> = emptyList(),
    entityRanges: List<EntityRange> = emptyList(),
    entityMap: Map<Int, BodyDataEntity> = emptyMap(),
    onLinkClicked: (url: String) -> Unit = {},
) {
    // The caller's modifier always gets fillMaxWidth added after it, so the row fills the
    // available width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arguments are positional, so their order must match MulticontentText's parameter
        // order.
        MulticontentText(
            Modifier.padding(horizontal = 24.dp, vertical = 7.dp), textStyle, tenant,
            text, inlineStyleRanges, entityRanges, entityMap, onLinkClicked
        )
    }
}

/**
 * Renders the header with all defaults: empty text, Tenant.G1 and no ranges or entities.
 */
@Composable
private fun HeaderTwoItemPreview() {
    Surface {
        HeaderTwoItem()
    }
}
