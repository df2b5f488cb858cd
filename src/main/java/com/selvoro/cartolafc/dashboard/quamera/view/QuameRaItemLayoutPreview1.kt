package com.selvoro.cartolafc.dashboard.quamera.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
private fun QuameRaItemLayoutPreview() {
    // ElravexTheme supplies MaterialTheme colors used by the button.
    ElravexTheme {
        QuameRaItemLayout()
    }
}
