package com.selvoro.cartolafc.invite

import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import androidx.compose.runtime.Composable

/**
 * Obter conteúdo de topBar do Scaffold
 */
@Composable
fun InviteActivity.InviteActivityLayoutToolbar() {
    // The close button ends the whole activity through onClickClose.
    ElravexOrangeToolbar(
        titleToolbar = "Convites e Solicitações",
        onClickClose = { onClickClose() })
}
