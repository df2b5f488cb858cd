/*
 * Turns a plain string plus offset/length range lists into styled, clickable text. Each inline
 * style range becomes a bold, italic or tinted highlight span. Each entity range becomes a bold,
 * tenant-coloured span with an "Entity" string annotation holding a URL looked up in the entity
 * map. Both kinds of range are shifted by the value indexOffset returns for the text up to the
 * range end. A tap reads the annotations under the tapped character and passes each URL to the
 * link callback, and a null or empty text renders nothing.
 */
package com.dortavik.multicontent.v2.presentation.components.text

import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily
import com.dortavik.multicontent.v2.presentation.theme.toColor
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity
import com.dortavik.multicontent.v2.data.entity.EntityRange
import com.dortavik.multicontent.v2.data.entity.InlineStyleRange
import com.dortavik.multicontent.v2.util.indexOffset

@Composable
fun MulticontentText(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(fontSize = 18.sp, fontFamily = defaultFontFamily),
    tenant: Tenant = Tenant.G1,
    text: String? = "",
    inlineStyleRanges: List<InlineStyleRange> = emptyList(),
    entityRanges: List<EntityRange> = emptyList(),
    entityMap: Map<Int, BodyDataEntity>? = emptyMap(),
    onLinkClicked: (String) -> Unit = {},
) {
    text?.let { html ->
        val builder = AnnotatedString.Builder()
        // The builder holds the whole text before any span is added, so every span index refers to
        // positions in this same string.
        builder.append(html)

        inlineStyleRanges.forEach { range ->
            val start = range.offset ?: 0
            // A missing offset or length counts as 0, so offset 5 and length 4 give end 9,
            // covering characters 5 to 8. The end must not exceed the text length, or substring
            // throws.
            val end = start + (range.length ?: 0)
            val currentText = html.substring(0, end)
            // Correction applied to the range indices, computed from the text up to the range end
            val offset = indexOffset(currentText)

            // Style names are matched exactly and case-sensitively; any other name yields an empty
            // SpanStyle, so the range is still added but changes nothing visible.
            val style = when (range.style) {
                "BOLD" -> SpanStyle(fontWeight = FontWeight.Bold, fontFamily = textStyle.fontFamily)
                "ITALIC" -> SpanStyle(fontStyle = FontStyle.Italic, fontFamily = textStyle.fontFamily)
                "HIGHLIGHT" -> SpanStyle(
                    background = tenant.hexColor.toColor().copy(alpha = 0.2f),
                    fontFamily = textStyle.fontFamily
                )
                else -> SpanStyle()
            }

            // Both ends move by the same correction, so the span keeps its length and only shifts
            // position.
            builder.addStyle(style, start + offset, end + offset)
        }

        entityRanges.forEach { entity ->
            val start = entity.offset ?: 0
            val end = start + (entity.length ?: 0)
            val currentText = html.substring(0, end)
            val offset = indexOffset(currentText)

            val entityStyle = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.None,
                color = tenant.hexColor.toColor(),
                fontFamily = textStyle.fontFamily
            )

            builder.addStyle(entityStyle, start + offset, end + offset)
            // If the map is null, the key is absent, or "url" is missing or not a String, the
            // annotation is still added with an empty string.
            val bodyData = entityMap?.get(entity.key)
            builder.addStringAnnotation(
                tag = "Entity",
                annotation = bodyData?.data?.get("url") as? String ?: "",
                start = start + offset,
                end = end + offset
            )
        }

        val annotatedText = builder.toAnnotatedString()

        if (html.isNotEmpty()) {
            // Keyed on the built text and the callback, so the click lambda is rebuilt only when
            // either changes. The tapped character offset is matched against every "Entity"
            // annotation covering it, so overlapping entities each call onLinkClicked, even with
            // an empty URL.
            val onClick = remember(annotatedText, onLinkClicked) {
                { offset: Int ->
                    annotatedText.getStringAnnotations(start = offset, end = offset, tag = "Entity")
                        .forEach { onLinkClicked(it.item) }
                }
            }

            ClickableText(
                text = annotatedText,
                modifier = modifier,
                style = textStyle,
                onClick = onClick
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun StyledTextPreview(tenant: Tenant) {
    Surface {
        // Sample with two style ranges and two entity ranges but no entity map, so both entity
        // spans carry empty link annotations.
        MulticontentText(
            text = "O presidente Luiz Inácio Lula da Silva (PT) assinou nesta terça-feira (9) uma " +
                    "medida provisória que tem o objetivo de diminuir a conta de luz em 3,5%" +
                    " em 2024, com o pagamento de empréstimos tomados por distribuidoras.",
            inlineStyleRanges = listOf(
                InlineStyleRange(45 + 100, 4, "BOLD"),
                InlineStyleRange(23 + 55, 79, "HIGHLIGHT")
            ),
            entityRanges = listOf(
                EntityRange(13, 25),
                EntityRange(40, 2)
            ),
            tenant = tenant
        )
    }
}
