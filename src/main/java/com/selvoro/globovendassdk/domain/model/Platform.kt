/*
 * Singleton whose getPlatform always returns the fixed platform identifier GOOGLE.
 */
package com.selvoro.globovendassdk.domain.model

object Platform {

    fun getPlatform() = "GOOGLE"
}
