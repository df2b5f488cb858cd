/*
 * Declares the shirt customization presenter contract: the present* methods take shirts with their
 * collars, a selected pattern, or a loading, try-again, error or presentTouchPointPro state to
 * show, while the other methods receive screen events such as a centered shirt, finished loading
 * or proceeding.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.controller

import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.CustomShirt
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.presenter.ShirtViewModel

interface ShirtPresenter {
    fun presentShirts(
        currentShirt: CustomShirt,
        collars: List<Collar>
    )

    fun presentSelectedPattern(pattern: CustomPattern)

    fun presentLoading()
    fun presentTryAgain()
    fun presentError()
    fun presentTouchPointPro()

    fun onShirtCentered(shirt: ShirtViewModel)
    fun onFinishedLoading()
    fun onComplete()
    fun proceed()
    fun cancelTryAgain()
}
