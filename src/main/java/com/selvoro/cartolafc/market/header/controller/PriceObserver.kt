/*
 * Sends each saved open-market tactic value to the header's price, converting any Number to
 * Double.
 */
package com.selvoro.cartolafc.market.header.controller

import observable.ValueObserver

class PriceObserver(private val controller: HeaderController) : ValueObserver<Any?> {

    override fun onChanged(newValue: Any?) {
        controller.presenter2.setHeaderPrice((newValue as Number).toDouble())
    }
}
