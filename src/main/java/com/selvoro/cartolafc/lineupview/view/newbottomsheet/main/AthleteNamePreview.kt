/*
 * Previews AthleteName through TextPreview, which calls it three times with casings derived from
 * the sample name, each drawn with a two-stop gradient of one color.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexColors

@Preview
@Composable
internal fun AthleteNamePreview() {
    TextPreview(text = "MATHEUS FERNANDES") {
        AthleteName(
            text = it,
            textColorList = listOf(ElravexColors.detailText, ElravexColors.detailText),
        )
    }
}
