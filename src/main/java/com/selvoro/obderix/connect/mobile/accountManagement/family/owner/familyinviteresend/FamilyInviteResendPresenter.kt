/*
 * Runs an invite resend on the IO dispatcher and reports to the view: it calls hideLoading before
 * the call and showLoading after it, then shows the success screen or, on any failure, the error
 * screen.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyInviteResendPresenter(
    private val view : InviteResendView,
    useCase : InviteResendUseCaseImpl
) : InviteResendRepository {

    private val useCase : InviteResendUseCase = useCase

    override suspend fun sendInviteResend(inviteId: String, email: String) {
        view.hideLoading();
        try {
            withContext(Dispatchers.IO) {
                useCase.resendInvite(inviteId, email);
            };
            view.showLoading();
            view.showResendSuccess(inviteId, email);
        } catch (error: Throwable) {
            // Cancellation is rethrown so that a coroutine whose view was destroyed stops instead
            // of updating the view.
            if (error is CancellationException) throw error;
            view.showLoading();
            view.showError(email);
        }
    }
}
