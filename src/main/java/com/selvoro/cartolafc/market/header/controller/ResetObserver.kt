/*
 * Enables or disables the header from each patrimony reset value's allowed flag. MarketObserver
 * detaches this observer while the market is closed.
 */
package com.selvoro.cartolafc.market.header.controller

import com.selvoro.cartolafc.cache.CachedData
import lineup.dto.PatrimonyReset
import observable.ValueObserver

class ResetObserver(private val controller: HeaderController) : ValueObserver<Any?> {

    override fun onChanged(newValue: Any?) {
        val data = (newValue as CachedData<PatrimonyReset>).data

        controller.presenter2.setHeaderEnabled(data.allowed)
    }
}
