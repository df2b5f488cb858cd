/*
 * Validators for form input, each either a Boolean check or a factory that builds a (String) ->
 * Boolean checker. Dates are normalised by stripping hyphens and slashes to ddMMyyyy before
 * parsing. The age validator reuses validDateFormat and getAge on that form, and its checkers are
 * cached in a shared map keyed by (min, max), so equal bounds return the same function instance.
 */
package com.selvoro.globovendassdk.presenter.components

import android.annotation.SuppressLint
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Eleven repeated digits pass the check-digit arithmetic, so they are rejected explicitly.
 */
private val invalidCpfList = listOf<String>(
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

internal val validCPF = fun(cpfFormatted: String) : Boolean {
    val cpf = cpfFormatted
        .replace(".","")
        .replace("-","")
    if(cpf.length != 11  || invalidCpfList.contains(cpf)){
        return false
    }
    val calculatedDigits = cpf.dropLast(2)
    val providedDigits = cpf.takeLast(2).map { Character.getNumericValue(it) }
    val calculatedDigitsList: MutableList<Int> = calculatedDigits.toList().map { Character.getNumericValue(it) }.toMutableList()

    // Weights run from 10 down to 2 over the first nine digits; a remainder below 2 gives 0,
    // otherwise 11 minus the remainder, e.g. remainder 5 gives 6.
    var firstDigit = calculatedDigitsList.foldIndexed(0) { index, acc, i -> acc + i*(10 - index)}%11
    firstDigit = if(firstDigit < 2) { 0 } else { 11 - firstDigit }
    if(firstDigit != providedDigits[0]){ return false }
    calculatedDigitsList.add(firstDigit)

    // The second check repeats this over ten digits, including the first check digit, with weights
    // from 11 down to 2.
    var secondDigit = calculatedDigitsList.foldIndexed(0) { index, acc, i -> acc + i*(11 - index)}%11
    secondDigit = if(secondDigit < 2) { 0 } else { 11 - secondDigit }
    if(secondDigit != providedDigits[1]){ return false }

    return true
}

internal val validDateFormat =  fun(dateString: String) : Boolean{
    val dateStringUnsigned = dateString.replace("[\\-\\/]".toRegex(), "")
    if(dateStringUnsigned.length != 8){
        return false
    }
    val sdf = SimpleDateFormat("ddMMyyyy")
    sdf.isLenient = false
    // Non-lenient parsing rejects impossible days such as 31 in a 30-day month, and this
    // ParsePosition overload returns null instead of throwing.
    sdf.parse(dateStringUnsigned, ParsePosition(0)) ?: return false
    return true
}

val memoizedAgeValidators =  HashMap<Pair<Int,Int>, (String) -> Boolean>()

@SuppressLint("SimpleDateFormat")
private fun getAge(birthDateValue : String): Int {
    val sdf = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
    val date = sdf.parse(birthDateValue.replace("[\\-\\/]".toRegex(), ""))
    val current = Calendar.getInstance()
    val birth = Calendar.getInstance()
    birth.time = date
    // The year difference drops by one when the current month and day are still before the birth
    // month and day.
    var age  = current.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    if (current.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
        (current.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
            current.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
        age--
    }
    return age
}

fun validAge(minAge: Int?, maxAge: Int?) : (birthDateValue: String) -> Boolean {
    // A null minAge becomes 0 and so falls into the always-false branch below.
    val minimumAge = minAge ?: 0
    val maximumAge = maxAge ?: Int.MAX_VALUE
    if(maximumAge < minimumAge || minimumAge < 1 || maximumAge < 1){
        return { false }
    }
    if (memoizedAgeValidators[Pair(minimumAge, maximumAge)] == null) {
        memoizedAgeValidators[Pair(minimumAge, maximumAge)] = fun(birthDateValue: String): Boolean {
            if(!validDateFormat(birthDateValue)){ //Invalid date input by user (not acceptable yet), should not show invalid age error
                return true
            }
            val age = getAge(birthDateValue)
            return minimumAge <= age &&  age <= maximumAge
        }
    }

    return memoizedAgeValidators[Pair(minimumAge, maximumAge)]!!
}

fun validLength(min: Int?, max: Int?) : (value: String) -> Boolean {
    val minInt = min ?: 0
    val maxInt = max ?: -1

    if(minInt < 0 || (minInt == 0 && maxInt == 0)) {
        return { false }
    }

    return fun(value: String) : Boolean  {
        if(maxInt == -1) {
            return value.length >= minInt
        }
        return minInt <= value.length && value.length <= maxInt
    }
}
