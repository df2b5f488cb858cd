/*
 * Renders a titled, numbered list of trending articles for one tenant, and reports clicks on an
 * article's section text through a callback. Each article becomes one row: its rank, then a column
 * with the title and the clickable section. A divider separates neighbouring rows.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily
import com.dortavik.multicontent.v2.presentation.theme.toColor

/**
 * The default title is built from the tenant argument, since later defaults may read earlier
 * parameters. The caller's modifier is applied to every article row, not to the outer column.
 */
@Composable
fun Trending(
    modifier: Modifier = Modifier,
    tenant: Tenant = Tenant.G1,
    textStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W900, fontFamily = defaultFontFamily),
    title: String = "Mais lidas do ${tenant.name}",
    articles: List<Trending>,
    onLinkClicked: (String) -> Unit = {}
) {
    // With an empty article list, only the title is drawn.
    Column {
        Text(
            text = title, modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 10.dp),
            color = Color.Gray
        )
        articles.forEachIndexed { index, item ->
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp)
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The rank is one-based, so the article at index 0 shows "1".
                Text(text = (index + 1).toString(), color = Color.Gray, style = textStyle)
                Spacer(modifier = Modifier.width(16.dp))
                // Weight 1f gives this column whatever width is left after the rank and the 16 dp
                // spacer, so long titles wrap instead of pushing the row wider.
                Column(modifier = Modifier.weight(1f)) {
                    // The title is parsed as HTML, so markup in it becomes text styling rather
                    // than literal tags.
                    Text(
                        text = AnnotatedString.fromHtml(item.content.title),
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color.Gray
                    )
                    // The link text takes the tenant's colour, but a click reports
                    // item.content.url, not the text shown.
                    Text(
                        text = item.content.section,
                        color = tenant.hexColor.toColor(),
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .clickable { onLinkClicked(item.content.url) }
                    )
                }
            }

            // Dividers go only between rows. For example, three articles get dividers after
            // indices 0 and 1, but none after the last row.
            if (index < articles.size - 1) {
                Divider(
                    thickness = 1.dp,
                    color = Color.Gray,
                    modifier = Modifier.padding(horizontal = 24.dp)
                )
            }
        }
    }
}
