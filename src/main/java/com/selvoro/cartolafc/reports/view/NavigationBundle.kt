/*
 * Pairs a report Type with an optional url and deepLink, either possibly null.
 */
package com.selvoro.cartolafc.reports.view

import com.selvoro.cartolafc.reports.repository.Type

data class NavigationBundle(
    val type: Type,
    val url:  String?,
    val deepLink:  String?,
)
