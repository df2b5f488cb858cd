/*
 * Turns a post held by a view model into a scrolling Compose screen, and hosts that screen in a
 * Fragment. MultiContentScreen collects the view model's screen state and trending list, and
 * chooses a layout from the screen state. In the SUCCESS and REFRESHING states it lays out a
 * header followed by one lazy row per post block, choosing each block's composable from its type
 * string and, for atomic blocks, from the BlockData subtype. Link, video and other taps are passed
 * on to the host's MultiContentListener. MultiContentFragment builds the view model from a Koin
 * container that all of its instances share; onAttach must create that container before the view
 * model is first read.
 */
package com.dortavik.multicontent.v2.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.data.entity.FinalScore
import com.dortavik.multicontent.v2.di.MultiContentSDKInit
import com.dortavik.multicontent.v2.presentation.components.pieces.BackstagePhoto
import com.dortavik.multicontent.v2.presentation.components.pieces.BackstageTable
import com.dortavik.multicontent.v2.presentation.components.pieces.BackstageVideo
import com.dortavik.multicontent.v2.presentation.components.pieces.CardOffer
import com.dortavik.multicontent.v2.presentation.components.pieces.renderMedia
import com.dortavik.multicontent.v2.presentation.components.pieces.MiniPostItem
import com.dortavik.multicontent.v2.presentation.components.pieces.MultiContentHeader
import com.dortavik.multicontent.v2.presentation.components.pieces.Quote
import com.dortavik.multicontent.v2.presentation.components.pieces.Trending
import com.dortavik.multicontent.v2.presentation.components.pieces.UnderstandTheCase
import com.dortavik.multicontent.v2.presentation.components.text.HeaderTwoItem
import com.dortavik.multicontent.v2.presentation.components.text.OrderedListItem
import com.dortavik.multicontent.v2.presentation.components.text.UnorderedListItemText
import com.dortavik.multicontent.v2.presentation.components.text.MulticontentText
import com.dortavik.multicontent.v2.presentation.components.pieces.reviewItem
import listener.MultiContentListener
import model.CardOfferData
import model.CardOfferLink
import com.dortavik.multicontent.v2.presentation.theme.toColor
import java.util.Locale
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication

