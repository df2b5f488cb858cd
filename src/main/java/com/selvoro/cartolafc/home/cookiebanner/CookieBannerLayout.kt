/*
 * Hosts an inflated view-binding placeholder at full width inside Compose and reports through the
 * caller's state whether its secondary banner became visible. The update block launches a
 * coroutine that waits two seconds before reading that visibility.
 */
package com.selvoro.cartolafc.home.cookiebanner

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.selvoro.cartolafc.globo.home.databinding.ComposeCookieBannerPlaceholderBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CookieBannerLayout(
    modifier: Modifier,
    state: MutableState<Boolean>
) {
    val scope = rememberCoroutineScope()

    AndroidViewBinding(
        factory = ComposeCookieBannerPlaceholderBinding::inflate,
        modifier = modifier.fillMaxWidth().wrapContentHeight()
    ) {
        // Each run of the update block launches another delayed check, and each writes state when
        // it finishes, so the last to finish wins.
        scope.launch {
            // Give the banner time to decide whether it shows itself
            delay(2000L)
            state.value = this@AndroidViewBinding.secondaryBanner.visibility == View.VISIBLE
        }
    }
}
