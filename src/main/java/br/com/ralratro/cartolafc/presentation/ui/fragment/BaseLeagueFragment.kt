/*
 * Lets callers ask a league fragment to refresh without knowing its concrete class.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

interface BaseLeagueFragment {
    fun refresh()
}
