package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
@Preview
fun DefaultPreview() {
    // ElravexTheme supplies the MaterialTheme colours the previewed composables read.
    ElravexTheme {
        previewContent()
    }
}
