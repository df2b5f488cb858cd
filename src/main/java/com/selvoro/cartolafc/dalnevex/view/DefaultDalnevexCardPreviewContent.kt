/*
 * Renders DalnevexCard in the Android Studio preview, wrapped in ElravexTheme.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
@Preview(group = "DalnevexCard")
private fun DefaultDalnevexCardPreview() {
    ElravexTheme {
        // Both tag values are set, so the tag is visible. Stock platform drawables fill the image
        // and footer icon, and the click does nothing.
        DalnevexCard(
            color = Color.Cyan,
            tagText = "RECOM- ENDAÇÃO",
            tagColor = Color.Cyan,
            description = "Description",
            imageResourceId = android.R.drawable.ic_menu_gallery,
            accessibilityDescription = "Accessibility description",
            footerIconResourceId = android.R.drawable.ic_menu_info_details,
            footerIconContentDescription = "Footer icon",
            footerText = "Footer text",
            footerActionText = "Action",
            onClick = {}
        )
    }
}
