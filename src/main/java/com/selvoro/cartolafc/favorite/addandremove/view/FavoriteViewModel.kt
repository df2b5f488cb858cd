/*
 * Pairs a player's favorite flag with a click type, and derives the Portuguese description text
 * from the flag alone.
 */
package com.selvoro.cartolafc.favorite.addandremove.view

data class FavoriteViewModel(
    val isFavorite: Boolean,
    val clickFavoriteType: AddAndRemoveState
) {
    val description: String
        get() = if (isFavorite) {
            "Jogador Favorito. Remover jogador dos meus Favoritos"
        } else {
            "Adicionar jogador aos meus Favoritos"
        }
}
