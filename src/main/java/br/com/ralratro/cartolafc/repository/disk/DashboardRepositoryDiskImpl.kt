package br.com.ralratro.cartolafc.repository.disk

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.PreferencesLoader_

class DashboardRepositoryDiskImpl {

    /**
     * Uses the application context, so this repository keeps no reference to an activity.
     */
    private val preferencesLoader: PreferencesLoader_ =
        PreferencesLoader_.getInstance_(ElravexApplication_.getInstance().applicationContext)

    fun recoverWarnToMountTeam(): String? = preferencesLoader.preferences.warnToMountTeam().get()

    fun saveWarnToMountTeam(warnToMountTeam: String) {
        preferencesLoader.preferences.warnToMountTeam().put(warnToMountTeam)
    }
}
