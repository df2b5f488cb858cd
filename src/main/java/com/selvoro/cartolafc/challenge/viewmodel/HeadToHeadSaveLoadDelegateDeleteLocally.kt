/*
 * Deletes one confrontation by id, passing true as deleteConfrontation's second argument.
 */
package com.selvoro.cartolafc.challenge.viewmodel

internal class HeadToHeadSaveLoadDelegateDeleteLocally(
    private val delegate: HeadToHeadSaveLoadDelegate,
    private val id: Int
) {

    suspend operator fun invoke(): Boolean =
        delegate.repository.deleteConfrontation(id, true)

}
