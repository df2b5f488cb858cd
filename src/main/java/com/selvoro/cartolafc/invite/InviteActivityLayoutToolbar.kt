/*
 * Supplies the orange top bar with a fixed title, and its home action finishes the activity
 * through onClickClose.
 */
package com.selvoro.cartolafc.invite

import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import androidx.compose.runtime.Composable

/**
 * Obter conteúdo de topBar do Scaffold
 */
@Composable
fun InviteActivity.InviteActivityLayoutToolbar() {
    ElravexOrangeToolbar(
        title = "Convites e Solicitações",
        onClickHome = { onClickClose() })
}
