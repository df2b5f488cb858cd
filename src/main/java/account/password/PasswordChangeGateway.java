/*
 * Declares an asynchronous password change in Kotlin coroutine form, which completes through the
 * passed continuation and yields no result value.
 */
package account.password;

import com.selvoro.obderix.connect.accountManagement.changePassword.request.ChangePassword;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PasswordChangeGateway {

	Object changePassword(
		@NotNull ChangePassword request,
		@NotNull Continuation<? super Unit> continuation);
}
