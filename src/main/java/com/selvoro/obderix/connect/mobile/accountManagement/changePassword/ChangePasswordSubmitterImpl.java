/*
 * Turns a ChangePasswordForm into a ChangePassword request and hands it to the gateway. The
 * caller's continuation is passed through, so a suspension in the gateway becomes a suspension of
 * this call.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.changePassword;

import account.password.ChangePasswordRequest;
import account.password.PasswordChangeGateway;

import changepassword.ChangePasswordForm;

import com.selvoro.obderix.connect.accountManagement.changePassword.request.ChangePassword;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class ChangePasswordSubmitterImpl implements ChangePasswordSubmitter {
    @NotNull
    public final PasswordChangeGateway service;

    public ChangePasswordSubmitterImpl(@NotNull ChangePasswordRequest service) {
        this.service = service;
    }

    @Override
    public final Object submitPassword(
            @NotNull final ChangePasswordForm changePasswordForm,
            @NotNull final Continuation<? super Unit> continuation
    ) {
        // Copies the three form fields in this order: current password, new password,
        // confirmation.
        ChangePassword changePassword = new ChangePassword(
                changePasswordForm.currentPassword,
                changePasswordForm.newPassword,
                changePasswordForm.newPasswordConfirmation
        );

        Object changePasswordResult = service.changePassword(changePassword, continuation);

        // If the gateway suspended, its marker is returned unchanged so the caller's continuation
        // is resumed later. Otherwise the call finished at once, and any value it produced is
        // dropped in favour of Unit.
        if(changePasswordResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return changePasswordResult;
        }
        return Unit.INSTANCE;
    }
}
