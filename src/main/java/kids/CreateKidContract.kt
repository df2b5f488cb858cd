package kids

import com.selvoro.obderix.connect.kids.createkidservice.dto.CreateKidRequest

/**
 * Creates a kid's profile under the signed-in account.
 */
interface CreateKidContract {
    suspend fun createKid(request: CreateKidRequest)
}
