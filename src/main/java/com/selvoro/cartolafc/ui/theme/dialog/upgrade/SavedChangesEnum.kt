/*
 * Gives each confirmation case the fixed Portuguese title and body that SavedChangesDialogLayout
 * shows.
 */
package com.selvoro.cartolafc.ui.theme.dialog.upgrade

enum class SavedChangesEnum(
    val title: String,
    val text: String
) {
    LEAGUE_SELECTION_WITH_RECUPERATION(
        title = "Confirme sua Recuperação de Ligas",
        text = "Ao concluir a recuperação das suas ligas, essa ação não poderá ser desfeita. Tem certeza que está tudo pronto?"
    ),
    /**
     * This case is for when no league has been selected.
     */
    LEAGUE_SELECTION_EMPTY(
        title = "Você não selecionou nenhuma liga",
        text = "Tem certeza de que não quer recuperar as suas ligas anteriores e continuar a disputa com seus amigos?"
    )
}
