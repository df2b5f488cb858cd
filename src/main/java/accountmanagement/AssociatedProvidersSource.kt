package accountmanagement

import com.selvoro.obderix.connect.accountManagement.associatedProviders.response.AssociatedProviders

/**
 * The sign-in providers associated with the signed-in user's account.
 */
interface AssociatedProvidersSource {
    suspend fun fetchKidsList(): AssociatedProviders
}
