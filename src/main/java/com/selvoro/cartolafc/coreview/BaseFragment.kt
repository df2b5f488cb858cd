package com.selvoro.cartolafc.coreview

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * BaseFragment is a class bundling common error handling and view model
 * management for fragments.
 *
 * The view model returned by createViewModel has its error and alert
 * events observed when the fragment is created. View models shall be of
 * the type extending from BaseViewModel.
 */
abstract class BaseFragment : Fragment(), CoroutineScope {

    companion object {

        const val DEFAULT_CODE = 0
    }

    abstract fun createViewModel(): BaseViewModel

    val scope = SupervisorJob()
    /**
     * Coroutines launched from the fragment run on the main dispatcher, combined with scope.
     */
    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    /**
     * Final so subclasses cannot skip registration. Errors go to ErrorDialogObserver and alerts to
     * ToastObserver, with the fragment as lifecycle owner.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel().also {
            it.errorEvents.observe(this, ErrorDialogObserver(this))
            it.alertEvents.observe(this, ToastObserver(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancelChildren()
    }
}
