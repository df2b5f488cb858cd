/*
 * Previews the registration card with a platform gallery drawable, leaving every other
 * RegistrationItem field at its default value.
 */
package com.selvoro.cartolafc.dalnevex.teamcard.view.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import model.RegistrationItem

@Preview(showBackground = true)
@Composable
internal fun TeamCardRegistrationPreview() {
    TeamCardRegistrationLayout(
        item = RegistrationItem(
            image = android.R.drawable.ic_menu_gallery
        )
    )
}
