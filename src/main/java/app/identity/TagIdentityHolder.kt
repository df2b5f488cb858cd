/*
 * Tracks an alias identity for one tag and forwards changes to an optional AliasService. Identity
 * starts Unassigned, becomes Assigned on setAlias and becomes Cleared on clearAlias. While no
 * service is registered, changes are only stored and the latest reported error is held back.
 * register replays any held error first and then the current identity, so a service that registers
 * late catches up.
 */
package app.identity

abstract class TagIdentityHolder(val tag: String) {
    sealed class Identity {
        object Unassigned : Identity()
        object Cleared : Identity()
        data class Assigned(val alias: String) : Identity() {
            override fun toString(): String = "Set(identity=$alias)"
        }
    }

    private var identityState: Identity = Identity.Unassigned

    fun getIdentity(): String? {
        return (identityState as? Identity.Assigned)?.alias
    }

    fun hasIdentity(): Boolean = identityState is Identity.Assigned

    /**
     * Without a service only the most recent error is kept, and an earlier pending one is
     * overwritten.
     */
    fun reportError(error: Throwable) {
        val service = service
        if (service == null) {
            pendingError = error
            return
        }

        service.onError(tag, error)
    }

    fun setAlias(alias: String) {
        identityState = Identity.Assigned(alias)
        service?.onAliasSet(tag, alias)
    }

    fun clearAlias() {
        identityState = Identity.Cleared
        service?.onAliasCleared(tag)
    }

    private var service: AliasService? = null
    private var pendingError: Throwable? = null

    interface AliasService {
        fun onAliasSet(tag: String, alias: String)
        fun onAliasCleared(tag: String)
        fun onError(tag: String, error: Throwable)
    }

    /**
     * Passing null detaches the service, after which errors are held back again.
     */
    fun register(service: AliasService?) {
        this.service = service

        if (service != null) {
            pendingError?.let { pendingError ->
                service.onError(tag, pendingError)
                this.pendingError = null
            }

            when (val identity = identityState) {
                is Identity.Assigned -> service.onAliasSet(tag, identity.alias)
                is Identity.Cleared -> service.onAliasCleared(tag)
                is Identity.Unassigned -> {
                }
            }
        }
    }
}
