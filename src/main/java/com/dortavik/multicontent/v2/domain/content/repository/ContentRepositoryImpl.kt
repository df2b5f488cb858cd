/*
 * Loads article content and trending lists from a remote API and exposes each as a cold Flow of
 * Resource states, run on the IO dispatcher. getContent first emits Loading or Refreshing, then
 * maps the response's commercial, header and resource sections into a Content; getTrending passes
 * the list through unchanged. In both, a null body becomes an Error, and a failed call is logged
 * and emitted as an Error. The outer catch handles exceptions raised outside runCatching, such as
 * from the mapping steps.
 */
package com.dortavik.multicontent.v2.domain.content.repository

import com.dortavik.multicontent.v2.domain.content.model.Content
import com.dortavik.multicontent.v2.domain.content.model.AdInfo
import com.dortavik.multicontent.v2.domain.content.model.Post
import com.dortavik.multicontent.core.util.Resource
import android.util.Log
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.data.remote.ApiContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The url given here is used only by getContent; getTrending takes its own url parameter, which
 * shadows this one.
 */
class ContentRepositoryImpl(private val api: ApiContent, private val url: String): ContentRepository {

    override fun getContent(isRefresh: Boolean): Flow<Resource<Content>> = flow {
        if (isRefresh){
            emit(Resource.Refreshing)
        } else {
            emit(Resource.Loading)
        }

        runCatching {
            // execute() blocks the thread, which flowOn(Dispatchers.IO) keeps off the caller's
            // thread. body() is null for a non-2xx response, and then an error follows Loading or
            // Refreshing.
            api.getContent(url).execute().body()
        }.onSuccess { data ->
            if (data!=null){
                // Each missing commercial field becomes an empty string, so an AdInfo is built
                // even when the commercial section is absent.
                val adInfo = AdInfo(data.commercial?.adAccountId ?: "",
                                    data.commercial?.adCustomData ?: "",
                                    data.commercial?.adUnit ?: "",
                                    data.commercial?.adCms ?: "")

                // Header fields and blocks stay nullable, while a missing entityMap becomes an
                // empty map through orEmpty.
                val post = Post(data.header?.section, data.header?.title, data.header?.subtitle,
                                data.header?.author, data.header?.authorRole, data.header?.isSponsored,
                                data.header?.publishedAt, data.header?.updatedAt, data.header?.url,
                                data.resource?.blocks, data.resource?.entityMap.orEmpty())

                val objectSend = Content(adInfo = adInfo, post = post)
                emit(Resource.Success(objectSend))
            } else {
                emit(Resource.Error(IllegalStateException("Empty content response")))
            }
        }.onFailure {
            Log.e("Content", it.toString())
            emit(Resource.Error(it))
        }

    }.catch {
        Log.e("Content", it.toString())
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike getContent, this emits no Loading state, so collectors see only a single Success or
     * Error.
     */
    override fun getTrending(url: String): Flow<Resource<List<Trending>>>  = flow {
        runCatching {
            api.getTrending(url).execute().body()
        }.onSuccess { data ->
            if (data!=null){
                emit(Resource.Success(data))
            } else {
                emit(Resource.Error(IllegalStateException("Empty trending response")))
            }
        }.onFailure {
            Log.e("Trending", it.toString())
            emit(Resource.Error(it))
        }
    }.catch {
        Log.e("Trending", it.toString())
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)
}
