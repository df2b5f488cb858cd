/*
 * Creates view models from initializers matched by exact class, and only through the
 * CreationExtras overload; the plain overload always throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelFactory2(vararg val initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = throw UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: ViewModel? = null
        // The loop visits every initializer without stopping, so when several share a class the
        // last match wins. A match whose result isn't a ViewModel sets the result back to null.
        initializers.forEach {
            if (it.clazz == modelClass) {
                val instance = it.initializer(extras)
                viewModel = if (instance is ViewModel) instance else null
            }
        }

        // A null result, whether from no match or from a non-ViewModel instance, ends in
        // IllegalArgumentException.
        return viewModel as? T
            ?: throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
    }
}
