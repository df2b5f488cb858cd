/*
 * Supplies round view models to a fragment pager, one MatchesFragment per round, with the padded
 * number as the page title; add appends rounds and recomputes which page holds the checked round.
 */
package com.selvoro.cartolafc.matches.rounds.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selvoro.cartolafc.matches.matches.view.MatchesFragment
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel

internal class RoundPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val rounds = mutableListOf<RoundViewModel>()
    /**
     * Stays 0 until the first add, then holds the index of the first checked round in the whole
     * accumulated list.
     */
    var currentRoundIndex = 0
        private set

    override fun getItem(position: Int): Fragment {
        val data = rounds[position]
        return MatchesFragment.newInstance(data)
    }

    override fun getCount(): Int {
        return rounds.size
    }

    override fun getPageTitle(position: Int): String {
        return rounds[position].number
    }

    /**
     * Nothing is cleared first, so passing the same rounds twice duplicates their pages.
     */
    fun add(rounds: List<RoundViewModel>) {
        this.rounds.addAll(rounds)
        // Uses the accumulated list, not the argument one. The result is -1 when no round is
        // checked.
        currentRoundIndex = this.rounds.indexOfFirst { it.isChecked }
        notifyDataSetChanged()
    }
}
