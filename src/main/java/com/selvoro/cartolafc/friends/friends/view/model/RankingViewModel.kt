/*
 * Holds a ranking's optional icon resource id and laurels colour as serializable data.
 */
package com.selvoro.cartolafc.friends.friends.view.model

import java.io.Serializable

data class RankingViewModel(
    val iconResId: Int?,
    val laurelsColor: String?
) : Serializable
