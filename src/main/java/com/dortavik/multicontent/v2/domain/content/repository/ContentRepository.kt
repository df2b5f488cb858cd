package com.dortavik.multicontent.v2.domain.content.repository

import com.dortavik.multicontent.core.util.Resource
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.domain.content.model.Content
import kotlinx.coroutines.flow.Flow

/**
 * The post's content and the trending list, each as a flow of load steps.
 */
interface ContentRepository {

    fun getContent(isRefresh: Boolean): Flow<Resource<Content>>

    fun getTrending(url: String): Flow<Resource<List<Trending>>>
}
