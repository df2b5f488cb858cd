/*
 * Draws a line of text preceded by a small filled marker tinted with the tenant's hex color,
 * placed side by side in a full-width row aligned to the top. A private preview shows it on a
 * Surface with sample text naming the tenant.
 */
package com.dortavik.multicontent.v2.presentation.components.text

import androidx.compose.ui.unit.sp
import com.dortavik.multicontent.v2.presentation.theme.toColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.presentation.theme.bulletShape

@Composable
fun BulletText(
    modifier: Modifier = Modifier,
    tenant: Tenant = Tenant.G1,
    text: String,
    textStyle: TextStyle = TextStyle(
        fontSize = 16.sp
    ),
    bulletSize: Dp = 8.dp
) {
    // Top alignment keeps the bullet beside the first line when the text wraps onto several lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The 8.dp top padding shifts the bullet down to sit level with the first line of the
        // default 16.sp text rather than the row's top edge.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(bulletSize)
                .background(color = tenant.hexColor.toColor(), shape = bulletShape)
                .fillMaxWidth()
        )
        // The 7.dp start padding spaces the text off the bullet, and the text fills the remaining
        // row width.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 7.dp)
                .fillMaxWidth(),
            style = textStyle
        )
    }
}

/**
 * The tenant name is put into the sample text so each tenant's bullet color can be matched to its
 * label.
 */
@Composable
private fun BulletTextPreview(tenant: Tenant) {
    Surface {
        BulletText(
            tenant = tenant,
            text = "This is a TextBullet preview for ${tenant.name}"
        )
    }
}
