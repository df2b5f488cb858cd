/*
 * Wires the video content feature into Koin. A single OkHttp client with 60-second read and write
 * timeouts and a logging interceptor feeds a single Retrofit instance, which builds the API
 * service. The repository, use case and view model get their dependencies by type through get().
 * The base URL comes from the shared VideoContentKoin state: the Retrofit single reads it once,
 * while the String factory reads it again on each resolution.
 */
package com.selvoro.videocontent.core.di

import com.selvoro.architecture.enum_.Tenant
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.data.VideoContentRepositoryImpl
import com.selvoro.videocontent.data.remote.IVideoContentApi
import com.selvoro.videocontent.domain.repository.VideoContentRepository
import mapper.VideoContentMapper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import usecase.VideoContentUseCase
import java.util.concurrent.TimeUnit

val viewModelModule = module {
    viewModel {
        VideoContentViewModel(
            repository = get(),
        )
    }
}

val networkModule = module {
    single {
        // Each timeout limits a single socket read or write, not the whole call.
        OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor())
            .build()
    }
    // Because this is a single, baseUrl is read only when Retrofit is first resolved, so later
    // changes to VideoContentKoin.baseUrl do not reach it.
    single {
        // A null or empty baseUrl falls back to the default here, and, like the String factory below,
        // a scheme is added when missing.
        val customUrl = VideoContentKoin.baseUrl?.takeIf { it.isNotEmpty() }
            ?.let { if (it.startsWith("https://") || it.startsWith("http://")) it else "https://$it" }
        Retrofit.Builder()
            .baseUrl(customUrl ?: "https://content-api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(get())
            .build()
    }
    // The service shares that Retrofit, so it uses the same base URL and client.
    single { get<Retrofit>().create(IVideoContentApi::class.java) }
}

val repositoryModule = module {
    // Configured base URL (with a scheme added when missing), or the tenant's default site
    factory {
        val customUrl = VideoContentKoin.baseUrl
        if (!customUrl.isNullOrEmpty()) {
            if (customUrl.startsWith("https://") || customUrl.startsWith("http://")) {
                customUrl
            } else {
                "https://$customUrl"
            }
        } else {
            // The tenant is used only when no base URL is set; a tenant not listed here yields an
            // empty string.
            when (VideoContentKoin.tenant) {
                Tenant.G1 -> "https://news.example"
                Tenant.GE -> "https://sports.example"
                Tenant.GSHOW -> "https://entertainment.example"
                Tenant.RECEITAS -> "https://recipes.example"
                else -> ""
            }
        }
    }
    single { VideoContentMapper() }
    // The cast makes the definition's type VideoContentRepository, so
    // get<VideoContentRepository>() finds it; each resolution builds a new instance.
    factory { VideoContentRepositoryImpl(get(), get()) as VideoContentRepository }
}

val useCaseModule = module {
    factory {
        VideoContentUseCase(
            repository = get(),
        )
    }
}
