/*
 * Suspends to read the current price filter from the priceFilter holder.
 */
package com.selvoro.cartolafc.market.starter.controller

import app.athlete.filter.AthleteFilter

internal suspend fun StarterMarketController.fetchPriceFilter(): AthleteFilter.PriceFilter = priceFilter.get()
