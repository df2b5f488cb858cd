package com.selvoro.cartolafc.dalnevex.zenvevex.view

import share.ShareSource
import android.view.View

/**
 * No-op share handler; every argument, including nulls, is ignored.
 */
internal object ZenveVexLayoutShareLambda : (String, ShareSource?, View?, Boolean?) -> Unit {
    override fun invoke(name: String, config: ShareSource?, view: View?, isPro: Boolean?) = Unit
}
