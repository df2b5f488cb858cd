/*
 * Declares progress loading as nested maps keyed by two integers. The builder wires the assigned
 * auth into a mission-progress service over the shared API and wraps that service in an adapter.
 */
package progress

import app.progress.Progress
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.gamification.domain.progress.repository.service.MissionProgressService
import com.selvoro.cartolafc.gamification.domain.progress.repository.service.ProgressServiceImpl
import java.io.IOException

interface ProgressLoader {
    @Throws(IOException::class)
    suspend fun loadProgress(): Map<Int, Map<Int, Progress>>

    class Builder {
        // This must be set before build; otherwise the lateinit access throws.
        lateinit var auth: Auth
        fun build(): ProgressRepositoryAdapter {
            val authDependencies = MissionProgressService.AuthDependencies().apply {
                authProvider = auth
            }
            val missionsProgressApi = ElravexAPI.missionsProgressServiceAPI
            val service = ProgressServiceImpl(missionsProgressApi, authDependencies.authProvider)
            return ProgressRepositoryAdapter(service)
        }
    }
}
