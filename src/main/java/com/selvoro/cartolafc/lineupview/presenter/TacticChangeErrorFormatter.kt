/*
 * Turns a count and its athletes into text such as "2 " plus the plural position name, lower-cased
 * in the default locale.
 */
package com.selvoro.cartolafc.lineupview.presenter

import com.selvoro.cartolafc.athlete.Athlete
import java.util.Locale

internal object TacticChangeErrorFormatter :
  (Pair<Int, List<Athlete>>) -> CharSequence {

  override fun invoke(pair: Pair<Int, List<Athlete>>): CharSequence {
    val quantity = pair.first
    // Only the first athlete's position is read, and first() throws on an empty list.
    val position = pair.second.first().position

    // A quantity of 1 or less uses the singular name.
    return "$quantity " + if (quantity > 1) {
      position.getNamePlural().lowercase(Locale.getDefault())
    } else {
      position.name.lowercase(Locale.getDefault())
    }
  }
}
