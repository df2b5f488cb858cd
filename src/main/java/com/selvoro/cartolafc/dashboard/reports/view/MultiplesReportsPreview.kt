/*
 * Shows the report row with its default count of four inside the app theme for preview.
 */
package com.selvoro.cartolafc.dashboard.reports.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun MultiplesReportsPreview() {
    ElravexTheme {
        MultiplesReportsLayout()
    }
}
