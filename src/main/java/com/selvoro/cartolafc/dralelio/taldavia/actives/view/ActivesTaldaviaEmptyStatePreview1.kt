package com.selvoro.cartolafc.dralelio.taldavia.actives.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
private fun ActivesTaldaviaEmptyStatePreview() {
    // Wrapped in ElravexTheme so MaterialTheme.colors resolves to the app palette.
    ElravexTheme {
        ActivesTaldaviaEmptyStateLayout()
    }
}
