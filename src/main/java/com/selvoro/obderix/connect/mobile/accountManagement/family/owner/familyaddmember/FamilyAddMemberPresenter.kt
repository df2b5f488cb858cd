/*
 * Checks an email against the platform email pattern and, if it matches, sends an invite through
 * the submitter on the IO dispatcher, then reports to the view. A failure is sorted by its wrapped
 * cause into API field errors, an invalid-email notice or a general error.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember

import androidx.core.util.PatternsCompat
import com.selvoro.obderix.connect.accountManagement.family.exception.ForbiddenSendInviteException
import com.selvoro.obderix.connect.accountManagement.family.exception.SendInviteErrorException
import com.selvoro.obderix.connect.core.exception.ObdeRixConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyAddMemberPresenter(
    private val view: FamilyAddMemberView,
    submitter: FamilyAddMemberSubmitterImpl
) : FamilyAddMemberCallback {

    private val inviteUseCase: FamilyAddMemberSubmitter = submitter

    override suspend fun addMember(email: String) {
        // Addresses that fail the pattern, including an empty string, never reach the submitter.
        if (PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            performInvitation(email)
        } else {
            view.showInvalidEmail(email)
        }
    }

    suspend fun performInvitation(email: String) {
        // The view is dismissed before the request starts, and showLoading runs only after the
        // call returns or fails.
        view.dismiss()
        try {
            withContext(Dispatchers.IO) {
                inviteUseCase.addMember(email)
            }
            view.showLoading()
            view.showMessage(email)
        } catch (e: ObdeRixConnectException) {
            view.showLoading()
            if (e.cause is SendInviteErrorException) {
                val errorFromAPI = (e.cause as SendInviteErrorException).error
                view.fillFields(email, errorFromAPI.code, errorFromAPI.message)
            } else if (e.cause is ForbiddenSendInviteException) {
                view.showInvalidEmail(email)
            } else {
                view.showError(email)
            }
        }
    }
}
