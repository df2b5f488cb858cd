package util

/** One step of a weighted check-digit sum: weights run down from [firstWeight] as the index grows. */
internal object DigitChecksum {
    fun accumulate(firstWeight: Int, index: Int, digit: Int, sum: Int): Int = sum + digit * (firstWeight - index)
}
