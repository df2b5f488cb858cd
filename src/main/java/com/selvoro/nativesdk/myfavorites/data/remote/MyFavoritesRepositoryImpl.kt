/*
 * Adapts an Apollo GraphQL client to the FavoritesApi contract for news-article favorites: saving,
 * removing, checking and listing them. Each call first stores the caller's origin in the shared
 * origin property. It then runs a mutation or query on a client taken from the provider and maps
 * the response to a DataResult. GraphQL errors are turned into exceptions by extractError before
 * any data is read, and thrown exceptions also end as DataResult.Error.
 */
package com.selvoro.nativesdk.myfavorites.data.remote

import graphql.GetAllFavoritesQuery
import graphql.IsFavoriteArticleQuery
import graphql.RemoveFavoriteArticleMutation
import graphql.SaveFavoriteArticleMutation

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.internal.Utils
import com.apollographql.apollo.coroutines.await
import com.apollographql.newfavorites.type.FavoriteKind
import com.selvoro.architecture.DataResult
import com.selvoro.nativesdk.myfavorites.domain.exceptions.GeneralError
import com.selvoro.nativesdk.myfavorites.domain.exceptions.UnauthenticatedError

import model.FavoriteNewsArticle
import repository.FavoritesApi

import java.util.Date

/**
 * The provider is invoked on every request, so each call uses whatever client it returns at that
 * moment.
 */
class MyFavoritesRepositoryImpl(private val apolloClientProvider: () -> ApolloClient) : FavoritesApi {

    /**
     * Holds the origin of the most recent call. It is overwritten before each request, so it
     * changes even when that request fails.
     */
    override var origin: String = ""

    override suspend fun saveFavoriteArticle(url: String, origin: String): DataResult<Boolean> {
        return try {
            this.origin = origin
            val kind = FavoriteKind.NEWSARTICLE
            Utils.__checkNotNull(url, "url == null")
            Utils.__checkNotNull(kind, "kind == null")
            val mutation = SaveFavoriteArticleMutation(url, kind)
            val response = apolloClientProvider()
                .mutate(mutation)
                .clone()
                .await()

            (response.errors ?: emptyList()).extractError()?.let {
                return DataResult.Error(it)
            }
            // A missing data or saved field is reported as a GeneralError, not as false.
            response.data?.saved?.let {
                DataResult.Success(it)
            } ?: DataResult.Error(GeneralError("General error"))
        } catch (exception: Exception) {
            // Keeps the original exception, so callers see the real cause.
            DataResult.Error(exception)
        }
    }

    override suspend fun removeFavoriteArticle(url: String, origin: String): DataResult<Boolean> {
        return try {
            this.origin = origin
            val kind = FavoriteKind.NEWSARTICLE
            Utils.__checkNotNull(url, "url == null")
            Utils.__checkNotNull(kind, "kind == null")
            val mutation = RemoveFavoriteArticleMutation(url, kind)
            val response = apolloClientProvider()
                .mutate(mutation)
                .clone()
                .await()

            (response.errors ?: emptyList()).extractError()?.let {
                return DataResult.Error(it)
            }
            // As with saving, a null removed flag gives GeneralError("General error").
            response.data?.removed?.let {
                DataResult.Success(it)
            } ?: DataResult.Error(GeneralError("General error"))
        } catch (exception: Exception) {
            DataResult.Error(exception)
        }
    }

    override suspend fun isFavoriteArticle(url: String, origin: String): DataResult<Boolean> {
        return try {
            this.origin = origin
            val kind = FavoriteKind.NEWSARTICLE
            Utils.__checkNotNull(url, "url == null")
            Utils.__checkNotNull(kind, "kind == null")
            val query = IsFavoriteArticleQuery(url, kind)
            val response = apolloClientProvider()
                .query(query)
                .await()

            (response.errors ?: emptyList()).extractError()?.let {
                return DataResult.Error(it)
            }
            // True only when a favorite with a non-null id comes back. Missing data yields
            // Success(false), not an error.
            DataResult.Success(response.data?.favorite?.id != null)
        } catch (exception: Exception) {
            // Unlike the other methods, the caught exception is dropped and replaced by a generic
            // GeneralError.
            DataResult.Error(GeneralError("General error"))
        }
    }

    override suspend fun getAllFavorites(origin: String): DataResult<List<FavoriteNewsArticle>> {
        return try {
            this.origin = origin
            val query = GetAllFavoritesQuery()
            val response = apolloClientProvider()
                .query(query)
                .await()

            (response.errors ?: emptyList()).extractError()?.let {
                return DataResult.Error(it)
            }
            DataResult.Success(
                response.data?.favorites?.items?.map {
                    FavoriteNewsArticle(
                        id = it.id,
                        uuid = it.uuid,
                        source = it.source,
                        url = it.url,
                        newsUrl = it.newsUrl,
                        createdAt = it.createdAt as Date,
                        updatedAt = it.updatedAt as Date
                    )
                } ?: emptyList()
            )
        } catch (exception: Exception) {
            return DataResult.Error(exception)
        }
    }

    /**
     * Only the first error is inspected; an empty list gives null, meaning no
     * error.
     */
    private fun List<Error>.extractError(): Exception? {
        return if (isNotEmpty()) {
            // Only an exact "401: Unauthorized" message maps to UnauthenticatedError. Any other
            // message, for example "Not found", becomes GeneralError("General error : Not found").
            if (first().message == "401: Unauthorized") {
                UnauthenticatedError(first().message)
            } else {
                GeneralError("General error : ${first().message}")
            }
        } else {
            null
        }
    }
}
