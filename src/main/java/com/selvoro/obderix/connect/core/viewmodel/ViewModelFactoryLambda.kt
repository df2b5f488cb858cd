/*
 * Returns a lambda that asks the factory for a new VM each time it runs.
 */
package com.selvoro.obderix.connect.core.viewmodel

import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> viewModelFactory(factory: ViewModelFactory): () -> VM = {
    factory.create(VM::class.java)
}
