/*
 * Koin definitions for the content feature: networkModule holds one shared OkHttpClient, Retrofit
 * and ApiContent, repositoryModule makes a new ContentRepositoryImpl from that ApiContent and a
 * url, and viewModelModule builds MultiContentViewModelImpl on such a repository. The url given
 * when the view model is requested is passed on to the repository factory, so each view model's
 * repository is bound to its own url.
 */
package com.dortavik.multicontent.v2.di

import com.dortavik.multicontent.data.adapter.FinalScoreAdapter
import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.data.remote.ApiContent
import com.dortavik.multicontent.v2.domain.content.repository.ContentRepository
import com.dortavik.multicontent.v2.domain.content.repository.ContentRepositoryImpl
import com.dortavik.multicontent.v2.presentation.MultiContentViewModel2
import com.dortavik.multicontent.v2.presentation.MultiContentViewModelImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.CustomJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

val viewModelModule: Module = module {
    // The view model must be requested with one String parameter. It is forwarded through
    // parametersOf because the repository factory also expects a url.
    viewModel<MultiContentViewModel2> { (url: String) ->
        MultiContentViewModelImpl(get<ContentRepository> { parametersOf(url) })
    }
}

val networkModule: Module = module {
    // Read and write timeouts are both 60 seconds.
    single<OkHttpClient> {
        OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor())
            .build()
    }

    // Moshi checks adapters in the order they were added. The custom factory comes first, then the
    // BlockData polymorphic factory, then FinalScoreAdapter. The base URL comes from a system
    // property, with a built-in default when the property is unset, and is read when this
    // singleton is first resolved.
    single<Retrofit> {
        Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(CustomJsonAdapterFactory())
                        .apply {
                            // Blocks are resolved by their "type" label; unknown labels fall back to the empty block.
                            val blockTypeFactory = PolymorphicJsonAdapterFactory.of(BlockData::class.java, "type")
                                .withSubtype(BlockData.CardOfferBlockData::class.java, "card-de-oferta")
                                .withSubtype(BlockData.BackstagePhotoData::class.java, "backstage-photo")
                                .withSubtype(BlockData.BackstageVideoData::class.java, "backstage-video")

                            // Each withSubtype returns a new factory, so the one registered is the
                            // full chain of nine labels.
                            this.add(
                                blockTypeFactory.withSubtype(BlockData.BackstageTableData::class.java, "table-plugin")
                                    .withSubtype(BlockData.MiniPostItem::class.java, "mini-post")
                                    .withSubtype(BlockData.MoreRead::class.java, "mais-lidas")
                                    .withSubtype(BlockData.UnderstandTheCase::class.java, "entenda-o-caso")
                                    .withSubtype(BlockData.ReviewItemBlock::class.java, "review")
                                    .withSubtype(BlockData.MediaPost::class.java, "embed-social")
                                    .withDefaultValue(BlockData.EmptyBlockData)
                            )

                            add(FinalScoreAdapter())
                            // Added last so the reflective Kotlin adapter serves only types the
                            // earlier adapters do not handle.
                            add(KotlinJsonAdapterFactory())
                        }
                        .build()
                )
            )
            .client(get<OkHttpClient>())
            .baseUrl(System.getProperty("elravex.multicontent.url") ?: "https://api.welredor.app/v2.0/")
            .build()
    }

    single<ApiContent> {
        get<Retrofit>().create(ApiContent::class.java)
    }
}

val repositoryModule: Module = module {
    // A factory builds a new repository on every get. Resolving it without a url parameter fails.
    factory<ContentRepository> { (url: String) -> ContentRepositoryImpl(get<ApiContent>(), url) }
}
