/*
 * Draws a full-width clickable card that holds an icon, a title with a description below it, and a
 * chevron image, all in one row. Any tap on the card calls the caller's onClick, which does
 * nothing by default. The preview wraps the layout in ElravexTheme and passes an empty click
 * handler.
 */
package com.selvoro.cartolafc.dashboard.quamera.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.R
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Typography

@Composable
fun QuameRaItemLayout(onClick: () -> Unit = {}) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onClick.invoke() }
    ) {
        Row(
            modifier = Modifier.padding(16.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_card_pro),
                modifier = Modifier.padding(top = 7.dp),
                contentDescription = ""
            )
            Column {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(id = R.string.dashboard_card_pro_title),
                    color = Color.White,
                    style = Typography.h3
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(id = R.string.dashboard_card_pro_description),
                    color = Color.White,
                    style = Typography.body1
                )
            }
            Image(
                modifier = Modifier.padding(start = 19.dp, top = 8.dp),
                bitmap = ImageBitmap.imageResource(R.drawable.ic_card_chevron),
                contentDescription = ""
            )
        }
    }
}

@Preview
@Composable
fun QuameRaItemLayoutPreview() {
    ElravexTheme {
        QuameRaItemLayout(onClick = {})
    }
}
