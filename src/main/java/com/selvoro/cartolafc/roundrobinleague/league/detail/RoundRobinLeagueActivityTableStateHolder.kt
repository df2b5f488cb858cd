/*
 * Returns a new table presenter, under an alias, on each call.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import roundrobin.detail.RoundRobinDetailPresenter as TableStateHolder

fun invoke(): TableStateHolder {
    return TableStateHolder()
}
