package br.com.ralratro.cartolafc.repository.disk

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.PreferencesLoader_
import br.com.ralratro.cartolafc.repository.Preferences_

import com.selvoro.core.SessionRepository

import org.koin.standalone.KoinComponent
import org.koin.standalone.setProperty

open class SessionRepositoryDiskImpl : SessionRepository, SessionRepositoryDisk, KoinComponent {

    private val preferencesLoader: PreferencesLoader_ =
        PreferencesLoader_.getInstance_(ElravexApplication_.getInstance().applicationContext)

    /**
     * Reads the id from preferences only; the Koin property is separate.
     */
    override fun recoverGlbId(): String = preferencesLoader.preferences.glbId().get()

    // Set by SessionRepositoryDiskImpl_ from the context it is built with.
    @JvmField
    var preferences: Preferences_? = null

    override fun saveGlbId(glbId: String?) {
        preferencesLoader.preferences.glbId().put(glbId)
    }

    /**
     * The signed-in user's id as stored in preferences; 0 when none is stored.
     */
    override fun getUserId(): Long = preferences!!.userId().get()

    override fun clearGLBID() {
        preferencesLoader.preferences.glbId().remove()
    }

    override fun isValidGlbId(): Boolean = recoverGlbId().isNotEmpty()

    override fun saveUserId(userId: Long) {
        preferences!!.userId().put(userId)
    }

    override fun clearUserId() {
        preferences!!.userId().remove()
    }

    override fun saveUserEmail(userEmail: String) {
        preferencesLoader.preferences.userEmail().put(userEmail)
    }

    override fun clearUserEmail() {
        preferencesLoader.preferences.userEmail().remove()
    }

    /**
     * Only sets the Koin property; nothing is persisted, so call saveGlbId as well to keep the id.
     */
    override fun updateGlbIdProperty(glbId: String) {
        setProperty("GLB_ID", glbId)
    }

}
