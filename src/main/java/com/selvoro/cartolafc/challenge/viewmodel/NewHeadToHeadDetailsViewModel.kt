/*
 * Loads the details of one head-to-head challenge by its constructor id, through a delegate built
 * on the repository, and exposes the result through a lazily delegated property.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.core.lazyCoroutine

class NewHeadToHeadDetailsViewModel(
    private val challengeId: Int,
    headToHeadChallengeRepository: HeadToHeadRepository
) : BaseViewModel() {

    private val saveLoadDelegate = HeadToHeadSaveLoadDelegate(headToHeadChallengeRepository)
    /**
     * Read only when the lazyCoroutine block runs, so its value at that moment decides whether
     * inactive entries are requested.
     */
    var includeInactive: Boolean = false

    val headToHeadDetailsLv by lazyCoroutine {
        execute {
            saveLoadDelegate.getDetailsById(challengeId, includeInactive)
        }
    }
}
