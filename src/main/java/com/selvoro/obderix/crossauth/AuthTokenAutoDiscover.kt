/*
 * Contract for advertising a token's user code, product name and service id, and for receiving
 * those values back.
 */
package com.selvoro.obderix.crossauth

internal interface AuthTokenAutoDiscover {
    fun registerService(productName: String, authToken: CrossAuthToken, serviceId: Int)
    fun unregisterService()
    fun waitForService(callback: (userCode: String, productName: String, serviceId: Int) -> Unit)
    fun stopWaitingForService()
}
