/*
 * Loads a post from a remote JSON API, turns its draft blocks into a list of display items through
 * a chain of block mappers, and publishes the items along with page, metadata, video and favourite
 * information through LiveData. openUrl drives the main path: it builds a Retrofit client for each
 * call, fetches the post, maps the blocks, stores them in draftBlocks and publishes them through
 * replaceDraftBlock, which later calls can also use to swap one block by its item id. Favourite
 * lookups, saves and removals, and recommendations run as separate coroutines on the IO dispatcher
 * and report through their own LiveData. attachPlayer connects the auto-play manager and copies
 * its flows into LiveData.
 */
package com.dortavik.multicontent.presentation.viewmodel

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import block.MappedBlockList
import com.selvoro.architecture.DataResult
import com.selvoro.draftblocksmapper.BlockMapper30
import com.selvoro.draftblocksmapper.DraftMapper
import com.selvoro.draftblocksmapper.RangeMapper
import com.selvoro.draftblocksmapper.block.BlockMapper01
import com.selvoro.draftblocksmapper.block.BlockMapper02
import com.selvoro.draftblocksmapper.block.BlockMapper03
import com.selvoro.draftblocksmapper.block.BlockMapper04
import com.selvoro.draftblocksmapper.block.BlockMapper05
import com.selvoro.draftblocksmapper.block.BlockMapper06
import com.selvoro.draftblocksmapper.block.BlockMapper07
import com.selvoro.draftblocksmapper.block.BlockMapper08
import com.selvoro.draftblocksmapper.block.BlockMapper09
import com.selvoro.draftblocksmapper.block.BlockMapper10
import com.selvoro.draftblocksmapper.block.BlockMapper11
import com.selvoro.draftblocksmapper.block.BlockMapper12
import com.selvoro.draftblocksmapper.block.BlockMapper13
import com.selvoro.draftblocksmapper.block.BlockMapper14
import com.selvoro.draftblocksmapper.block.BlockMapper15
import com.selvoro.draftblocksmapper.block.BlockMapper16
import com.selvoro.draftblocksmapper.block.BlockMapper17
import com.selvoro.draftblocksmapper.block.BlockMapper18
import com.selvoro.draftblocksmapper.block.BlockMapper19
import com.selvoro.draftblocksmapper.block.BlockMapper20
import com.selvoro.draftblocksmapper.block.BlockMapper21
import com.selvoro.draftblocksmapper.block.BlockMapper22
import com.selvoro.draftblocksmapper.block.BlockMapper23
import com.selvoro.draftblocksmapper.block.BlockMapper24
import com.selvoro.draftblocksmapper.block.BlockMapper25
import com.selvoro.draftblocksmapper.block.BlockMapper26
import com.selvoro.draftblocksmapper.block.BlockMapper27
import com.selvoro.draftblocksmapper.block.BlockMapper28
import com.selvoro.draftblocksmapper.block.BlockMapper29
import com.selvoro.draftblocksmapper.block.BlockMapper31
import com.selvoro.draftblocksmapper.block.BlockMapper32
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import com.selvoro.nativesdk.myfavorites.domain.usecase.MyFavoritesUseCase
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.dortavik.multicontent.core.util.InstagramExtrasProvider
import com.dortavik.multicontent.core.util.Resource
import com.dortavik.multicontent.core.util.TwitterExtrasProvider
import com.dortavik.multicontent.core.util.player.PlayerEvent
import com.dortavik.multicontent.core.util.player.VideoOnTopParameters
import com.dortavik.multicontent.data.entity.ApiStringOrEmpty
import com.dortavik.multicontent.data.entity.DraftConfig
import com.dortavik.multicontent.data.entity.ExternalSource
import com.dortavik.multicontent.data.entity.PostData
import com.dortavik.multicontent.data.entity.PostResponse
import com.dortavik.multicontent.data.remote.ApiGloboRaw
import com.dortavik.multicontent.data.remote.ApiInstagramExtras
import com.dortavik.multicontent.data.remote.ApiTwitterExtras
import com.dortavik.multicontent.domain.recommendation.usecase.RecommendationUseCase
import com.dortavik.multicontent.domain.recommendation.usecase.RecommendationUseCaseImpl
import com.dortavik.multicontent.domain.usecase.AutoPlayMulticontentUseCaseImpl
import com.dortavik.multicontent.domain.usecase.AutoPlayState
import content.PostMetadata
import content.RecommendationItem
import draft.BlockData
import draft.VideoContent
import item.ContentBlock
import item.EntityMap
import item.EntityMapImpl
import item.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import mapper.ConfigBlockMapper
import mapper.ContentMapper
import mapper.ExtraContentMapper
import mapper.MetadataMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import player.AutoPlayManager
import retrofit2.Retrofit
import state.DraftParam
import state.FavoriteState
import state.FavoriteStateError
import state.FavoriteStateSuccess
import state.PageInfo
import tracking.TrackingSerializer
import kotlin.coroutines.CoroutineContext

