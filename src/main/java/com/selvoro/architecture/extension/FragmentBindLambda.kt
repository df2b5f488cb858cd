package com.selvoro.architecture.extension

import android.view.View
import androidx.fragment.app.Fragment

internal class FragmentBindLambda(private val fragment: Fragment, private val id: Int) : () -> View {
    override fun invoke(): View {
        // Throws before the fragment's view exists or when the id isn't in it.
        return fragment.view?.findViewById(id) ?:
        throw IllegalStateException("Could not find view by id ${fragment.resources.getResourceEntryName(id)}")
    }
}

/**
 * A fragment's view with the given id, looked up on first use (after onCreateView) and kept.
 */
@Suppress("UNCHECKED_CAST")
fun <V : View?> Fragment.bindView(id: Int): Lazy<V> = lazy(FragmentBindLambda(this, id)) as Lazy<V>
