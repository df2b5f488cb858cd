/*
 * Shows DalnevexContentLayout in the IDE preview inside ElravexTheme, with no ad and no card
 * order, so the two default cards appear with taldavia first.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
@Preview
fun DefaultDalnevexViewPreview() {
    ElravexTheme {
        DalnevexContentLayout(
            advertisementState = remember { mutableStateOf(null) },
            cardsOrderState = remember { mutableStateOf(null) }
        )
    }
}
