/*
 * Suspends to read the current athlete sort order from sortOrder.
 */
package com.selvoro.cartolafc.market.starter.controller

import app.sorting.AthleteSortOrder

internal suspend fun StarterMarketController.fetchSortOrder(): AthleteSortOrder = sortOrder.get()
