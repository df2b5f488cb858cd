/*
 * A no-op zero-argument function object, passed as the help click handler in the preview.
 */
package com.selvoro.videocontent.component.player

internal object PreviewLoginErrorScreen4 : () -> Unit {
    override fun invoke() {
    }
}
