/*
 * Declares a Retrofit endpoint that POSTs a ClmSegmentationRequest as the request body to
 * /clm/v1/segment and suspends until the ClmSegmentationResponse is decoded.
 */
package com.welredor.android.classificationmodels.api

import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ClmSegmentationApi {
    @POST("/clm/v1/segment")
    suspend fun getClassificationModelSegments(@Body clmSegmentationRequest: ClmSegmentationRequest): ClmSegmentationResponse
}
