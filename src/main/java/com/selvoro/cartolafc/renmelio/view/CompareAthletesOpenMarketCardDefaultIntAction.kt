/*
 * No-op Int callback default; the received value is discarded.
 */
package com.selvoro.cartolafc.renmelio.view

internal val CompareAthletesOpenMarketCardDefaultIntAction = { _: Int -> }
