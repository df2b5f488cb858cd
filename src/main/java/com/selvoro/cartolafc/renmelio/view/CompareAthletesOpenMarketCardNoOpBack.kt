/*
 * Empty lambda used as a do-nothing default for back.
 */
package com.selvoro.cartolafc.renmelio.view

internal val CompareAthletesOpenMarketCardNoOpBack = {}
