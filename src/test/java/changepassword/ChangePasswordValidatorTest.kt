/*
 * Checks ChangePasswordValidator through failure, which returns the class of whatever validate
 * throws, or null when it passes. Each case therefore names the first rule it breaks.
 */
package changepassword

import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordConfirmationNotEqualsException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordEqualsCurrentException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordInvalidLengthException
import org.junit.Assert.assertEquals
import org.junit.Test

/** The change-password form's rules, first broken rule reported. */
class ChangePasswordValidatorTest {
    private fun failure(current: String, new: String, confirmation: String) =
        runCatching { ChangePasswordValidator(current, new, confirmation).validate() }.exceptionOrNull()?.javaClass

    @Test
    fun rulesApplyInOrderWithLengthBetweenEightAndFifteen() {
        // Reusing the current password is reported even when its length is also wrong.
        assertEquals(NewPasswordEqualsCurrentException::class.java, failure("abc", "abc", "abc"))
        // "short7!" has seven characters, one under the minimum of eight.
        assertEquals(NewPasswordInvalidLengthException::class.java, failure("old-secret", "short7!", "short7!"))
        // "sixteen-chars-xx" has sixteen characters, one over the maximum of fifteen.
        assertEquals(NewPasswordInvalidLengthException::class.java, failure("old-secret", "sixteen-chars-xx", "sixteen-chars-xx"))
        // Eight characters here and fifteen on the next line both pass, so both length bounds are
        // inclusive.
        assertEquals(null, failure("old-secret", "eight-ch", "eight-ch"))
        assertEquals(null, failure("old-secret", "fifteen-chars-x", "fifteen-chars-x"))
        // The confirmation is compared case-sensitively: only the case of the final letter
        // differs.
        assertEquals(NewPasswordConfirmationNotEqualsException::class.java, failure("old-secret", "new-secret", "new-secreT"))
    }
}
