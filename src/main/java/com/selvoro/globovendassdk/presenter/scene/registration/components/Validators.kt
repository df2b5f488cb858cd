/*
 * Builds string predicates for a registration form: a CPF check-digit test, a strict ddMMyyyy date
 * test, an age-range test and a length-range test. The age test runs only when validDateFormat
 * accepts the input, then computes the age with getAge. Age validators are cached in a shared
 * global map keyed by the (min, max) pair, so equal ranges get the same lambda back.
 */
package com.selvoro.globovendassdk.presenter.scene.registration.components

import util.DigitChecksum
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * CPFs made of one repeated digit are rejected before the checksum runs.
 */
internal val invalidCpfList: List<String> = listOf(
    "1".repeat(11),
    "2".repeat(11),
    "3".repeat(11),
    "4".repeat(11),
    "5".repeat(11),
    "6".repeat(11),
    "7".repeat(11),
    "8".repeat(11),
    "9".repeat(11),
    "0".repeat(11),
)

/**
 * Only dots and hyphens are stripped, so the remaining string must be exactly 11 characters to be
 * checked at all.
 */
val validCPF: (String) -> Boolean = { currentCpf: String ->
    var isValidCpf = false

    val cpf = currentCpf.replace(".", "").replace("-", "")

    if (cpf.length == 11 && cpf !in invalidCpfList) {
        // The first nine characters are the base digits and the last two are the check digits
        // compared at the end.
        val validator = cpf.substring(0, cpf.length - 2)
        val check =
            cpf.substring(cpf.length - 2).map { Character.getNumericValue(it) }
        val digitChecksums = validator.map { Character.getNumericValue(it) }.toMutableList()

        // First check digit: weighted sum of the nine base digits, modulo 11
        val factor1 =
            (digitChecksums.withIndex().fold(0) { acc, (index, digit) ->
                DigitChecksum.accumulate(
                    10,
                    index,
                    digit,
                    acc
                )
            } % 11).let {
                // A remainder of 0 or 1 gives check digit 0, otherwise 11 minus the remainder,
                // e.g. remainder 7 gives 4.
                if (it < 2) return@let 0
                return@let 11 - it
            }
        // Appending the first check digit makes the list ten long, so the second fold covers it
        // with a starting weight argument of 11.
        digitChecksums.add(factor1)
        // Second check digit: same over the base digits plus the first check digit
        val factor2 =
            (digitChecksums.withIndex().fold(0) { acc, (index, digit) ->
                DigitChecksum.accumulate(
                    11,
                    index,
                    digit,
                    acc
                )
            } % 11).let {
                if (it < 2) return@let 0
                return@let 11 - it
            }

        isValidCpf = check[0] == factor1 && check[1] == factor2
    }

    isValidCpf
}

/**
 * Hyphens and slashes are removed and exactly 8 characters must remain; the non-lenient parse
 * returns null for impossible dates such as 31022000 instead of rolling them over.
 */
val validDateFormat: (String) -> Boolean = { currentDate ->
    var isValidDate = false

    val cleanDate = currentDate.replace("[\\-\\/]".toRegex(), "")

    if (cleanDate.length == 8) {
        val format = SimpleDateFormat("ddMMyyyy")
        format.isLenient = false
        val date: Date? = format.parse(cleanDate, ParsePosition(0))

        isValidDate = date != null
    }
    isValidDate
}

// One cached validator per (minimum, maximum) age range
val memoizedAgeValidators = hashMapOf<Pair<Int, Int>, (String) -> Boolean>()

/**
 * A null minimum becomes 0, which fails the min < 1 test, so a null or zero minimum yields the
 * always-false validator; a null maximum means no upper bound.
 */
fun validAge(minAge: Int?, maxAge: Int?): (String) -> Boolean {
    val min = minAge ?: 0
    val max = maxAge ?: Int.MAX_VALUE

    if (max < min || min < 1 || max < 1) {
        return { false }
    } else {
        val newValidator={ currentDate: String ->
            var isValidAge = true

            if (validDateFormat(currentDate)) {
                val age = getAge(currentDate)
                isValidAge = age in min..max
            }

            isValidAge
        }



        // When the pair is already cached, the stored lambda is returned and the one built on this
        // call is discarded.
        return memoizedAgeValidators.getOrPut(Pair(min, max), { newValidator })
    }
}

/**
 * A null maximum becomes -1, meaning no upper bound: validLength(2, null) accepts any length of 2
 * or more, while validLength(2, 5) accepts lengths 2 through 5.
 */
fun validLength(min: Int?, max: Int?): (String) -> Boolean {
    val minimum = min ?: 0
    val maximum = max ?: -1

    if (minimum < 0 || (minimum == 0 && maximum == 0)) {
        return { false }
    } else {
        return { currentValue: String ->
            if (maximum == -1) {
                currentValue.length >= minimum
            } else {
                currentValue.length in minimum..maximum
            }
        }
    }
}

/**
 * Age is the year difference, minus one if this year's birthday has not yet come; born 15/08/2000
 * and checked on 10/03/2024 gives 24 - 1 = 23.
 */
private fun getAge(birthDateValue: String): Int {
    val sdf = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
    // This parse throws on bad input; validAge calls it only after validDateFormat has accepted
    // the string.
    val birthDate: Date = sdf.parse(birthDateValue.replace("[\\-\\/]".toRegex(), ""))
    val currentDate = Calendar.getInstance()
    val userBirthDate = Calendar.getInstance()
    userBirthDate.time = birthDate

    var userAge: Int = currentDate.get(Calendar.YEAR) - userBirthDate.get(Calendar.YEAR)

    if (currentDate.get(Calendar.MONTH) < userBirthDate.get(Calendar.MONTH) ||
        (currentDate.get(Calendar.MONTH) == userBirthDate.get(Calendar.MONTH) &&
            currentDate.get(Calendar.DAY_OF_MONTH) < userBirthDate.get(Calendar.DAY_OF_MONTH))) {
        userAge--
    }


    return userAge
}
