/*
 * Share callback for the participation section, tagging the request "participacao" for
 * onClickShare.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.ui.geometry.Rect
import android.view.View

internal class ProUserZenvevexShareParticipation(
    private val onClickShare: (String, Rect?, View?, Boolean?) -> Unit,
    private val shareView: View,
    private val superCardDalnevexViewModel: SuperCardDalnevexViewModel
) : () -> Unit {
    override fun invoke() {
        // isPro is read at each call, not when this object is built.
        onClickShare(
            "participacao",
            shareConfig,
            shareView,
            superCardDalnevexViewModel.isPro
        )
    }
}
