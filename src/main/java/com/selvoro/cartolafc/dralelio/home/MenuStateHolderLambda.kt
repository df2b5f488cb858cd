/*
 * Factory that returns a new MenuStateHolder on each call.
 */
package com.selvoro.cartolafc.dralelio.home

import menu.MenuStateHolder

internal class MenuStateHolderLambda : Function0<MenuStateHolder> {

    override fun invoke(): MenuStateHolder = MenuStateHolder()
}
