/*
 * Creates a new PointsToValuePresenterImpl on each call and returns it as a ValuesController.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.melvivo.controller.ValuesController
import app.melvivo.presenter.PointsToValuePresenterImpl

object PointsToValuePresenterFactory : () -> ValuesController {

    override fun invoke(): ValuesController {
        return PointsToValuePresenterImpl()
    }
}
