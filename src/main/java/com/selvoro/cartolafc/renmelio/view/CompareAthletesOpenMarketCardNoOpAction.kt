/*
 * Empty lambda used as a do-nothing default action.
 */
package com.selvoro.cartolafc.renmelio.view

internal val CompareAthletesOpenMarketCardNoOpAction = {}
