/*
 * Renders the card with its built-in sample data inside ElravexTheme for the IDE preview.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyThree

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        MyParticipation2023CardLayout()
    }
}
