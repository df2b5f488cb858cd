/*
 * Builds a CustomButton whose context is wrapped in a ContextThemeWrapper using
 * R.style.Base_Button_Blue, so that style is applied as the view's theme.
 */
package com.selvoro.cartolafc.coreview.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import com.selvoro.cartolafc.coreview.R

class DefaultBlueButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomButton(ContextThemeWrapper(context, R.style.Base_Button_Blue), attrs, defStyleAttr)
