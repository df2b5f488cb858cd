package obderix.accountmanagement

import com.selvoro.obderix.connect.accountManagement.accountInfo.response.AccountInfo

/**
 * The signed-in user's account summary: family membership and associated providers.
 */
interface AccountInfoRepository {
    suspend fun fetchAccountInfo(): AccountInfo
}
