/*
 * Koin modules wire the favorites feed, where the view model gets the use case, the use case gets
 * FavoritesApi, and the FavoritesApi implementation gets the named lambda that builds Apollo
 * clients. Each Apollo client uses the shared OkHttpClient. Its wrapper interceptor resolves the
 * named authorization interceptor on each call and passes it the token from the FavoritesApi
 * singleton. That lookup sits inside the interceptor lambda, so it runs at request time and not
 * while the OkHttpClient or the repository is being constructed.
 */
package com.selvoro.nativesdk.myfavorites.core.di

import com.apollographql.apollo.ApolloClient
import com.selvoro.nativesdk.myfavorites.data.remote.DateTimeAdapter
import com.selvoro.nativesdk.myfavorites.data.remote.MyFavoritesRepositoryImpl
import com.selvoro.nativesdk.myfavorites.domain.usecase.MyFavoritesUseCase
import com.selvoro.nativesdk.myfavorites.presentation.ui.MyFavoritesFeedViewModel
import repository.FavoritesApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

val myFavoritesFeedModule = module {
    viewModel {
        MyFavoritesFeedViewModel(useCase = get())
    }
}

val useCaseModule = module {
    single {
        MyFavoritesUseCase(
            favoritesApi = get()
        )
    }
}

val repositoryModule = module {
    single<FavoritesApi> {
        // The repository receives the client-building lambda itself, not a built client, so
        // clients are created only when the repository invokes it.
        MyFavoritesRepositoryImpl(get(named("APOLLO_CLIENT_FACTORY_GCP")))
    }
}

val serviceModule = module {
    // Registers a factory: every invocation builds a new Apollo client.
    single(named("APOLLO_CLIENT_FACTORY_GCP")) {
        {
            // A non-null system property overrides the server URL; otherwise the built-in default
            // is used.
            ApolloClient.builder()
                .serverUrl(System.getProperty("elravex.favorites.url") ?: "https://favorites-api.example/app-favorite")
                .okHttpClient(get())
                .addCustomTypeAdapter(com.apollographql.newfavorites.type.CustomType.DATETIME, DateTimeAdapter())
                .build()
        }
    }

    single {
        // One interceptor is added, and it delegates to a freshly built authorization interceptor
        // for each request.
        OkHttpClient.Builder()
            .addInterceptor(
                Interceptor { chain ->
                    get<Interceptor>(named("HTTP_AUTHORIZATION_INTERCEPTOR")) {
                        // The token is read for every request, so token changes reach later
                        // requests.
                        parametersOf(get<FavoritesApi>().token())
                    }.intercept(chain)
                }
            )
            .apply {
                // A single value drives all four timeouts, so connect, read, write and the whole
                // call are each capped at one minute.
                val timeout = 1L // minute
                connectTimeout(
                    timeout,
                    TimeUnit.MINUTES
                )
                readTimeout(
                    timeout,
                    TimeUnit.MINUTES
                )
                callTimeout(
                    timeout,
                    TimeUnit.MINUTES
                )
                writeTimeout(
                    timeout,
                    TimeUnit.MINUTES
                )
            }
            .build()
    }

    single {
        HttpLoggingInterceptor()
            .apply {
                // BODY level logs request and response headers together with their full bodies.
                level = HttpLoggingInterceptor.Level.BODY
            }
    }

    // As a factory, each resolution builds an interceptor with the token passed in parametersOf.
    factory<Interceptor>(named("HTTP_AUTHORIZATION_INTERCEPTOR")) { (token: String) ->
        AuthorizationInterceptor(token = token)
    }
}
