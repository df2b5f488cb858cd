/*
 * Fetches the kids list as a Kotlin suspend call that returns a FamilyOwnerInfo through the
 * continuation.
 */
package family2;

import com.selvoro.obderix.connect.accountManagement.family.response.FamilyOwnerInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyOwnerService {

    Object fetchKidsList(@NotNull Continuation<? super FamilyOwnerInfo> continuation);

}
