/*
 * Drives the member-removal dialogs: each entry point dismisses the dialog first, runs the
 * repository call on Dispatchers.IO, and picks which view methods to call from the outcome.
 * Coroutine cancellation from the repository call is rethrown, while any other repository or view
 * exception is caught and turned into a fallback view sequence, so these suspend functions
 * otherwise return normally.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyMemberRemovalPresenter(
    private val view: FamilyMemberRemovalView,
    interactor: FamilyMemberRemovalInteractor
) : FamilyMemberRemovalUseCase {

    private val repository: FamilyMemberRemovalRepository = interactor

    override suspend fun submitMemberRemoval(memberId: String, memberName: String) {
        view.dismissDialog()
        kotlin.runCatching {
            withContext(Dispatchers.IO) { repository.removeMember(memberId) }
        }
            .onSuccess {
                kotlin.runCatching {
                    view.showLoading()
                    view.showErrorMessage(memberName)
                }
                    .onFailure {
                        view.showLoading()
                        view.showConfirmation(memberId, memberName)
                    }
            }
            .onFailure {
                // Rethrowing keeps cancellation of the calling coroutine working, since
                // runCatching would otherwise swallow it.
                if (it is CancellationException) throw it
                view.showLoading()
                view.showConfirmation(memberId, memberName)
            }
    }

    override suspend fun resubmitMemberRemoval(memberId: String?, memberName: String?) {
        setUpValidationMessage(memberId, memberName)
    }

    suspend fun setUpValidationMessage(
        memberId: String?,
        memberName: String?
    ): Unit? = if (memberId == null || memberName == null) {
        view.run {
            dismissDialog()
            closeScreen()
            showRemovalSuccess()
        }
    } else {
        view.dismissDialog()
        validateMessage(memberId, memberName)
    }

    suspend fun validateMessage(memberId: String, memberName: String) {
        kotlin.runCatching {
            withContext(Dispatchers.IO) { repository.validateRemoval(memberId) }
        }
            .onSuccess { (hasEmail, hasProvider) ->
                kotlin.runCatching {
                    when {
                        hasEmail && hasProvider -> view.showRemovalError(memberName)
                        hasEmail -> view.showInfoMessage(memberName)
                        hasProvider -> view.hideLoading()
                        else -> view.closeScreen()
                    }

                    // Runs after whichever branch was taken; if any view call here throws, the
                    // onFailure below closes the screen and shows success instead.
                    view.showRemovalSuccess()
                }
                    .onFailure {
                        view.closeScreen()
                        view.showRemovalSuccess()
                    }
            }
            .onFailure {
                if (it is CancellationException) throw it
                view.closeScreen()
                view.showRemovalSuccess()
            }
    }
}
