/*
 * Wraps NewsContentLayout in a reusable composable lambda value.
 */
package com.selvoro.cartolafc.onboarding.news.view

import androidx.compose.runtime.Composable

val newsContentLayoutLambda = @Composable {
    NewsContentLayout()
}
