package changepassword

/**
 * What the change-password screen submits: the three fields as typed. validate() applies
 * ChangePasswordValidator's rules and throws the first one that fails.
 */
class ChangePasswordForm(oldPassword: String, @JvmField val newPassword: String, confirmPassword: String) {
    @JvmField
    val currentPassword: String = oldPassword

    @JvmField
    val newPasswordConfirmation: String = confirmPassword

    fun validate() = ChangePasswordValidator(currentPassword, newPassword, newPasswordConfirmation).validate()
}
