/*
 * Contract that turns a numeric code, an optional context value and a flavor, which defaults to
 * "mobile", into a ScreenMessage.
 */
package com.selvoro.globovendassdk.presenter.scene.error

import com.selvoro.globovendassdk.domain.model.ScreenMessage

/**
 * Factory to create error screens
 */
interface ErrorFactory {
    fun getErrorByCode(
            value: Any? = null,
            flavor: String = "mobile",
            code: Int
    ): ScreenMessage
}
