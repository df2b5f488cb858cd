/*
 * Leaves one confrontation by id through the delegate's repository and returns its Boolean.
 */
package com.selvoro.cartolafc.challenge.viewmodel

internal class HeadToHeadSaveLoadDelegateLeave(
    private val delegate: HeadToHeadSaveLoadDelegate,
    private val id: Int
) {

    suspend operator fun invoke(): Boolean =
        delegate.repository.leaveConfrontation(id)

}
