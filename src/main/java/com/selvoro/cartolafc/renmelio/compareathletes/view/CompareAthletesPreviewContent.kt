/*
 * Wraps the activity's card composable in ElravexTheme so the preview renders with the app theme.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun CompareAthletesPreviewContent(
    activity: CompareAthletesActivity
) {
    ElravexTheme {
        activity.CompareAthletesCard()
    }
}
