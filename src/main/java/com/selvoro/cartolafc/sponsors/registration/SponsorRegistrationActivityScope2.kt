package com.selvoro.cartolafc.sponsors.registration

import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Lazy initializer for the activity's coroutine scope. */
internal val scopeInitializer: () -> CoroutineScope = { AuthCoroutineScope(Dispatchers.IO) }
