/*
 * A ScaleButton whose context is wrapped in the Base_ImageButton_White style theme before the
 * parent constructor runs.
 */
package com.selvoro.cartolafc.coreview.view.imagebutton

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import animatedbutton.ScaleButton

class DefaultWhiteImageButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : ScaleButton(ContextThemeWrapper(context, R.style.Base_ImageButton_White), attrs, defStyle)
