package com.selvoro.cartolafc.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData

/**
 * Kotlin source of LiveDataExtensions.observeAsComposeState: the LiveData observed as Compose
 * state, starting from the value it holds now. A screen may clear the state it has shown; the next
 * value the LiveData publishes replaces it.
 */
@Composable
fun <T> LiveData<T>.observeAsComposeState(): MutableState<T?> {
    val observed by observeAsState(value)
    return remember(observed) { mutableStateOf(observed) }
}
