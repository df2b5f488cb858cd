/*
 * Previews the status icon alone, loading the drawable as a painter and passing a content
 * description, whereas AthleteDescription passes null.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.lineupview.R

@Preview
@Composable
internal fun DalsaRioIconPreview() {
    DalsaRioIcon(
        contentDescription = "Provável",
        icon = painterResource(id = R.drawable.ic_status_possivelmente_titular),
    )
}
