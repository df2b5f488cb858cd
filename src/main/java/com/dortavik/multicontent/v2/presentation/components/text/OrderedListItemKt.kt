/*
 * Renders one numbered entry of an ordered list: a tenant-colored "N." label followed by rich body
 * text that fills the rest of the row, plus a preview that stacks eight such entries.
 * OrderedListItem passes its text, ranges, entity map and link callback unchanged to
 * MulticontentText. It gives the label the same textStyle so the number and body share a size.
 */
package com.dortavik.multicontent.v2.presentation.components.text

import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily
import com.dortavik.multicontent.v2.presentation.theme.toColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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

@Composable
fun OrderedListItem(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = defaultFontFamily
    ),
    tenant: Tenant,
    text: String = "",
    inlineStyleRanges: List<InlineStyleRange> = emptyList(),
    entityRanges: List<EntityRange> = emptyList(),
    entityMap: Map<Int, BodyDataEntity> = emptyMap(),
    onLinkClicked: (String) -> Unit = {},
    position: Int
) {

    // The label string is rebuilt only when position changes; position 3 gives "3.". Position is
    // not range-checked, so 0 or a negative number is printed as given.
    val positionText =
        remember(position) { "${position}." }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label takes its natural width with a 10 dp start inset, and its color comes from
        // tenant.hexColor.
        Text(
            text = positionText,
            modifier = Modifier.padding(start = 10.dp),
            color = tenant.hexColor.toColor(),
            style = textStyle
        )

        // weight(1f) gives the body all the width left after the label, so long text wraps inside
        // its own column rather than under the number.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MulticontentText(
                modifier = Modifier
                    .padding(horizontal = 6.dp),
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
}

@Composable
fun OrderedListPreview(
    tenant: Tenant
) {
    Surface {
        LazyColumn {
            // Index starts at 0, so position = index + 1 numbers the items 1 through 8.
            items(
                count = 8
            ) { index ->
                OrderedListItem(
                    tenant = tenant,
                    text = "Longo prazo: além de manchas, rugas e câncer de pele.",
                    position = index + 1
                )
            }
        }
    }
}
