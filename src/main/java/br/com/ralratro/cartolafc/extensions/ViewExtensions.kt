package br.com.ralratro.cartolafc.extensions

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.common.ViewsUtils
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Views looked up by id on first read and kept: the layout must be in place before the property is read.
 */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = Lazy { _ -> findViewById(id) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = Lazy { _ -> findViewById(id) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    Lazy { _ -> itemView.findViewById(id) }

/** A fragment's view can be made again while the fragment lives on: each read looks in its current view, the last one found stays after it. */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> {
    var last: V? = null
    return ReadOnlyProperty { _, property ->
        (view?.findViewById<V>(id) ?: last ?: throw IllegalStateException("View ID for '${property.name}' not found.")).also { last = it }
    }
}

@JvmName("bindViewOf")
fun <V : View> bindView(view: View, id: Int): ReadOnlyProperty<Any?, V> = Lazy { _ -> view.findViewById(id) }

fun AppCompatTextView.htmlText(text: String) = ViewsUtils.htmlText(text, this)

private class Lazy<T, V>(private val find: (KProperty<*>) -> V?) : ReadOnlyProperty<T, V> {
    private var value: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V =
        value ?: (find(property) ?: throw IllegalStateException("View ID for '${property.name}' not found."))
            .also { value = it }
}
