/*
 * Supplies the list of kids by plugging a fixed GET request and a response parser into the
 * authenticated service template. The request is built once in init from the environment in the
 * global settings. The template reaches it through createRequest, and the response goes through
 * parseResponse. The three event types are handed to the template as its operation, success and
 * error labels.
 */
package app.kids

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.obderix.connect.kids.KidsConfiguration
import com.selvoro.obderix.connect.kids.listkidsservice.dto.ListKidsResponse
import http.request.RequestFactory
import network.ResponseParser
import okhttp3.Request
import okhttp3.Response

class ListKidsService(
    context: ContextTokenAccessor
) : AuthenticatedServiceTemplate<List<ListKidsResponse>>(context), KidsListSource {

    /**
     * Built once per instance, so a later change to the global environment does not reach an
     * existing service.
     */
    private val request: Request

    override val operationEventType: OperationEventType = OperationEventType.LIST_KIDS
    override val successEventType: SuccessEventType = SuccessEventType.LIST_KIDS
    override val errorEventType: ErrorEventType = ErrorEventType.LIST_KIDS_ERROR

    init {
        val settings = GloboIdSettingsHolder.obdeRixSettings
        val kidsConfiguration = KidsConfiguration(settings.environment)
        request = RequestFactory.builder.get2(path = kidsConfiguration.buildKidsUri())
    }

    @Suppress("RedundantSuspendModifier")
    override suspend fun fetchKidsList() = super.fetchKidsList()

    /**
     * Parses into an array because Array<T>::class.java keeps the element type at runtime, while
     * List<T> loses it to erasure. The array is then copied into a list.
     */
    override fun parseResponse(response: Response): List<ListKidsResponse> =
        ResponseParser().parse(response, Array<ListKidsResponse>::class.java).toList()

    override fun createRequest() = request
}
