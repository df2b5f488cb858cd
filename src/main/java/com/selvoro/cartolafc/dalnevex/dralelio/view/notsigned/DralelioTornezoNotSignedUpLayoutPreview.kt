/*
 * Shows the not-signed-up layout inside ElravexTheme for the IDE preview, using the callback's
 * default no-op.
 */
package com.selvoro.cartolafc.dalnevex.dralelio.view.notsigned

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun DralelioTornezoNotSignedUpLayoutPreview() {
    ElravexTheme {
        DralelioTornezoNotSignedUpLayout()
    }
}
