/*
 * Compose layout that builds a bottom sheet's button configuration and a sheet config, then
 * renders the content that pointsToValueTouchPointContent produces from them inside a Surface.
 */
package com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
fun PointsToValueTouchPointLayout(
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
    ) {
        // Button texts come from stringResource, so they follow the current locale, and the layout
        // type is created with the Disabled variant.
        val bottomSheetLayoutType = BottomSheetLayoutAndButtonsTypeFactory.create(
            type = BottomSheetLayoutAndButtonsType.Disabled,
            actionButtonText = stringResource(id = R.string.points_to_value_action_button),
            dismissButtonText = stringResource(id = R.string.dismiss_and_action_buttons_default_dismiss_button_text)
        )
        val pointsToValueTouchPointBottomSheetConfig = PointsToValueTouchPointBottomSheetConfig()

        // The trailing () invokes the returned composable lambda right away, within this Surface's
        // content scope.
        pointsToValueTouchPointContent(
            bottomSheetLayoutType,
            pointsToValueTouchPointBottomSheetConfig
        )()
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = false)
@Composable
private fun PointsToValueTouchPointLayoutPreview() {
    ElravexTheme(content = { pointsToValuePreviewContent() })
}
