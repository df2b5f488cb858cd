/*
 * Supplies a LineupOpenMarket from LineupOpenMarket.instance() each time the lambda is invoked.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import com.selvoro.cartolafc.lineup.openmarket.LineupOpenMarket

val lineupOpenProvider : () -> LineupOpenMarket = {
    LineupOpenMarket.instance()
}
