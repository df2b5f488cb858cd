/*
 * Fetches content entries from the remote API and maps each one into a ContentItem. getContents
 * first gets a token through getToken, then makes the API call and unwraps it with
 * suspendNullable, and a null body yields an empty list. Missing category or news fields become
 * empty strings or false, so among the mapped fields only the category image URL can end up null.
 */
package com.selvoro.cartolafc.dalnevex.contents.repository.service

import contentmodel.ContentCategory
import contentmodel.ContentItem
import contentmodel.ContentNews
import com.selvoro.cartolafc.api.auth.content.ContentServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.AuthRepository

internal class ContentsServiceImpl(
    private val api: ContentServiceAPI,
    private val authRepository: AuthRepository
) : ContentsService {

    override suspend fun getContents(): List<ContentItem> {
        val token = getToken()
        val contentsCall = api.get(token = token)

        return contentsCall.suspendNullable()?.map { contentModel ->
            ContentItem(
                category = ContentCategory(
                    id = contentModel.category?.id.orEmpty(),
                    text = contentModel.category?.text.orEmpty(),
                    imageUrl = contentModel.category?.imageUrl?.takeIf { it.isNotEmpty() }
                ),
                news = ContentNews(
                    isHighlighted = contentModel.news?.isHighlighted ?: false,
                    title = contentModel.news?.title.orEmpty(),
                    subtitle = contentModel.news?.subtitle.orEmpty(),
                    url = contentModel.news?.url.orEmpty(),
                    thumbnail = contentModel.news?.thumbnail.orEmpty()
                )
            )
        } ?: emptyList()
    }

    /**
     * Reads the auth result on every call and passes its token through ElravexHeader before it
     * goes to the API.
     */
    suspend fun getToken(): String {
        val authResult = authRepository.getAuthResult()
        return ElravexHeader.buildToken(token = authResult.token)
    }
}
