/*
 * Sends a user's answer to a regulation to a remote API, or fetches the regulation itself.
 * Approve, reject and fetch each first build a token from the current user's access token, then
 * make the request and await it with suspend(). Approving uses post, rejecting uses put, and
 * fetching uses get, whose model is flattened into a Regulation.
 */
package com.selvoro.cartolafc.sponsors.regulation.repository.service

import com.selvoro.cartolafc.api.auth.regulation.AuthRegulationServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import app.regulation.Regulation

class AuthRegulationServiceImpl (
    private val regulationApi: AuthRegulationServiceAPI,
    private val authService: Auth
) : SponsorsRegulationService {

  override suspend
  fun approveRegulation(
      regulationId: Int,
      serviceId: Int,
      action: RegulationAction
  ) {
    // The action is sent as its string value, so ACCEPT sends "aceitar" and REJECT sends
    // "rejeitar".
    regulationApi.post(getToken(), regulationId, serviceId, action.value).suspend()
  }

  override suspend
  fun rejectRegulation(
      regulationId: Int,
      serviceId: Int,
      action: RegulationAction
  ) {
    regulationApi.put(getToken(), regulationId, serviceId, action.value).suspend()
  }

  override suspend
  fun fetchRegulation(
      regulationId: Int,
      serviceId: Int
  ): Regulation  {
    val model = regulationApi.get(getToken(), regulationId, serviceId).suspend()

    // Copies the model's own fields, then the name, inscription identifier and content from its
    // nested regulation object.
    return Regulation(
        model.id,
        model.serviceId,
        model.version,
        model.acceptedDate,
        model.rejectedDate,
        model.wasPreviouslyAnswered,
        model.regulation.name,
        model.regulation.inscriptionIdentifier,
        model.regulation.content
    )
  }

  suspend
  fun getToken(): String {
    return ElravexHeader.buildToken(authService.getCurrentUser().accessToken)
  }

}
