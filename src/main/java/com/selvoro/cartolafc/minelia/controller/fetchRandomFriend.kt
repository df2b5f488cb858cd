/*
 * Delegates to friendRepository.getRandomFriend; the choice and result type come from there.
 */
package com.selvoro.cartolafc.minelia.controller

internal suspend fun MineLiaController.fetchRandomFriend() = friendRepository.getRandomFriend()
