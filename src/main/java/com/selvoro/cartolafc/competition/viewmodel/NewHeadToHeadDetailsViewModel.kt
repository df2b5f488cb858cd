/*
 * Exposes one competition's head-to-head details as LiveData fetched through getDetailsById, while
 * HeadToHeadSaveLoadInterface is implemented by delegating to a HeadToHeadSaveLoadDelegate built
 * on the same repository.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.arch.lifecycle.LiveData
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.core.lazyCoroutine
import com.selvoro.domain.HeadToHeadDetailsEntity

class NewHeadToHeadDetailsViewModel(
        private val competitionId: Int,
        private val headToHeadRepository: HeadToHeadRepository,
        router: Router
) : BaseViewModel(router), HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    /**
     * Read only when headToHeadDetailsLv is first accessed, so it must be set before then;
     * changing it afterwards does not reload the details.
     */
    var recriationMode = false

    // Loaded on first access; in recreation mode only the local copy is read
    val headToHeadDetailsLv: LiveData<HeadToHeadDetailsEntity> by lazyCoroutine { execute { getDetailsById(competitionId, recriationMode) } }
}
