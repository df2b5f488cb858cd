/*
 * ViewModel that runs the review check in a coroutine tied to its own lifetime, passing both the
 * callback and itself to the coroutine body.
 */
package com.selvoro.cartolafc.inappreview.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.inappreview.expiration.InAppReviewExpiration;
import com.selvoro.cartolafc.inappreview.expiration.InAppReviewExpirationImpl;
import com.selvoro.core.ViewModelScopeKt;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class InAppReviewController extends ViewModel {
    @NotNull
    public final InAppReviewExpiration expiration;

    public InAppReviewController(@NotNull InAppReviewExpirationImpl expiration) {

        this.expiration = expiration;
    }

    public final void canShow(@NotNull Function1 callback) {

        ViewModelScopeKt.launch(this, new InAppReviewController$canShow$1(callback, this, null));
    }
}
