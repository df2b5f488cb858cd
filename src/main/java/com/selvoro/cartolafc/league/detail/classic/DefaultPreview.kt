package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Renders the activity's full layout inside ElravexTheme.
 */
@Composable
fun DefaultPreview(mActivity: LordeTiaActivity) {
    ElravexTheme {
        mActivity.lordeTiaActivityLayout()
    }
}
