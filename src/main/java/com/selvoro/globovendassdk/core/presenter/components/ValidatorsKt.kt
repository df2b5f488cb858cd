/*
 * Builds string predicates for form input: a CPF check-digit test, a strict ddMMyyyy date test,
 * and factories for age-range and length-range validators. validAge calls validDateFormat to
 * decide whether to compute an age at all. It caches each validator it builds in
 * memoizedAgeValidators under its (min, max) pair, so that map is state shared by every caller.
 */
package com.selvoro.globovendassdk.core.presenter.components

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Eleven identical digits pass the check-digit arithmetic, so they are rejected before it runs.
 */
private val invalidCpfList = listOf(
    "1".repeat(11), "2".repeat(11), "3".repeat(11), "4".repeat(11), "5".repeat(11),
    "6".repeat(11), "7".repeat(11), "8".repeat(11), "9".repeat(11), "0".repeat(11)
)

val validCPF: (String) -> Boolean = { cpf: String ->
    val cleanCpf = cpf.replace(".", "").replace("-", "")

    if (cleanCpf.length != 11 || invalidCpfList.contains(cleanCpf)) {
        false
    } else {
        val cleanCpfWithoutDigits = cleanCpf.substring(0, cleanCpf.length - 2)
        val cleanDigits = cleanCpf.substring(cleanCpf.length - 2).map { Character.getNumericValue(it) }
        val cleanCpfWithoutDigitsNumericList = cleanCpfWithoutDigits.map { Character.getNumericValue(it) }

        val firstDigitResult =
            cleanCpfWithoutDigitsNumericList.toMutableList().mapIndexed { index, n ->
                val multiplyBy10 = 10 - index
                n * multiplyBy10
            }.sum().let { if (it % 11 < 2) 0 else 11 - (it % 11) }

        val cpfWithFirstDigit = cleanCpfWithoutDigitsNumericList.toMutableList().also {
            it.add(firstDigitResult)
        }

        val secondDigitResult =
            cpfWithFirstDigit.mapIndexed { index, n ->
                val multiplyBy10 = 11 - index
                n * multiplyBy10
            }.sum().let { if (it % 11 < 2) 0 else 11 - (it % 11) }

        if (cleanDigits[0] == firstDigitResult && cleanDigits[1] == secondDigitResult) true else false
    }
}

val validDateFormat: (String) -> Boolean = { birthDateValue: String ->
    val validFormat = birthDateValue.replace("[\\-\\/]".toRegex(), "").let { birthDateString ->
        if (birthDateString.length != "ddMMyyyy".length) {
            false
        } else {
            // With lenient parsing off, an impossible date such as 31022000 returns null instead
            // of rolling over into March.
            SimpleDateFormat("ddMMyyyy").apply {
                this.isLenient = false
            }.parse(birthDateString, ParsePosition(0)) != null
        }
    }
    validFormat
}

val memoizedAgeValidators = HashMap<Pair<Int, Int>, (String) -> Boolean>()

private fun getAge(birthDateValue: String): Int {
    // Separators are stripped and the digits parsed as ddMMyyyy. Other input makes parse throw ParseException.
    val sdf = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
    val dateOfBirth: Date = sdf.parse(birthDateValue.replace("[\\-\\/]".toRegex(), ""))

    val today = Calendar.getInstance()
    val dob = Calendar.getInstance().apply {
        time = dateOfBirth
    }

    // The month is compared first, and the day only within the same month: born 15 August 2000 and
    // checked on 10 August 2024, the age is 24 minus 1, so 23.
    val hadBirthdayThisYear = today.get(Calendar.MONTH) > dob.get(Calendar.MONTH) ||
        (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
            today.get(Calendar.DAY_OF_MONTH) >= dob.get(Calendar.DAY_OF_MONTH))

    var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

    // decrement year if their birthday hasn't happened this year
    if (!hadBirthdayThisYear) {
        age -= 1
    }

    return age
}

fun validAge(min: Int?, max: Int?): (String) -> Boolean {
    val minAge = min ?: 0
    val maxAge = max ?: Int.MAX_VALUE

    // A null min becomes 0 and fails minAge < 1, so validAge(null, x) always rejects; a null max
    // becomes Int.MAX_VALUE and means no upper bound.
    return (if (maxAge < minAge || minAge < 1 || maxAge < 1) {
        { false }
    } else {
        memoizedAgeValidators.getOrPut(Pair(minAge, maxAge)) {
            { value: String ->
                if (!validDateFormat(value)) {
                    // Badly formatted dates are accepted here, which leaves that error to
                    // validDateFormat.
                    true
                } else {
                    // emit validation problem only if date format is valid
                    val age = getAge(value)
                    minAge <= age && age <= maxAge
                }
            }
        }
    })
}

fun validLength(min: Int?, max: Int?): (String) -> Boolean {
    val minLength = min ?: 0
    // -1 marks no upper bound: validLength(2, null) accepts any string of 2 or more characters,
    // and validLength(null, null) accepts every string.
    val maxLength = max ?: -1

    return if (minLength < 0 || (minLength == 0 && maxLength == 0)) {
        { false }
    } else {
        { value: String ->
            if (maxLength == -1) {
                value.length >= minLength
            } else {
                minLength <= value.length && value.length <= maxLength
            }
        }
    }
}
