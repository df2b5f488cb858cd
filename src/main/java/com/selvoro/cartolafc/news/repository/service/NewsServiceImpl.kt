/*
 * Fetches news from the API with the current user's token and turns each API model into a News
 * value.
 */
package com.selvoro.cartolafc.news.repository.service

import com.selvoro.cartolafc.api.auth.news.NewsServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.auth.Auth
import news.News

class NewsServiceImpl(
    val api: NewsServiceAPI,
    val authRepository: Auth
) : NewsServiceImpl2 {

    override suspend fun fetchNews(): List<News> {
        val token = getToken()
        // Nullable model fields become empty strings, so a model with a null title yields a News
        // whose title is empty.
        return api.get(token).`suspend`()
                .map { model ->
                    News(
                            title = model.title.orEmpty(),
                            subtitle = model.subtitle.orEmpty(),
                            url = model.url.orEmpty(),
                            thumbnail = model.thumbnail.orEmpty()
                    )
                }
    }

    suspend fun getToken(): String {
        return authRepository.getCurrentUser().run {
            // accessToken here is the current user's, reached through run.
            ElravexHeader.buildToken(accessToken)
        }
    }
}
