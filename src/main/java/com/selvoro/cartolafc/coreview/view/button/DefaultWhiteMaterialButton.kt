/*
 * A ScalingButton that supplies the white material drawable as its background resource and passes
 * zero as defStyle.
 */
package com.selvoro.cartolafc.coreview.view.button

import android.content.Context
import android.util.AttributeSet
import app.button.ScalingButton

class DefaultWhiteMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null)
    : ScalingButton(context, attrs, 0) {

    override fun getBackgroundResourceId() = R.drawable.bg_default_white_material_button
}
