/*
 * Declares the Koin module that wires the network stack. It holds one OkHttpClient with a disk
 * cache, two interceptors and fixed timeouts, and one Retrofit on that client with a Moshi
 * converter. Retrofit-generated service interfaces are also singletons. Remote repositories and
 * the header interceptor are factories built from those singletons. initialize passes the module
 * list to KoinModuleLoader inside KoinStarter.
 */
package com.selvoro.cartolafc.remoterepository

import android.app.Application
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadRemoteRepository
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadService
import com.selvoro.cartolafc.remoterepository.friends.following.FollowingFriendsService
import com.selvoro.cartolafc.remoterepository.friends.search.follow.FollowFriendService
import com.selvoro.cartolafc.remoterepository.networking.HeaderInterceptor
import com.selvoro.cartolafc.remoterepository.team.AthleteRemoteRepository
import com.selvoro.cartolafc.remoterepository.team.AthleteService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import loader.KoinModuleLoader
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import startup.KoinStarter

class RemoteRepository {

    companion object {

        fun initialize() {
            KoinStarter { KoinModuleLoader(modules) }
        }
    }
}

/**
 * Names the subdirectory of the app cache dir that holds OkHttp's cache. A new name starts from an
 * empty cache.
 */
const val CACHE_NAME = "ELRAVEX_OLD_2"

/**
 * Milliseconds, so 30 seconds, applied separately to connect, read and write.
 */
private const val TIMEOUT: Long = 30000

internal val modules = module {

    single {
        createHttpClient(
            headerInterceptor = get(),
            application = androidApplication()
        )
    }

    // Eager creation also builds the client and a HeaderInterceptor when Koin starts.
    single(createdAtStart = true) {
        // The "API_SERVER" property, when set, overrides the default base URL
        Retrofit.Builder()
            .baseUrl(getProperty("API_SERVER", ElravexAPI.createBaseURL()))
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().apply {
                // Lets Moshi map Kotlin classes through reflection, respecting nullability and
                // default values.
                add(KotlinJsonAdapterFactory())
            }.build()))
            .build()
    }

    // All services share the single Retrofit, so they use the same base URL, client and converter.
    single { get<Retrofit>().create(HeadToHeadService::class.java) }
    single { get<Retrofit>().create(AthleteService::class.java) }
    // FriendsDependencyInjection's following and follow services (the older friends' sync and list).
    single { get<Retrofit>().create(FollowingFriendsService::class.java) }
    single { get<Retrofit>().create(FollowFriendService::class.java) }

    factory { HeadToHeadRemoteRepository(get()) }
    // Though a factory, it is only resolved by the single client, so one instance serves every
    // request.
    factory { HeaderInterceptor(Auth.AuthHolder.instance) }
    factory { AthleteRemoteRepository(get()) }
}

fun createHttpClient(headerInterceptor: HeaderInterceptor, application: Application): OkHttpClient {
    val loggingInterceptor = HttpLoggingInterceptor().also {
        // With Level.NONE the logging interceptor records nothing.
        it.level = HttpLoggingInterceptor.Level.NONE
    }
    // The cache is capped at 10 * 1024 * 1024 bytes, which is 10 MiB. Logging is added before the
    // header interceptor, so it runs first and sees requests before the headers are attached.
    return OkHttpClient.Builder()
        .cache(Cache(File(application.cacheDir, CACHE_NAME), 10 * 1024 * 1024))
        .addInterceptor(loggingInterceptor)
        .addInterceptor(headerInterceptor)
        .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
        .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
        .build()
}
