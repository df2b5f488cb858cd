package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class MissionsContentPreview(private val activity: MissionsActivity) {

    /**
     * The content is wrapped in ElravexTheme so the preview renders with the app theme.
     */
    @Preview(showBackground = true)
    @Composable
    operator fun invoke() {
        ElravexTheme(
            content = {
                MissionsContentPreviewContent(
                    activity = activity
                ).invoke()
            }
        )
    }
}
