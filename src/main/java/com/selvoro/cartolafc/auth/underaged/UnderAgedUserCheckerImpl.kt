/*
 * Decides whether the fetched user is under 18 by comparing their birth date with a cutoff taken
 * from CacheClock's time, not the device's.
 */
package com.selvoro.cartolafc.auth.underaged

import clock.CacheClock
import date.Clock
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import java.util.Calendar

class UnderAgedUserCheckerImpl(
    private val auth: Auth
) : UnderAgedUserChecker {

    private val clock: Clock = CacheClock

    @Throws(GetUserFailedException::class)
    override suspend fun isUnderAged(): Boolean {
        val user = auth.fetchUser()
        // A user with no birth date is never treated as under age.
        val birthDate = user.birthDate ?: return false
        // The user is under age when born after the date 18 years before now.
        val calendar = Calendar.getInstance()
        calendar.time = clock.now()
        // Only the year changes, so the month, day and time of now are kept in the cutoff.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18)
        // before is strict, so a user born exactly at the cutoff instant counts as of age.
        return calendar.time.before(birthDate)
    }
}
