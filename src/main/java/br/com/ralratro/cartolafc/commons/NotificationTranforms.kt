/*
 * Turns an unread count into badge text.
 */
package br.com.ralratro.cartolafc.commons

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * A count of 0 gives null, 1 to 99 give their digits, and for example 150 gives "99+".
 */
fun transformUnread(unreads: LiveData<Int>): LiveData<String?> = unreads.map {
    when {
        it == 0 -> null
        1 <= it && it <= 99 -> it.toString()
        else -> "99+"
    }
}
