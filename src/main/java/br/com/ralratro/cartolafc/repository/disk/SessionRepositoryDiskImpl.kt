package br.com.ralratro.cartolafc.repository.disk

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.PreferencesLoader_

import com.selvoro.core.SessionRepository

import org.koin.standalone.KoinComponent
import org.koin.standalone.setProperty

class SessionRepositoryDiskImpl : SessionRepository, KoinComponent {

    private val preferencesLoader: PreferencesLoader_ =
        PreferencesLoader_.getInstance_(ElravexApplication_.getInstance().applicationContext)

    /**
     * Reads the id from preferences only; the Koin property is separate.
     */
    override fun recoverGlbId(): String = preferencesLoader.preferences.glbId().get()

    override fun saveGlbId(glbId: String) {
        preferencesLoader.preferences.glbId().put(glbId)
    }

    /**
     * Only sets the Koin property; nothing is persisted, so call saveGlbId as well to keep the id.
     */
    override fun updateGlbIdProperty(glbId: String) {
        setProperty("GLB_ID", glbId)
    }

}
