/*
 * A CustomButton whose context is wrapped in the Base_Button_GreenOutline style theme before the
 * view is built.
 */
package com.selvoro.cartolafc.coreview.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

class DefaultOutlineGreenButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : CustomButton(ContextThemeWrapper(context, R.style.Base_Button_GreenOutline), attrs, defStyle)