/**
 * Reads two StateFlows from the view model and recomposes whenever either one emits. The
 * pull-to-refresh gesture only asks the view model to refresh. The spinner turns only while the
 * view model reports REFRESHING as its screen state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MultiContentScreen(
    viewModel: MultiContentViewModel2,
    tenant: Tenant,
    multiContentListener: MultiContentListener
) {
    // Holds the screen state and the post. Reading it through collectAsState makes every new
    // emission recompose the screen.
    val state by viewModel.state.collectAsState()
    // The trending list that MoreRead atomic blocks show. While it is empty, those blocks request
    // it instead of rendering it.
    val trendingData by viewModel.trendingState.collectAsState()


    // Derived from the screen state and not kept locally, so the gesture state and the
    // PullRefreshIndicator always agree with the view model.
    val isRefreshing = state.screenState == ScreenState.REFRESHING

    // Keyed on the view model instance, so this runs once on first composition and again only when
    // a different view model is passed in, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.setRefreshing(false)
    }

    // onRefresh only calls setRefreshing(true). The indicator spins once state.screenState becomes
    // REFRESHING, which this composable reads but never sets.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            viewModel.setRefreshing(true)
        }
    )

    // LOADING shows a centred spinner. SUCCESS and REFRESHING share the content layout.
    when(state.screenState) {

        ScreenState.LOADING -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spinner colour comes from the tenant's hex colour through toColor, so each
                // tenant gets its own colour.
                CircularProgressIndicator(
                    modifier = Modifier.size(64.dp),
                    color = tenant.hexColor.toColor()
                )
            }
        }

        ScreenState.ERROR -> {

        }

        // REFRESHING keeps the content on screen, so the indicator turns over the list rather than
        // replacing it with the loading spinner.
        ScreenState.SUCCESS, ScreenState.REFRESHING -> {
            val post = state.post

            // A Box is used so the PullRefreshIndicator, declared after the list, is drawn on top
            // of it and aligned to the top centre.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The pullRefresh modifier sits on the list itself, so drag gestures at the top of
                // the list reach pullRefreshState.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                ) {
                    // The header is always the first item, even when post is null. In that case
                    // every text is "". The header shows the byline under the subtitle and the
                    // section beside it; it has no place for isSponsored or the post's url.
                    item {
                        MultiContentHeader(
                            locationText = post?.section.orEmpty(),
                            titleText = post?.title.orEmpty(),
                            subtitleText = post?.subtitle.orEmpty(),
                            authorNameText = post?.author.orEmpty(),
                            authorBioText = post?.authorRole.orEmpty(),
                            issued = post?.publishedAt.orEmpty(),
                            modified = post?.updatedAt.orEmpty()
                        )
                    }

                    // A null post, or a post with null blocks, leaves only the header in the list.
                    post?.let {
                        post.blocks?.let { blocks ->

                            val indexMapList = arrayListOf<Int>()

                            // Collects, in order, the positions of all ordered-list-item blocks
                            // across the whole post. For block types [unstyled, ordered, ordered,
                            // unstyled, ordered] this gives [1, 2, 4].
                            blocks.forEachIndexed { index, block ->
                                if (block.type == "ordered-list-item") {
                                    indexMapList.add(index)
                                }
                            }

                            // One lazy item is emitted per block, including blocks whose type or
                            // data match no branch and so draw nothing.
                            items(
                                count = blocks.size,
                            ) { index ->

                                /**
                                 * Render a ordered item index
                                 */
                                blocks[index].let { block ->

                                    val isOrderedListItem = block.type == "ordered-list-item"

                                    // Ordered list items are handled before the type switch below,
                                    // because their number depends on the other ordered items.
                                    if (isOrderedListItem) {

                                        // The number is the block's place among ordered items,
                                        // plus one. With [1, 2, 4] above, block 4 gives indexOf =
                                        // 2, so it is numbered 3. Numbering runs on across other
                                        // blocks and never restarts for a new list.
                                        val itemIndex = indexMapList.indexOf(index) + 1

                                        // return@let leaves only the let block, not the item.
                                        // Execution goes on to the switch below, which has no
                                        // "ordered-list-item" branch, so nothing else is drawn for
                                        // this block.
                                        return@let OrderedListItem(
                                            text = block.text.orEmpty(),
                                            position = itemIndex,
                                            tenant = tenant,
                                            modifier = Modifier.padding(horizontal = 24.dp),
                                        )
                                    }
                                }

                                // Type and style ranges are read again from blocks[index] because
                                // the let block above does not share its locals.
                                val type = blocks[index].type
                                val inlineStyleRanges = blocks[index].inlineStyleRanges
                                val entityRanges = blocks[index].entityRanges

                                // Types are matched as exact strings. A type with no branch here
                                // draws nothing for that block.
                                when (type) {
                                    "unstyled" -> {
                                        // bodyData is passed as the entity map so the entity
                                        // ranges can resolve to links. Any tapped link goes to the
                                        // listener's onLink.
                                        return@items MulticontentText(
                                            modifier = Modifier.padding(bottom = 24.dp),
                                            text = blocks[index].text,
                                            tenant = tenant,
                                            inlineStyleRanges = inlineStyleRanges.orEmpty(),
                                            entityRanges = entityRanges.orEmpty(),
                                            entityMap = post.bodyData,
                                            onLinkClicked = {
                                                multiContentListener.onLink(it)
                                            }
                                        )
                                    }

                                    "unordered-list-item" -> {
                                        // Takes the same range and entity-map inputs as unstyled
                                        // text; a null text becomes "".
                                        return@items UnorderedListItemText(
                                            text = blocks[index].text.orEmpty(),
                                            tenant = tenant,
                                            inlineStyleRanges = inlineStyleRanges.orEmpty(),
                                            entityRanges = entityRanges.orEmpty(),
                                            entityMap = post.bodyData,
                                            onLinkClicked = {
                                                multiContentListener.onLink(it)
                                            }
                                        )
                                    }

                                    "header-two" -> {
                                        // Takes the same inputs as the other text blocks; only the
                                        // composable and its styling differ.
                                        return@items HeaderTwoItem(
                                            text = blocks[index].text.orEmpty(),
                                            tenant = tenant,
                                            inlineStyleRanges = inlineStyleRanges.orEmpty(),
                                            entityRanges = entityRanges.orEmpty(),
                                            entityMap = post.bodyData,
                                            onLinkClicked = {
                                                multiContentListener.onLink(it)
                                            }
                                        )

                                    }

                                    "blockquote" -> {
                                        // Only the block text and tenant are passed; the block's
                                        // style and entity ranges are not used for quotes.
                                        return@items Quote(tenant = tenant, text = blocks[index].text)
                                    }

                                    "atomic" -> {
                                        // Atomic blocks carry their content in data, which is a
                                        // BlockData subtype.
                                        val atomicBlock = blocks[index].data

                                        // with makes the matched subtype's own fields (image,
                                        // title, url, links and others) readable without a prefix
                                        // in each branch below.
                                        with(atomicBlock) {

                                            when (this) {

                                                is BlockData.MoreRead -> {

                                                    // While trendingData is empty, this asks the view
                                                    // model for it and draws nothing in this pass. When
                                                    // trendingState later emits a non-empty list, the
                                                    // recomposition draws Trending instead.
                                                    when {
                                                        trendingData.isEmpty() -> {

                                                            // The tenant code is uppercased with Locale.ROOT so
                                                            // the request does not depend on the device
                                                            // language's case rules.
                                                            val apiUrlTrending = "https://recommendations.example/v3/portal/ab/${tenant.code.uppercase(Locale.ROOT)}-ANDROID-POST-TOP-user?responseFormat=legacyPublishing&perPage=5"
                                                            viewModel.loadTrending(apiUrlTrending)
                                                        }

                                                        else -> {
                                                            return@items Trending(
                                                                tenant = tenant,
                                                                articles = trendingData,
                                                                onLinkClicked = { url ->
                                                                    multiContentListener.onLink(url)
                                                                },
                                                            )
                                                        }
                                                    }
                                                }

                                                is BlockData.MiniPostItem -> {
                                                    // Null image, title or url become "". Inside
                                                    // onLinkClicked, url is the lambda's own parameter,
                                                    // which hides the block's url field.
                                                    return@items MiniPostItem(
                                                        postImage = image.orEmpty(),
                                                        description = title.orEmpty(),
                                                        tenant = tenant,
                                                        url = url.orEmpty(),
                                                        onLinkClicked = { url ->
                                                            multiContentListener.onLink(url)
                                                        }
                                                    )
                                                }

                                                is BlockData.BackstageVideoData -> {
                                                    return@items BackstageVideo(
                                                        Modifier.padding(vertical = 14.dp),
                                                        "",
                                                        "",
                                                        "",
                                                        onPlayClicked = {
                                                            multiContentListener.onVideoClick(0L)
                                                        }
                                                    )
                                                }

                                                is BlockData.BackstagePhotoData -> {
                                                    return@items BackstagePhoto("", "", "")
                                                }

                                                is BlockData.BackstageTableData -> {
                                                    // The table composable receives the whole
                                                    // BackstageTableData block rather than separate
                                                    // fields.
                                                    return@items BackstageTable(this)
                                                }

                                                is BlockData.CardOfferBlockData -> {
                                                    // A null bulletTexts gives an empty list, and each
                                                    // null bullet text becomes "". The original order is
                                                    // kept.
                                                    val bullets = bulletTexts?.map {
                                                        it.text.orEmpty()
                                                    }.orEmpty()

                                                    // Each link becomes a CardOfferLink of text and url,
                                                    // with null parts turned into "". Null links gives
                                                    // an empty list.
                                                    val items = links?.map {
                                                        CardOfferLink(
                                                            it.text.orEmpty(),
                                                            it.url.orEmpty()
                                                        )
                                                    }.orEmpty()

                                                    // CardOfferData takes its values by position: "",
                                                    // then title, subtitle, the bullet texts and the
                                                    // link list.
                                                    return@items CardOffer(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        tenant = tenant,
                                                        offer = CardOfferData(
                                                            "",
                                                            title.orEmpty(),
                                                            subtitle.orEmpty(),
                                                            bullets,
                                                            items
                                                        ),
                                                        onLinkClicked = { url ->
                                                            multiContentListener.onLink(url)
                                                        },
                                                    )
                                                }

                                                is BlockData.UnderstandTheCase -> {
                                                    // contentData is read directly, while its title and
                                                    // items fall back to "" and an empty list.
                                                    return@items UnderstandTheCase(
                                                        tenant = tenant,
                                                        title = contentData.title.orEmpty(),
                                                        relatedArticles = contentData.items.orEmpty(),
                                                        onLinkClicked = { url ->
                                                            multiContentListener.onLink(url)
                                                        }
                                                    )
                                                }

                                                is BlockData.ReviewItemBlock -> {
                                                    val reviewLabel = reviewType.label.orEmpty()
                                                    // reviewType.label must equal some Review label; a
                                                    // null label becomes "". If no entry matches, this
                                                    // block renders nothing.
                                                    val review = Review.values().firstOrNull { it.label == reviewLabel } ?: return@items
                                                    // Only a DoubleValue score produces a number, turned
                                                    // from Double to Float. For example,
                                                    // DoubleValue(4.5) gives 4.5f. Any other kind of
                                                    // finalScore, or a null one, leaves score null.
                                                    val score = (finalScore as? FinalScore.DoubleValue)?.value?.toFloat()
                                                    // Only an EmojiValue fills emoji. Because each
                                                    // finalScore is one kind or the other, emoji and
                                                    // score are never both set.
                                                    val emoji = (finalScore as? FinalScore.EmojiValue)?.value
                                                    // One (label, 0f) pair is produced per reviewed
                                                    // item; a null label becomes "". Null reviews gives
                                                    // an empty list.
                                                    val ratings = reviews?.map { Pair(it.label.orEmpty(), 0f) }.orEmpty()

                                                    // Receives the Review entry matched above, so it is
                                                    // only reached when the label matched one.
                                                    return@items reviewItem(
                                                        reviewTitle = reviewTitle,
                                                        reviewComment = reviewComment,
                                                        review = review,
                                                        emoji = emoji,
                                                        uniqueScore = score,
                                                        reviewAttributes = ratings
                                                    )
                                                }

                                                is BlockData.MediaPost -> renderMedia(this)

                                                else -> Unit

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Declared after the LazyColumn so it is drawn above the list. It reads the same
                // isRefreshing and gesture state as the list's modifier.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }

        else -> {

        }
    }
}

@Preview
@Composable
private fun MultiContentScreenPreview() {
    Surface {
    }
}

/**
 * The multi-content screen as a fragment: a ComposeView showing [MultiContentScreen] with the view
 * model of the SDK's Koin modules; link and video taps go to the host's [multiContentListener].
 */
class MultiContentFragment(
    private val multiContentListener: MultiContentListener
) : Fragment() {

    /**
     * Resolved on first read, which happens during the first composition set up in onCreateView,
     * after onAttach has filled multiContentKoin. The view model gets the "EXTRA_URL" argument, or
     * "" when there are no arguments or no such key.
     */
    val viewModel: MultiContentViewModel2 by lazy {
        multiContentKoin!!.getViewModel(this, MultiContentViewModel2::class, null) { parametersOf(arguments?.getString("EXTRA_URL").orEmpty()) }
    }

    /**
     * Fragment lifecycle runs onAttach before onCreateView, so the shared container exists before
     * the lazy view model first needs it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The SDK keeps its modules in a Koin of its own, started once by MultiContentSDKInit: the
        // app's Koin declares its own Retrofit and OkHttpClient.
        if (multiContentKoin == null) {
            // Built from the application context, so the shared container does not hold on to the
            // activity. Later fragments see a non-null value and reuse this container.
            multiContentKoin = koinApplication(MultiContentSDKInit(context.applicationContext)).koin
        }
    }

    /**
     * Each created view is a fresh ComposeView. The tenant is fixed to Tenant.G1 here rather than
     * taken from the arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MultiContentScreen(viewModel, Tenant.G1, multiContentListener)
        }
    }

    private companion object {
        /**
         * Lives in the companion, so every MultiContentFragment instance in the process shares one
         * container. It stays null until the first onAttach.
         */
        var multiContentKoin: Koin? = null
    }
}
