/*
 * Sorts the given array in place by startTime at construction. Lookups return the first program
 * whose range contains the position, so with overlapping ranges the earliest-starting program
 * wins.
 */
package com.selvoro.video.player.internal

import java.util.Arrays

internal class ProgramSchedule(private val programs: Array<LiveProgram>) {
    val windowLength = 5 * 60L

    init {
        if (programs.size > 1)
            Arrays.sort(programs, ProgramStartComparator())
    }

    fun findProgramAt(currentPositionInMillis: Long): LiveProgram? {
        programs.forEach {
            val range = it.getRange()
            if (currentPositionInMillis in range)
                return it
        }
        return null
    }

    /**
     * This throws NoSuchElementException when the array is empty.
     */
    val lastProgram
        get() = programs.last()


    internal class ProgramStartComparator : Comparator<LiveProgram> {
        override fun compare(o1: LiveProgram, o2: LiveProgram): Int {
            return compareValues(o1.startTime, o2.startTime)
        }
    }
}
