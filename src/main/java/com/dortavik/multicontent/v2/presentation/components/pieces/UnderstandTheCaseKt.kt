/*
 * Renders a heading over a list of related-article links in Jetpack Compose. UnderstandTheCase
 * draws the uppercased title and a 1dp divider, then one RelatedArticleItem per entry. Each item
 * is a clickable line of text followed by its own divider. The onLinkClicked callback is passed
 * down unchanged, so tapping a row calls it with that row's url. Link text takes the tenant's
 * colour unless the caller supplies its own itemTextStyle.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily
import com.dortavik.multicontent.v2.presentation.theme.toColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.R
import com.dortavik.multicontent.v2.data.entity.ItemUnderstandTheCase

/**
 * Shows one entry as a tappable text row. The whole row sits inside a full-width Column so that
 * the divider below it spans the screen.
 */
@Composable
fun RelatedArticleItem(
    item: ItemUnderstandTheCase,
    itemTextStyle: TextStyle,
    onLinkClicked: (url: String) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A null title renders as empty text, but the row still keeps its 15dp vertical padding
        // and stays clickable.
        Text(
            text = item.title ?: "",
            style = itemTextStyle,
            modifier = Modifier
                .padding(vertical = 15.dp)
                .clickable {
                    // A null url reaches the callback as an empty string, so the callback never
                    // receives null and must handle "" itself.
                    onLinkClicked(item.url ?: "")
                },
        )
        Divider(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp))
    }
}
/**
 * The default itemTextStyle is built from the tenant parameter, so a different tenant changes the
 * link colour only while itemTextStyle is left at its default. The title style never depends on
 * the tenant.
 */
@Composable
fun UnderstandTheCase(
    tenant: Tenant = Tenant.G1,
    title: String = "",
    relatedArticles: List<ItemUnderstandTheCase> = listOf(),
    onLinkClicked: (url: String) -> Unit = {},
    titleTextStyle: TextStyle = TextStyle(
        fontSize = 23.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFontFamily,
        letterSpacing = (-0.035).em,
        lineHeight = 28.sp,
    ),
    itemTextStyle: TextStyle = TextStyle(
        color = tenant.hexColor.toColor(),
        fontSize = 18.sp,
        fontFamily = defaultFontFamily,
        letterSpacing = (-0.025).em,
        lineHeight = 21.sp,
    ),
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(vertical = 14.dp),
    ) {
        val context = LocalContext.current
        // getDimension returns pixels. Dividing by density turns them back into dp, so 16px at
        // density 2.0 gives 8.dp of padding above and below the title.
        val density = LocalDensity.current.density
        Text(
            text = title.uppercase(),
            style = titleTextStyle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = (context.resources.getDimension(R.dimen.padding_small) / density).dp,
                ),
        )
        Divider(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Rows appear in list order. An empty list leaves only the heading and its divider.
            relatedArticles.forEach { item ->
                RelatedArticleItem(item, itemTextStyle, onLinkClicked)
            }
        }

    }
}

/**
 * The preview is drawn once for each tenant that TenantParameterProvider supplies, using five
 * sample entries.
 */
@Preview(showBackground = true)
@Composable
fun UnderstandListPreview(@PreviewParameter(TenantParameterProvider::class) tenant: Tenant) {
    Surface {
        UnderstandTheCase(
            tenant = tenant,
            title = "Operação da PF contra fake news",
            relatedArticles = listOf(
                ItemUnderstandTheCase(
                    title = "Operação da PF contra fake news",
                    url = "https://www.example.com/operacao-pf-fake-news"),
                ItemUnderstandTheCase(
                    title = "Investigação sobre desinformação nas redes sociais",
                    url = "https://www.example.com/investigacao-desinformacao"),
                ItemUnderstandTheCase(
                    title = "Ação judicial contra propagadores de fake news",
                    url = "https://www.example.com/acao-judicial-fake-news"),
                ItemUnderstandTheCase(
                    title = "Campanha para combater notícias falsas",
                    url = "https://www.example.com/campanha-combate-fake-news"),
                ItemUnderstandTheCase(
                    title = "Conferência sobre o impacto das fake news na sociedade",
                    url = "https://www.example.com/conferencia-impacto-fake-news"),
            ),
        )
    }
}
