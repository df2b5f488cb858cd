/*
 * Draws a rounded, shadowed box filled with the tenant's color, holding white text followed by a
 * forward arrow, and passes the stored link string to onClick when tapped. A preview renders it at
 * 300dp width for a given tenant.
 */
package com.dortavik.multicontent.v2.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dortavik.multicontent.v2.presentation.theme.toColor
import com.selvoro.architecture.enum_.Tenant

/**
 * The button never navigates itself; it hands link back through onClick, and with the default link
 * onClick receives an empty string.
 */
@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    tenant: Tenant = Tenant.G1,
    link: String = "",
    onClick: (String) -> Unit,
    buttonText: String,
) {
    val defaultPadding = 12.dp
    val elevation = 8.dp
    // One shape instance is shared by the shadow and the background so the shadow outline follows
    // the same rounded corners as the fill.
    val defaultShape = RoundedCornerShape(8.dp)

    // Modifier order matters: the first padding adds vertical spacing outside the shadow, the
    // color is painted inside it, the second padding insets the content from the colored edge, and
    // the clickable area begins inside that inset.
    Box(
        modifier
            .padding(top = defaultPadding, bottom = defaultPadding)
            .shadow(
                elevation = elevation,
                shape = defaultShape
            )
            .background(
                color = tenant.hexColor.toColor(),
                shape = defaultShape
            )
            .padding(defaultPadding)
            .clickable { onClick(link) }
            .size(24.dp)
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text and icon are both white so they contrast with the tenant-colored background.
            Text(text = buttonText, color = Color.White, style = TextStyle(fontWeight = FontWeight.Light))
            // With a null contentDescription the arrow is skipped by accessibility services,
            // leaving only the text announced.
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null,
                tint = Color.White,
            )
        }

    }
}

@Preview
@Composable
internal fun LinkButtonPreview(tenant: Tenant) {
    // No link and a no-op click handler are passed, so the preview shows appearance only.
    LinkButton(
        modifier = Modifier.width(300.dp),
        tenant = tenant,
        onClick = {},
        buttonText = "Veja no site tal",
    )
}
