/*
 * Builds the multi-content view model by hand, creating its network and domain objects on every
 * create call. One OkHttp client, with body logging and one-minute timeouts, is shared by three
 * Retrofit services. Two of them decode with a lenient kotlinx Json converter and the
 * recommendation service decodes with Gson. The recommendation service feeds a repository and then
 * a use case, while the favorites use case comes from a separate Koin container. Nothing is
 * cached, so each call builds new clients and services.
 */
package com.dortavik.multicontent.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selvoro.nativesdk.myfavorites.core.di.DependencyContainer
import com.selvoro.nativesdk.myfavorites.domain.usecase.MyFavoritesUseCase
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.dortavik.multicontent.data.remote.ApiInstagramExtras
import com.dortavik.multicontent.data.remote.ApiRecommendationRaw
import com.dortavik.multicontent.data.remote.ApiTwitterExtras
import com.dortavik.multicontent.domain.recommendation.repository.RecommendationRepositoryImpl
import com.dortavik.multicontent.domain.recommendation.usecase.RecommendationUseCaseImpl
import com.dortavik.multicontent.domain.usecase.AutoPlayMulticontentUseCaseImpl
import com.dortavik.multicontent.presentation.viewmodel.MultiContentViewModel

import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MultiContentViewModelFactory: ViewModelProvider.Factory, KoinComponent {
    /**
     * Points Koin lookups, including the inject delegate below, at the favorites container instead
     * of the global Koin instance.
     */
    override fun getKoin(): Koin {
        return DependencyContainer.myFavoritesKoin.koin
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when the requested class is MultiContentViewModel or one of its supertypes,
        // such as ViewModel itself, and any other class is rejected.
        if (!modelClass.isAssignableFrom(MultiContentViewModel::class.java)){
            throw IllegalArgumentException("unknown viewModel class")
        }
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies for all three services, since they share this
        // client.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Each timeout is one minute, and callTimeout also caps the whole call, including connect,
        // write and read, at that same minute.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        val contentType = "application/json".toMediaType()
        // One converter instance serves both the Instagram and Twitter services, and the content
        // type labels the request bodies it serializes.
        val apiConverterFactory = json.asConverterFactory(contentType)
        val instagramExtras = Retrofit.Builder()
            .baseUrl("https://api.instagram.com/")
            .client(httpClient)
            .addConverterFactory(apiConverterFactory)
            .build()
            .create(ApiInstagramExtras::class.java)
        val twitterExtras = Retrofit.Builder()
            .baseUrl("https://publish.twitter.com/")
            .client(httpClient)
            .addConverterFactory(apiConverterFactory)
            .build()
            .create(ApiTwitterExtras::class.java)
        // This uses Gson rather than the Json converter, so the lenient and unknown-key settings
        // above do not apply to recommendation responses.
        val recommendationRaw = Retrofit.Builder()
            .baseUrl("https://www.media-portal.example/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(ApiRecommendationRaw::class.java)

        val recommendationRepository = RecommendationRepositoryImpl(recommendationRaw)
        val recommendationUseCase = RecommendationUseCaseImpl(recommendationRepository)
        // The delegate resolves lazily through getKoin, so the lookup happens when
        // favoritesUseCase is first read in the constructor call below.
        val favoritesUseCase: MyFavoritesUseCase by inject()
        val autoPlayMulticontentUseCase = AutoPlayMulticontentUseCaseImpl()
        // The unchecked cast relies on the earlier check, which limited T to this class or its
        // supertypes.
        return MultiContentViewModel(
            okHttpClient = httpClient,
            instagramExtras,
            twitterExtras,
            favoritesUseCase,
            recommendationUseCase,
            autoPlayMulticontentUseCase
        ) as T
    }
}
