/*
 * Internal suspending save of a sales-platform-active value held as a String.
 */
package com.selvoro.globovendassdk.domain.usecases

internal interface SalesPlatformActiveUseCase {
    suspend fun saveSalesPlatformActive(salesPlatformActive: String)
}
