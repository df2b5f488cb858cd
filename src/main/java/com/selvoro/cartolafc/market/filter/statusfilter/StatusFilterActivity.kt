package com.selvoro.cartolafc.market.filter.statusfilter

import androidx.activity.ComponentActivity

/**
 * The market's status filter, opened for a result by AppNavigator.openStatusFilter. Its body
 * (binding, controller, FilterOptionsObserver and the click listeners beside it) is not joined
 * yet: the screen opens empty and returns no result.
 */
class StatusFilterActivity : ComponentActivity()
