/*
 * Shows AddSubstitute in the Compose preview pane, wrapped in ElravexTheme so it renders under the
 * app theme.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun AddSubstitutePreview() {
    ElravexTheme {
        // The trailing lambda is the click handler, left empty.
        AddSubstitute {
            // Click nothing
        }
    }
}
