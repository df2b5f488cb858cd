/*
 * Ends the session by handing off to the controller's auth object.
 */
package com.selvoro.cartolafc.dalnevex.controller

suspend fun DalnevexController.logout() {
    auth.logout()
}
