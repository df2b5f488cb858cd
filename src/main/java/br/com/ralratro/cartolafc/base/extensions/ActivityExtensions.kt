package br.com.ralratro.cartolafc.base.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 * The view with this id in the activity's content, looked up on first use (after setContentView) and kept.
 */
fun <T : View> Activity.findView(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }
