package com.dortavik.multicontent.v2.presentation

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Captures the components needed to retrieve a [MultiContentViewModel2] instance lazily
 * via Koin's `getViewModel` function, scoped to the given owner with an optional Koin
 * qualifier and parameters.
 *
 * @param owner The [ViewModelStoreOwner] that will scope the ViewModel.
 * @param qualifier An optional [Qualifier] to differentiate among multiple instances of the same type.
 * @param parameters An optional [DefinitionParameters] supplier to provide arguments to the ViewModel constructor.
 */
class MultiContentFragmentViewModelLambda(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> MultiContentViewModel2 {
    /**
     * Invokes this lambda, returning a [MultiContentViewModel2] instance.
     *
     * @return A [MultiContentViewModel2] tied to the given [owner].
     */
    override fun invoke(): MultiContentViewModel2 = owner.getViewModel(
        clazz = MultiContentViewModel2::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
