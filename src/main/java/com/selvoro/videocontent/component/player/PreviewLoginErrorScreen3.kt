/*
 * A no-op zero-argument function object, passed as the login click handler in the preview.
 */
package com.selvoro.videocontent.component.player

internal object PreviewLoginErrorScreen3 : () -> Unit {
    override fun invoke() {
    }
}
