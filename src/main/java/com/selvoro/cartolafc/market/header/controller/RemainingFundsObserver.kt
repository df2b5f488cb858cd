/*
 * Sends each open-market tactic value to the header's progress, converting any Number to Double.
 */
package com.selvoro.cartolafc.market.header.controller

import observable.ValueObserver

class RemainingFundsObserver(private val controller: HeaderController) : ValueObserver<Any?> {

    override fun onChanged(newValue: Any?) {
        controller.presenter2.setHeaderProgress((newValue as Number).toDouble())
    }
}