/**
 * Every launch in this class except the two in attachPlayer goes through the coroutineContext
 * below, so those coroutines run on Dispatchers.IO and must publish with postValue rather than
 * setValue.
 */
class MultiContentViewModel(
    private val httpClient: OkHttpClient,
    private val instagramExtras: ApiInstagramExtras,
    private val twitterExtras: ApiTwitterExtras,
    private val favoritesUseCase: MyFavoritesUseCase,
    recommendationUseCaseImpl: RecommendationUseCaseImpl,
    playerManagerImpl: AutoPlayMulticontentUseCaseImpl
) : ViewModel(), CoroutineScope {

    /**
     * Stored as the interface type so the rest of the class depends only on loadRecommendations.
     */
    private val recommendationUseCase: RecommendationUseCase = recommendationUseCaseImpl

    /**
     * Stored as the AutoPlayManager interface; attachPlayer is the only member that uses it.
     */
    private val playerManager: AutoPlayManager = playerManagerImpl

    // Uses the ViewModel's scope job on the IO dispatcher, so launches are cancelled when cleared
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + Dispatchers.IO

    /**
     * Stays null until openUrl has fetched a post; it is assigned right after the fetch, before
     * mapping, so it keeps the post's config even if mapping later throws.
     */
    var draftConfig: DraftConfig? = null

    /**
     * Receives Success each time replaceDraftBlock runs and Error when any step inside openUrl's
     * try block throws.
     */
    private val _contentsResult = MutableLiveData<Resource<List<ListItem>>>()
    val contentsResult: LiveData<Resource<List<ListItem>>> = _contentsResult

    private val _recommendedItems = MutableLiveData<List<ListItem>>()
    val recommendedItemsView: LiveData<List<ListItem>> = _recommendedItems

    private val _pageInfo = MutableLiveData<PageInfo>()
    val pageInfoView: LiveData<PageInfo> = _pageInfo

    private val _recommendations = MutableLiveData<List<RecommendationItem>>()
    val recommendationsView: LiveData<List<RecommendationItem>> = _recommendations

    private val _favoriteState = MutableLiveData<FavoriteState>()
    val favoriteStateView: LiveData<FavoriteState> = _favoriteState

    //    Control the position of ListItem to use on fun replaceDraftBlock
    private var draftBlocks = listOf<ContentBlock<out ListItem>>()
    //        Control the external extras position to use on fun replaceDraftBlock
    private var extraBlocks = listOf<ContentBlock<out ListItem>>()

    private val _postData = MutableLiveData<PostData>()
    val postDataView: LiveData<PostData> = _postData

    private val _postMetadata = MutableLiveData<PostMetadata>()
    val postMetadataView: LiveData<PostMetadata> = _postMetadata

    private val _hasVideo = MutableLiveData<Boolean>()
    val hasVideoView: LiveData<Boolean> = _hasVideo

    private val _playerState = MutableLiveData<PlayerEvent>()
    val playerStateView: LiveData<PlayerEvent> = _playerState

    private val _videoStatus = MutableLiveData<AutoPlayState>()
    val videoStatusView: LiveData<AutoPlayState> = _videoStatus

    // Replaces the block whose item has the same id as post's item and republishes the items
    fun replaceDraftBlock(
        post: ContentBlock<out ListItem>?
    ) {
        // Builds a fresh list instead of editing draftBlocks in place, so the list that openUrl
        // iterates is never changed under it.
        val currentList = mutableListOf<ContentBlock<out ListItem>>()

        // map is used only for its side effect. Every block whose item id equals the post's item
        // id is replaced, not just the first, and with a null post each block is copied unchanged.
        draftBlocks.map { block ->
            if (post != null && block.item.id() == post.item.id()) {
                currentList.add(post)
            } else {
                currentList.add(block)
            }
        }

        // The field now holds the new list, so a later call matches against the replaced blocks;
        // for example, refreshing the block with id "a" twice replaces the block that was already
        // refreshed.
        draftBlocks = currentList
        // Publishes only the items, in block order. Because postValue can be called several times
        // before the main thread runs, observers may see only the last list of a burst.
        _contentsResult.postValue(
            Resource.Success(
                draftBlocks.map { currentList ->
                    currentList.item
                }
            )
        )
    }

    fun getRecommendation(
        url: String
    ) {
        // Runs on Dispatchers.IO under the ViewModel's SupervisorJob, so a failure here does not
        // cancel other launches.
        launch {
            // The success value is destructured into the mapped display items and the raw
            // recommendation items, and each goes to its own LiveData. On failure only a log entry
            // is written, and neither LiveData changes.
            recommendationUseCase.loadRecommendations(url)
                .onSuccess { (recommendedItems, rawItems) ->
                    _recommendedItems.postValue(recommendedItems)
                    _recommendations.postValue(rawItems)
                }.onFailure {
                    Log.e("RECOMMENDATION_ERROR", "getRecommendation: $it")
                }
        }
    }

    fun openUrl(
        url: String,
        baseUrl: String,
        draftParams: List<DraftParam>,
        isFavoriteFeatureActivated: Boolean,
        onGetAccessToken: suspend () -> String?
    ) {
        // Everything in this coroutine, including building the client, runs on the IO dispatcher.
        launch {
            // One add call is made per Tracking param; the builder's registry then feeds the
            // contextual serializer below.
            val trackingBuilder = TrackingSerializer.Builder()
            draftParams.filterIsInstance<DraftParam.Tracking>().forEach {
                trackingBuilder.add(null, null)
            }

            // Any BlockData field that the JSON model marks as contextual is decoded through
            // TrackingSerializer with this registry.
            val module = SerializersModule {
                contextual(BlockData::class, TrackingSerializer(trackingBuilder.registry))
            }

            // Unknown keys are skipped and lenient parsing is on, so extra fields in the response
            // do not make decoding fail.
            val json = Json {
                ignoreUnknownKeys = true
                isLenient = true
                serializersModule = module
            }

            // The converter uses this media type for request bodies it serializes.
            val contentType = "application/json".toMediaType()

            // A new Retrofit instance is built on every openUrl call with the given baseUrl.
            // Retrofit rejects a base URL that does not end in "/" by throwing, and because this
            // runs before the try block, that exception does not become Resource.Error.
            val loader = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(json.asConverterFactory(contentType))
                .build()
                .create(ApiGloboRaw::class.java)

            try {
                // Any network or decoding failure thrown here lands in the catch block at the end
                // and is published as Resource.Error.
                val post = loader.getPostAsync(url)

                // This local draftBlocks is the post body and shadows the field of the same name;
                // the field is reached only through this@MultiContentViewModel in this block.
                val draftBlocks = post.body

                val contentBlocks = draftBlocks.draft.blocks

                // True when at least one block carries VideoContent; for example, a post with
                // text, image and video blocks gives true.
                val hasVideo = contentBlocks.find { contentBlock ->
                    contentBlock.content is VideoContent
                } != null

                _hasVideo.postValue(hasVideo)
                // Assigned before mapping, so it stays set even when a later step throws.
                draftConfig = post.config

                // The params are split by subtype: styles go to buildDraftMapper and extras only
                // add entries to the mapper list below.
                val styles = draftParams.filterIsInstance<DraftParam.Style>()
                val extras = draftParams.filterIsInstance<DraftParam.Extra>()

                // The theme colour is used when there is a theme and its colour is non-null;
                // otherwise the post data colour is used. Color.parseColor throws on a string it
                // cannot parse, and that ends up as Resource.Error.
                val entityMap = EntityMapImpl(
                    Color.parseColor(
                        post.theme?.color ?: post.data.color
                    )
                )

                // Passes this ViewModel so the builder can reach the Instagram and Twitter API
                // clients.
                val draftMapper = buildDraftMapper(
                    this@MultiContentViewModel,
                    url,
                    post,
                    entityMap,
                    styles
                )

                // Each mapper is paired with an Int: 0 for content, 1 for extras, 2 for draft and
                // 3 for metadata.
                val mappedBlockList = MappedBlockList(
                    buildList {
                        add(ContentMapper(draftBlocks, post.imageBank, RangeMapper()) to 0)
                        // The extras mapper is included only when the body has at least one extra.
                        if (draftBlocks.extras.isNotEmpty()) {
                            add(ExtraContentMapper(draftBlocks) to 1)
                        }
                        add(draftMapper to 2)
                        add(MetadataMapper(post) to 3)

                        // Allow injected mappers
                        extras.forEach { add(null to 0) }
                    }
                )

                // The mapped results are sorted before their blocks are taken, so the published
                // order is set by that sort and not by the order the mappers were added.
                val mapped = mappedBlockList.map().sorted().map { it.block }

                // The field is overwritten with this post's blocks, and then extraBlocks is
                // appended, so its blocks always come after the post's own blocks.
                this@MultiContentViewModel.draftBlocks = mapped
                this@MultiContentViewModel.draftBlocks += extraBlocks

                // structureTree is a JSON string holding a list of strings. Any parse failure,
                // including malformed JSON, yields an empty list instead of failing the load.
                val structureTree = try {
                    Json.decodeFromString(ListSerializer(String.serializer()), post.data.structureTree)
                } catch (e: Exception) {
                    listOf()
                }

                // Title and URL become "" when the API sends a variant other than Text.
                val editorialTitle = (post.editorial.editoria.title as? ApiStringOrEmpty.Text)?.value.orEmpty()
                val editoriaUrl = (post.editorial.editoria.url as? ApiStringOrEmpty.Text)?.value.orEmpty()

                // editorialTitle is passed twice, as the editorial title and as the editoria
                // label. The call starts its own coroutine on the ViewModel scope, so openUrl goes
                // on without waiting, and pageInfo may be posted before or after the contents.
                checkIfSavedNewsAndSendPageInfo(
                    url,
                    draftBlocks.title,
                    editorialTitle,
                    post.data.editorialPath ?: "",
                    editoriaUrl,
                    structureTree,
                    entityMap,
                    editorialTitle,
                    draftBlocks.externalSource,
                    draftBlocks.id,
                    isFavoriteFeatureActivated,
                    onGetAccessToken
                )

                // Posted before the metadata and the item list.
                _postData.postValue(post.data)

                // PostMetadata is built with an empty constructor and filled field by field from
                // the response and the body.
                _postMetadata.postValue(
                    PostMetadata().apply {
                        postData = post.data
                        settings = post.settings
                        layoutSettings = draftBlocks.layoutSettings
                        id = draftBlocks.id
                    }
                )

                // With a null argument, no block matches, so this simply publishes the full mapped
                // list once.
                replaceDraftBlock(null)

                // Iterates a copy of the current blocks. Each block whose refresh() result differs
                // under != triggers another replaceDraftBlock call and another post, so a post
                // with two changed blocks publishes three times in total.
                this@MultiContentViewModel.draftBlocks.toList().forEach { block ->
                    val refreshedBlock = block.refresh()
                    if (refreshedBlock != block) {
                        replaceDraftBlock(refreshedBlock)
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions from everything in the try block: the fetch, colour parsing,
                // mapping, metadata and refreshes.
                _contentsResult.postValue(Resource.Error(e))
            }
        }
    }

    /**
     * Runs as a sibling coroutine on the ViewModel scope, not as a child of the openUrl coroutine,
     * so its exceptions are not caught by openUrl's catch block.
     */
    private fun checkIfSavedNewsAndSendPageInfo(
        url: String,
        title: String,
        editorialTitle: String,
        editorialPath: String,
        editoriaUrl: String,
        structureTree: List<String>,
        style: EntityMap,
        editoriaLabel: String,
        externalSource: ExternalSource,
        id: String,
        isFavoriteFeatureActivated: Boolean,
        onGetAccessToken: suspend () -> String?
    ) {
        launch {
            // isFavorite becomes true only when the feature is on, a token is returned, and the
            // use case returns Success with a true value. A null token, a non-Success result or a
            // null value leaves it false.
            var isFavorite = false
            if (isFavoriteFeatureActivated) {
                try {
                    onGetAccessToken()?.let { accessToken ->
                        val resource = favoritesUseCase.isFavorite(
                            url,
                            accessToken,
                            FavoritesType.NEWS_ARTICLE
                        )
                        if (resource is DataResult.Success) {
                            isFavorite = resource.value ?: false
                        }
                    }
                } catch (e: Exception) {
                    e.message
                    _favoriteState.postValue(FavoriteStateError())
                }
            }
            // PageInfo is posted on every call, whether or not the favourite lookup ran or failed.
            _pageInfo.postValue(
                PageInfo(
                    title,
                    editorialTitle,
                    editorialPath,
                    editoriaUrl,
                    structureTree,
                    style,
                    isFavorite,
                    editoriaLabel,
                    externalSource,
                    id
                )
            )
        }
    }
 
    /**
     * The isEnabled argument is not read; this always asks the use case to save the url as a news
     * article.
     */
    fun saveFavorite(
        onGetAccessToken: suspend () -> String?,
        url: String,
        isEnabled: Boolean
    ) {
        launch {
            try {
                // A null token ends the coroutine without posting any FavoriteState, so observers
                // see no change.
                val token = onGetAccessToken() ?: return@launch
                val result = favoritesUseCase.saveFavorite(
                    url,
                    token,
                    FavoritesType.NEWS_ARTICLE
                )

                // Other DataResult variants post nothing. The Success state is the same one
                // removeFavorite posts, so observers cannot tell a save from a removal by the
                // state alone.
                when (result) {
                    is DataResult.Success -> {
                        _favoriteState.postValue(FavoriteStateSuccess())
                    }
                    is DataResult.Error -> {
                        result.error?.message
                        _favoriteState.postValue(FavoriteStateError())
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                e.message
                _favoriteState.postValue(FavoriteStateError())
            }
        }
    }

    /**
     * Mirrors saveFavorite: a null token posts nothing, Success and Error post their states, other
     * variants post nothing, and exceptions post FavoriteStateError.
     */
    fun removeFavorite(
        onGetAccessToken: suspend () -> String?,
        url: String
    ) {
        launch {
            try {
                val token = onGetAccessToken() ?: return@launch
                val result = favoritesUseCase.removeFavorite(
                    url,
                    token,
                    FavoritesType.NEWS_ARTICLE
                )

                when (result) {
                    is DataResult.Success -> {
                        _favoriteState.postValue(FavoriteStateSuccess())
                    }
                    is DataResult.Error -> {
                        result.error?.message
                        _favoriteState.postValue(FavoriteStateError())
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                e.message
                _favoriteState.postValue(FavoriteStateError())
            }
        }
    }

    /**
     * Cria e configura o [DraftMapper] para uso interno pelo SDK.
     */
    private fun buildDraftMapper(
        loader: MultiContentViewModel,
        url: String,
        post: PostResponse,
        entityMap: EntityMapImpl,
        draftParams: List<DraftParam.Style>
    ): DraftMapper {
        // Instantiate DraftMapperBuilder internally
        val builder = DraftMapper.DraftMapperBuilder()

        // Criar providers internos
        val instagramExtrasProvider = InstagramExtrasProvider(loader.instagramExtras)
        // Each provider wraps one of the ViewModel's injected API clients and is handed to the
        // mapper that needs it.
        val twitterExtrasProvider = TwitterExtrasProvider(loader.twitterExtras)

        // This RangeMapper is separate from the one given to ContentMapper in openUrl.
        val rangeMapper = RangeMapper()
        // These are the builder's own lists, so the add calls below change what the builder holds.
        val mappers = builder.mappers
        val extraMappers = builder.extraMappers

        // Configurar todos os mappers internamente
        mappers.add(BlockMapper01(builder.getBaseBlockMapper()))
        // BlockMapper02, BlockMapper03 and BlockMapper19 go to extraMappers; every other numbered
        // mapper goes to mappers.
        extraMappers.add(BlockMapper02(builder.getBaseBlockMapper(), rangeMapper))
        extraMappers.add(BlockMapper03(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper04(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper05(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper06(builder.getBaseBlockMapper(), instagramExtrasProvider))
        mappers.add(BlockMapper07(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper08(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper09(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper10(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper11(builder.getBaseBlockMapper()))
        // BlockMapper12 is the only one given the builder's style-range and entity-range mappers
        // instead of the base block mapper.
        mappers.add(BlockMapper12(builder.inlineStyleRangesMapper.value, builder.entityRangesMapper.value))
        mappers.add(BlockMapper13(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper14(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper15(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper16(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper17(builder.getBaseBlockMapper(), twitterExtrasProvider))
        mappers.add(BlockMapper18(builder.getBaseBlockMapper()))
        extraMappers.add(BlockMapper19(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper20(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper21(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper22(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper23(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper24(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper25(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper26(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper27(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper28(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper29(builder.getBaseBlockMapper()))
        // BlockMapper30 is imported from the package root, not from the block subpackage like the
        // others.
        mappers.add(BlockMapper30(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper31(builder.getBaseBlockMapper()))
        mappers.add(BlockMapper32(builder.getBaseBlockMapper()))

        // Add ConfigBlockMapper after all other BlockMappers
        mappers.add(ConfigBlockMapper(post.config, post.data, url))

        // Gerenciar customização de mappers internamente baseado em draftParams
        draftParams.forEach { param ->
            mappers.add(null)

            // Legacy: remove os BlockMappers
            if (param is DraftParam.Legacy) {
                builder.removeMappers()
            }
        }

        // The post's own draft supplies the raw entity map and block list that the DraftMapper
        // works on.
        val contentBlocks = post.body.draft

        // Building the mapper with all configurations
        return DraftMapper(
            mappers,
            extraMappers,
            entityMap,
            contentBlocks.entityMap,
            builder.inlineStyleRangesMapper.value,
            builder.entityRangesMapper.value,
            contentBlocks.blocks,
            url,
            null
        )
    }

    /**
     * Attaches the player and forwards its state and video status to the LiveData above.
     */
    fun attachPlayer(
        context: Context,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        params: VideoOnTopParameters?
    ) {
        // attach runs on the caller's thread before the collectors start.
        playerManager.attach(context, lifecycle, fragmentManager, params)
        // Uses viewModelScope directly, so these collectors run on its default main dispatcher,
        // not on IO. When playerEvents() returns null, nothing is collected and playerState never
        // updates.
        viewModelScope.launch {
            playerManager.playerEvents()?.collect { _playerState.postValue(it) }
        }
        // Each attachPlayer call starts two more collectors. Earlier ones keep running until the
        // ViewModel is cleared, so repeated calls post each value once per collector.
        viewModelScope.launch {
            playerManager.autoPlayState().collect { _videoStatus.postValue(it) }
        }
    }
}
