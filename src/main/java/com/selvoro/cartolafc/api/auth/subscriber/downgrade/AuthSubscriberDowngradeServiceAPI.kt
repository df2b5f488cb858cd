/*
 * Declares a Retrofit PATCH call that sends lists of ids to keep, authenticated by a header, and
 * parses no response body.
 */
package com.selvoro.cartolafc.api.auth.subscriber.downgrade

import com.selvoro.cartolafc.api.auth.subscriber.downgrade.model.PatchDowngradeBodyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH

interface AuthSubscriberDowngradeServiceAPI {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment in the base URL.
     */
    @PATCH("/auth/assinante/downgrade-pro")
    fun patch(@Header("Authorization") token: String, @Body body: PatchDowngradeBodyModel): Call<Unit>
}
