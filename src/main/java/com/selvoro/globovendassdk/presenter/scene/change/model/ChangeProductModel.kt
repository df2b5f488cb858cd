/*
 * Holds the eligibility data, user name and email, product id and one more string; it is
 * Serializable, so it can be put in a Bundle.
 */
package com.selvoro.globovendassdk.presenter.scene.change.model

import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import java.io.Serializable

data class ChangeProductModel(
        val eligible: Eligible,
        val nameUser:String,
        val emailUser:String,
        val obdeRix:String,
        val productId:String
): Serializable
