/*
 * Suspends to read the current athlete status filter from statusFilter.
 */
package com.selvoro.cartolafc.market.starter.controller

import app.athlete.filter.AthleteFilter

internal suspend fun StarterMarketController.fetchStatusFilter(): AthleteFilter.StatusFilter = statusFilter.get()
