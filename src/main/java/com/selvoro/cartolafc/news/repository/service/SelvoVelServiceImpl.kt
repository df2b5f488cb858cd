/*
 * Fetches the SelvoVel news list from the API's getSelvoVel endpoint with the current user's token
 * and maps each model to News.
 */
package com.selvoro.cartolafc.news.repository.service

import com.selvoro.cartolafc.api.auth.news.NewsServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.auth.Auth
import news.News

class SelvoVelServiceImpl(
    val api: NewsServiceAPI,
    val authRepository: Auth
) : SelvoVelService {

    override suspend fun fetchNews(): List<News> {
        // The token is built before the request because the API call takes it as its argument.
        val token = getToken()
        return api.getSelvoVel(token).`suspend`()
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
            // accessToken comes from the current user via run.
            ElravexHeader.buildToken(accessToken)
        }
    }
}
