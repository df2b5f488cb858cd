/*
 * Success carries data and Error an optional message; Error is typed Nothing so it fits any
 * Result2.
 */
package app.experiments

sealed interface Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>
    data class Error(val message: String?) : Result2<Nothing>
}
