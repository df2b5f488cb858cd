/*
 * Declares a Retrofit PATCH call that sends an Authorization header plus a JSON list of league ids
 * and returns a Call typed to Unit.
 */
package com.selvoro.cartolafc.api.auth.subscriber.upgradepro

import com.selvoro.cartolafc.api.auth.subscriber.upgradepro.model.PatchUpgradeBodyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH

interface AuthSubscriberUpgradeServiceAPI {

    /**
     * The token goes into the header exactly as passed, so callers must include any scheme prefix.
     */
    @PATCH("/auth/assinante/upgrade-pro")
    fun patch(@Header("Authorization") token: String, @Body body: PatchUpgradeBodyModel): Call<Unit>
}
