/*
 * Gives view models a coroutine scope from AuthCoroutineScope on the IO dispatcher and two
 * LiveData streams of one-shot String events, which the base activity and fragment observe. The
 * scope is cancelled when the view model is cleared.
 */
package com.selvoro.cartolafc.coreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

/**
 * BaseViewModel is a class bundling common error handling
 * for view models. To use create an explicit view model for
 * your activity or fragment and extend this class.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    protected val scope: CoroutineScope = AuthCoroutineScope.createScope(Dispatchers.IO)

    val errorEvents: LiveData<ConsumableEvent<String>> get() = _errorEvents
    val alertEvents: LiveData<ConsumableEvent<String>> get() = _alertEvents

    private val _errorEvents = MutableLiveData<ConsumableEvent<String>>()
    private val _alertEvents = MutableLiveData<ConsumableEvent<String>>()

    fun postAlert(message: String) {
        // postValue hands the value off to the main thread, so several posts made before it runs
        // deliver only the last message.
        _alertEvents.postValue(ConsumableEvent(message))
    }

    fun postError(alert: String) {
        _errorEvents.postValue(ConsumableEvent(alert))
    }

    final override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    suspend fun <T> execute(
        block: suspend () -> T
    ): T = scope.async {
        // The caller suspends until block finishes in scope, and an exception thrown by block is
        // rethrown by await.
        block()
    }.await()
}
