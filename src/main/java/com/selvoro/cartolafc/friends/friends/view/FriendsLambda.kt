/*
 * Keeps FriendsLayout as a module-internal composable lambda value for passing as content.
 */
package com.selvoro.cartolafc.friends.friends.view

import androidx.compose.runtime.Composable

internal val friendsLambda = @Composable {
    FriendsLayout()
}
