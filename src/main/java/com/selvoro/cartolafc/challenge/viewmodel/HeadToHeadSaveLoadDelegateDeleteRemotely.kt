/*
 * Deletes one confrontation by id, passing false as deleteConfrontation's second argument.
 */
package com.selvoro.cartolafc.challenge.viewmodel

internal class HeadToHeadSaveLoadDelegateDeleteRemotely(
    private val delegate: HeadToHeadSaveLoadDelegate,
    private val id: Int
) {

    suspend operator fun invoke(): Boolean =
        delegate.repository.deleteConfrontation(id, false)

}
