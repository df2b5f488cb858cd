/*
 * PixelCopy completion listener whose callback ignores the result code and does nothing.
 */
package com.selvoro.cartolafc.extensions;

import android.view.PixelCopy;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    @Override
    public final void onPixelCopyFinished(int i) {
    }
}
