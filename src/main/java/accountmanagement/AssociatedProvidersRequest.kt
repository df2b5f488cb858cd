/*
 * Builds one authenticated GET request for the user's associated providers and turns its response
 * body into an AssociatedProviders object. The host comes from the account-management
 * configuration for the environment in the global settings holder. It is resolved once, in init,
 * so the URI is fixed for the life of each instance. createRequest and parseResponse are the hooks
 * overridden from AuthenticatedServiceTemplate, and the three event types tag the fetch, its
 * success and its failure for analytics.
 */
package accountmanagement

import android.net.Uri
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.associatedProviders.response.AssociatedProviders
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import http.request.RequestFactory
import network.ResponseParser
import okhttp3.Request
import okhttp3.Response

class AssociatedProvidersRequest(storage: ContextTokenAccessor) :
        AuthenticatedServiceTemplate<AssociatedProviders>(storage), AssociatedProvidersSource {

    /**
     * Built once in init, so every createRequest call returns this same Request instance.
     */
    private val request: Request
    override val operationEventType: OperationEventType
    override val successEventType: SuccessEventType
    override val errorEventType: ErrorEventType

    override fun createRequest(): Request = request

    override fun parseResponse(response: Response): AssociatedProviders = ResponseParser().
            parse(response, AssociatedProviders::class.java)


    init {
        // hostProvider is invoked here at construction, so a later change of environment does not
        // alter an existing instance's URI.
        val uri: Uri = AccountUris.buildUri(
                AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment).hostProvider.invoke(),
                "/api/v1/users/providers")
        request = RequestFactory.builder.get2(uri)
        operationEventType = OperationEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_PROVIDERS
        successEventType = SuccessEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_PROVIDERS
        errorEventType = ErrorEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_PROVIDERS_ERROR
    }
}
