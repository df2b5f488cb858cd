/*
 * Draws a full-width info strip: an icon followed by a caption holding the given warning text. An
 * outer Box paints the theme background. An inner Row inside it paints the footer colour and
 * vertically centres the icon and the text. The Row's background is applied before its 16dp
 * padding, so the footer colour also fills the padded area. The icon and the text share the
 * onBackground colour.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.roundrobinleague.R
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun RoundRobinLeagueTableWarningLayout(warningText: String = "Última atualização foi em 21/05 às 17:50") {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.background)) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .background(Colors.footerBackground)
            .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription leaves the icon without a label for accessibility
            // services, so only the text beside it conveys the message.
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .size(17.dp),
                tint = MaterialTheme.colors.onBackground)

            // Passing fontSize explicitly overrides the size from TextStyles.caption, while the
            // rest of that style still applies.
            Text(
                modifier = Modifier
                    .padding(start = 6.dp),
                text = warningText,
                fontSize = 12.sp,
                style = TextStyles.caption,
                color = MaterialTheme.colors.onBackground)
        }
    }
}
