/*
 * Checks the three password fields of a change-password form and throws on the first rule that
 * fails. If every rule passes, it returns normally.
 */
package changepassword

import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.CurrentPasswordEmptyException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordConfirmationEmptyException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordConfirmationNotEqualsException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordEmptyException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordEqualsCurrentException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordInvalidLengthException

class ChangePasswordValidator(private val currentPassword: String,
                              private val newPassword: String,
                              private val newPasswordConfirmation: String) {

    companion object {
        const val PASSWORD_MIN_LENGTH = 8
        const val PASSWORD_MAX_LENGTH = 15
    }

    /**
     * The order of checks decides which exception is thrown. A new password equal to the current
     * one is reported as equal even when its length is also wrong. The confirmation is examined
     * only after the new password passes every check.
     */
    fun validate() {
        if (currentPassword.isEmpty())
            throw CurrentPasswordEmptyException()

        if (newPassword.isEmpty())
            throw NewPasswordEmptyException()

        if (newPassword == currentPassword)
            throw NewPasswordEqualsCurrentException()

        // The allowed length is 8 to 15 characters, inclusive: 7 fails, and both 8 and 15 pass.
        if (newPassword.length < PASSWORD_MIN_LENGTH || newPassword.length > PASSWORD_MAX_LENGTH)
            throw NewPasswordInvalidLengthException()

        if (newPasswordConfirmation.isEmpty())
            throw NewPasswordConfirmationEmptyException()

        if (newPasswordConfirmation != newPassword)
            throw NewPasswordConfirmationNotEqualsException()
    }
}
