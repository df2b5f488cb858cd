package com.selvoro.cartolafc.multicontent.controller

import com.selvoro.cartolafc.auth.User2

/**
 * Where MultiContentController hands the signed-in user once it has fetched them: the screen's
 * items are built for that user.
 */
interface ItemsRepository {
    fun loadItems(user: User2)
}
