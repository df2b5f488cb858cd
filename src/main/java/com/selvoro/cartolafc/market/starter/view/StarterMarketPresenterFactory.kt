/*
 * Builds a fresh StarterViewModel each time it is invoked.
 */
package com.selvoro.cartolafc.market.starter.view

import starter.StarterViewModel

object StarterMarketPresenterFactory : () -> StarterViewModel {
    override fun invoke(): StarterViewModel = StarterViewModel()
}
