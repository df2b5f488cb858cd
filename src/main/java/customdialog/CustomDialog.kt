package customdialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * A dialog of a given layout and theme whose views run their animations when it shows; a tap on a view
 * with a listener closes the dialog and then reaches the listener.
 */
class CustomDialog private constructor(activity: Activity, builder: Builder) : Dialog(activity, builder.themeResId) {

    init {
        setContentView(builder.layoutResId)
        builder.animations.forEach { (viewId, animResId) ->
            findViewById<View>(viewId)?.startAnimation(AnimationUtils.loadAnimation(context, animResId))
        }
        builder.clickListeners.forEach { (viewId, listener) ->
            findViewById<View>(viewId)?.setOnClickListener {
                dismiss()
                listener.onClick(it)
            }
        }
    }

    class Builder(private val activity: Activity) {
        @StyleRes var themeResId: Int = 0
        @LayoutRes var layoutResId: Int = 0
        internal val animations = mutableListOf<Pair<Int, Int>>()
        internal val clickListeners = mutableListOf<Pair<Int, View.OnClickListener>>()

        fun addAnimation(@IdRes viewId: Int, @AnimRes animResId: Int) = apply { animations.add(viewId to animResId) }

        fun addClickListener(@IdRes viewId: Int, listener: View.OnClickListener) = apply { clickListeners.add(viewId to listener) }

        fun show(): CustomDialog = CustomDialog(activity, this).also { it.show() }
    }
}
