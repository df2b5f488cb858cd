/*
 * Compose layout for an empty result: a centered image above a centered message, plus a themed
 * preview. The caller's modifier applies only to the outer column, while the text's top padding
 * starts from a fresh Modifier.
 */
package com.selvoro.cartolafc.market.starter.view.emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun StarterMarketEmptyStateLayout(
    modifier: Modifier = Modifier
) {
    // Top arrangement keeps the image and text at the top of the column instead of centering them
    // in any extra height the caller gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative for accessibility services,
        // since the text below carries the message.
        ElravexImage(
            resourceId = R.drawable.ic_empty_search_100,
            contentDescription = null,
        )

        // The explicit fontSize overrides the size from body1, while the rest of that style still
        // applies.
        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = "Nenhum resultado encontrado. Fa\u00e7a uma nova busca ou verifique se existe algum filtro selecionado.",
            style = ElravexTypography.body1,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = true)
private fun StarterMarketEmptyStatePreview() {
    ElravexTheme {
        StarterMarketEmptyStateLayout()
    }
}
