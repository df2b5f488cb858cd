/*
 * A no-op zero-argument function object, passed as the back-arrow handler in the preview.
 */
package com.selvoro.videocontent.component.player

internal object PreviewLoginErrorScreen1 : () -> Unit {
    override fun invoke() {
    }
}
