/*
 * Caches the remote feature-toggle params in private SharedPreferences. sync fetches them through
 * the service and stores them as JSON, and getParams reads that JSON back, so getParams only sees
 * what the last successful sync saved.
 */
package com.selvoro.globovendassdk.data.remote.repositories

import android.content.Context
import android.content.SharedPreferences
import com.selvoro.globovendassdk.data.remote.model.Params
import com.selvoro.globovendassdk.data.remote.model.ToggleResponse
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.remote.repositories.ParamsConfigRepository
import com.google.gson.Gson
import retrofit2.Response
import java.util.concurrent.CancellationException

internal class ParamsConfigRepositoryImpl(
    context: Context,
    private val service: ServiceApi
) : ParamsConfigRepository {

    /**
     * The TOGGLE_KEY file name and the TOGGLE entry key must stay unchanged, or params saved
     * earlier can no longer be read.
     */
    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(TOGGLE_KEY, Context.MODE_PRIVATE)

    override fun getParams(): Params? {
        val props = sharedPref.getString(TOGGLE, null)
        // Before any save the stored string is null, and Gson returns null for it, so callers get
        // null rather than an exception.
        return Gson().fromJson(props, Params::class.java)
    }

    private fun saveToggle(response: Response<ToggleResponse>) {
        with(sharedPref.edit()) {
            // A successful response with no body stores the JSON text null, which getParams turns
            // back into a null Params; apply writes asynchronously.
            putString(TOGGLE, Gson().toJson(response.body()?.params))
            apply()
        }
    }

    override suspend fun sync() {
        try {
            val response = service.featureToggle()
            // Only 2xx responses are saved; any other response leaves the previously stored params
            // in place.
            if (response.isSuccessful) saveToggle(response)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; every other exception
            // is printed and swallowed, leaving stored params untouched.
            throw e
        } catch (e: RuntimeException) {
            println(e.printStackTrace())
        } catch (e: Exception) {
            println(e.printStackTrace())
        }
    }

    companion object {
        private const val TOGGLE = "TOOGLES"
        private const val TOGGLE_KEY = "SALES_TOGGLES"
    }
}
