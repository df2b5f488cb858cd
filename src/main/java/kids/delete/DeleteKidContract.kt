package kids.delete

import com.selvoro.obderix.connect.kids.deletekidservice.dto.DeleteKidRequest

/**
 * Deletes a kid's profile from the signed-in account.
 */
interface DeleteKidContract {
    suspend fun deleteKid(request: DeleteKidRequest)
}
