package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.runtime.Composable

// All parameters are left at their default values
val contentLayout: @Composable () -> Unit = {
    DalnevexContentLayout()
}
