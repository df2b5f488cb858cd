/*
 * Callback that receives reset progress as a double together with the resulting patrimony.
 */
package com.selvoro.cartolafc.reset.processing.controller;

public interface ResetProgressListener {
    void onProgress(double progress, int patrimonyAfterReset);
}
