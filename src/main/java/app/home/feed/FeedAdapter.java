/*
 * Drives the RecyclerView of a results feed. Each FeedItem subtype maps to a numeric view type,
 * each view type maps to a view holder, and each holder and item pair has its own binding code.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on these pairings, and an
 * item, view type or pairing outside them throws. Row clicks go to the public listener, whose
 * value is read when a row binds. Every failure, checked or not, leaves through sneakyThrow
 * without being wrapped.
 */
package app.home.feed;

import app.databinding.HeaderLayoutBinding;
import app.databinding.LabelBinding;
import app.databinding.AdvertisementBinding;
import app.databinding.FrameButtonBinding;
import app.databinding.TextImageBinding;
import app.databinding.HeaderBinding;
import app.databinding.IconTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.challenges.ChallengesViewModel;
import app.challenges.ContestViewHolder;
import app.ui.widget.PageIndicatorDecoration;
import alnonia.ActiveViewHolder;
import alnonia.HeaderViewModel;
import app.challenge2.EmptyState;
import challenge2.EmptyStateViewHolder;
import results.ResultsAdapter;
import app.viewholder3.BindingViewHolder;
import app.viewholder3.RoundRobinLeagueViewModel2;
import ui.items.ExpandClickListener;
import ui.items.RetryClickListener;
import ui.items.ItemViewHolder;
import ui.items.LoadMoreItem;
import advertisement.AdItem;
import app.ads.AdViewHolder;
import lorvemex.LorveMexViewHolder;
import lorvemex.LorveMexViewModel;

import com.selvoro.cartolafc.challenge.ui.HeadToHeadInviteClickListener;
import com.selvoro.cartolafc.competition.results.view.ResultsView;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.TaggedClickListener;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class FeedAdapter extends ListAdapter<FeedItem, RecyclerView.ViewHolder> {
    /**
     * Set this before rows bind. Its current value is handed to click listeners and to new child
     * adapters as each row binds, so a later change reaches only rows bound after it.
     */
    public ResultsView listener;

    public FeedAdapter() {
        // The DiffUtil callback given to ListAdapter decides which items passed to submitList
        // count as the same item or as changed.
        super(AthleteDiffCallback.INSTANCE);
    }

    /**
     * The numbers returned here are the cases of onCreateViewHolder's switch, so a new FeedItem
     * subtype needs a matching number in both methods.
     */
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        try {
            FeedItem item = getItem(position);
            if (item instanceof HeaderViewModel) {
                viewType = 1; // HEADER;
            } else if (item instanceof AdItem) {
                viewType = 4; // AD;
            } else if (item instanceof LorveMexViewModel) {
                viewType = 2; // KNOCKOUT;
            } else if (item instanceof RoundRobinLeagueViewModel2) {
                viewType = 3; // ROUND_ROBIN
            } else if (item instanceof ChallengesViewModel) {
                viewType = 5; // CONTEST
            } else if (item instanceof EmptyState) {
                viewType = 6; // ITEM
            } else if (item instanceof LoadMoreItem) {
                viewType = 7; // LOAD_MORE
            } else {
                // A FeedItem subtype not listed above throws here instead of getting a default
                // view.
                throw new Exception("unmmapped viewmodel type");
            }
            return viewType;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        try {
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case 1: {
                    IconTextBinding binding = IconTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    viewHolder = new ActiveViewHolder(binding);
                    break;
                }
                case 2: {
                    HeaderLayoutBinding binding = HeaderLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    viewHolder = new LorveMexViewHolder(binding);
                    break;
                }
                case 3: {
                    // The round robin layout is bound by hand. Each required child is looked up in
                    // turn, and missingId is updated before each lookup, so the exception below
                    // names the first child that was not found.
                    View view = ViewInflater.inflate2(parent, R.layout.view_holder_results_round_robin, parent, false);
                    int missingId = R.id.downgrade_league_subtitle;
                    View headerView = ViewBindings.findChildViewById(view, missingId);
                    if (headerView != null) {
                        TextView headerTextView = (TextView) headerView;
                        LabelBinding header = new LabelBinding(headerTextView);
                        missingId = R.id.downgrade_league_title;
                        TextView titleView = ViewBindings.findChildViewById(view, missingId);
                        if (titleView != null) {
                            missingId = R.id.downgrade_league_president;
                            ImageView firstIcon = ViewBindings.findChildViewById(view, missingId);
                            if (firstIcon != null) {
                                missingId = R.id.results_round_robin_trophy;
                                ImageView secondIcon = ViewBindings.findChildViewById(view, missingId);
                                if (secondIcon != null) {
                                    missingId = R.id.actives_league_members_label;
                                    // This child must exist, but it is not kept in the binding.
                                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        HeaderBinding binding = new HeaderBinding(layout, header, titleView, firstIcon, secondIcon);
                                        viewHolder = new BindingViewHolder(binding);
                                        // This break leaves the switch. Every path that skips it
                                        // ends at the throw below.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the numeric ID into its resource name for the message.
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
                case 4: {
                    AdvertisementBinding binding = AdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    viewHolder = new AdViewHolder(binding);
                    break;
                }
                case 5: {
                    View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_challenges, parent, false);
                    // ContestViewHolder takes the raw view, and its pager is looked up at bind
                    // time.
                    viewHolder = new ContestViewHolder(view);
                    break;
                }
                case 6: {
                    View view = ViewInflater.inflate2(parent, R.layout.view_holder_results_empty_state, parent, false);
                    // Uses the same step-by-step check as case 3, here for the description text
                    // and the icon.
                    int missingId = R.id.friends_empty_state_description;
                    AppCompatTextView titleView = ViewBindings.findChildViewById(view, missingId);
                    if (titleView != null) {
                        missingId = R.id.actives_empty_icon;
                        ImageView iconView = ViewBindings.findChildViewById(view, missingId);
                        if (iconView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            TextImageBinding binding = new TextImageBinding(layout, titleView, iconView);
                            viewHolder = new EmptyStateViewHolder(binding);
                            break;
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
                case 7: {
                    View view = ViewInflater.inflate2(parent, R.layout.view_holder_results_load_more, parent, false);
                    // The load more layout has a single required child, the action button.
                    DefaultWhiteButton button = ViewBindings.findChildViewById(view, R.id.talme_ro_action_button);
                    if (button == null) {
                        String message = "Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.talme_ro_action_button));
                        throw new NullPointerException(message);
                    }
                    FrameLayout layout = (FrameLayout) view;
                    FrameButtonBinding binding = new FrameButtonBinding(layout, button);
                    viewHolder = new ItemViewHolder(binding);
                    break;
                }
                default:
                    // Reached only when getItemViewType returns a number this switch does not
                    // handle.
                    throw new Exception("unmmapped viewtype");
            }
            return viewHolder;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Each branch requires both the holder and the item to have its types. Any other pairing
     * reaches the final branch and throws.
     */
    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        try {
            FeedItem item = getItem(position);
            if (holder instanceof ActiveViewHolder && item instanceof HeaderViewModel) {
                ((ActiveViewHolder) holder).bind(null, (HeaderViewModel) item);
            } else if (holder instanceof AdViewHolder && item instanceof AdItem) {
                AdViewHolder adHolder = (AdViewHolder) holder;
                AdItem adItem = (AdItem) item;
                // Ad rows are reconfigured from the item's advertisement on every bind.
                adHolder.binding.adLayout.configure(adItem.getAdvertisement());
            } else if (holder instanceof LorveMexViewHolder && item instanceof LorveMexViewModel) {
                ((LorveMexViewHolder) holder).bind((LorveMexViewModel) item, listener);
            } else if (holder instanceof BindingViewHolder && item instanceof RoundRobinLeagueViewModel2) {
                BindingViewHolder roundRobinHolder = (BindingViewHolder) holder;
                RoundRobinLeagueViewModel2 roundRobin = (RoundRobinLeagueViewModel2) item;
                ResultsView resultsListener = listener;
                View roundRobinItemView = roundRobinHolder.itemView;
                HeaderBinding binding = roundRobinHolder.binding;
                ImageViewExtensions.loadImage(binding.secondIcon, roundRobin.getTrophyUrl(), roundRobin.getTrophyPlaceholderResId(), false, false, 28);
                String leagueName = roundRobin.getName();
                binding.titleView.setText(leagueName);
                binding.header.textView.setText(roundRobin.getMembersCount());
                // GONE is used rather than INVISIBLE, so a hidden president icon takes no space in
                // the layout.
                int visibility = roundRobin.getShowPresidentFlag() ? View.VISIBLE : View.GONE;
                binding.firstIcon.setVisibility(visibility);
                // A new click listener is set on every bind, replacing the one a recycled row
                // held, so clicks always report the row's current item.
                roundRobinItemView.setOnClickListener(new HeadToHeadInviteClickListener(1, resultsListener, roundRobin));
            } else if (holder instanceof ContestViewHolder && item instanceof ChallengesViewModel) {
                ContestViewHolder contestHolder = (ContestViewHolder) holder;
                ChallengesViewModel viewModel = (ChallengesViewModel) item;
                ResultsView resultsListener = listener;
                // The pager comes from the contest layout inflated in case 5, and it is found
                // again on each bind.
                ViewPager2 contestViewPager = (ViewPager2) contestHolder.itemView.findViewById(R.id.actives_challenges_pager);
                // Setup runs only once per pager, because a recycled contest row keeps its
                // adapter, page margin and indicator. Calling addItemDecoration again would stack
                // extra indicators.
                if (contestViewPager.getAdapter() == null) {
                    ResultsAdapter newAdapter = new ResultsAdapter();
                    newAdapter.listener = resultsListener;
                    contestViewPager.setAdapter(newAdapter);
                    // Keeps two pages on each side of the current one built, so neighbouring pages
                    // are ready when the user swipes.
                    contestViewPager.setOffscreenPageLimit(2);
                    int margin = contestHolder.itemView.getContext().getResources()
                            .getDimensionPixelOffset(R.dimen.actives_challenges_page_margin);
                    contestViewPager.setPageTransformer(new MarginPageTransformer(margin));
                    contestViewPager.addItemDecoration(new PageIndicatorDecoration());
                }
                ResultsAdapter contestAdapter = null;
                RecyclerView.Adapter adapter = contestViewPager.getAdapter();
                // If the pager holds some other adapter, this check leaves its items untouched.
                if (adapter instanceof ResultsAdapter) {
                    contestAdapter = (ResultsAdapter) adapter;
                }
                if (contestAdapter != null) {
                    contestAdapter.items = viewModel.getChallenges();
                    // The whole challenge list is replaced and redrawn on every bind, with no
                    // diffing.
                    contestAdapter.notifyDataSetChanged();
                }
            } else if (holder instanceof EmptyStateViewHolder && item instanceof EmptyState) {
                EmptyStateViewHolder emptyStateHolder = (EmptyStateViewHolder) holder;
                EmptyState emptyState = (EmptyState) item;
                TextImageBinding binding = emptyStateHolder.binding;
                // The icon and the title both come from resource IDs held by the item.
                binding.iconView.setImageResource(emptyState.iconRes);
                binding.titleView.setText(emptyState.titleRes);
            } else {
                // Any holder and item pairing not matched above throws here, including a
                // LoadMoreItem in the wrong holder.
                if (!(holder instanceof ItemViewHolder) || !(item instanceof LoadMoreItem)) {
                    throw new Exception("unmapped combination");
                }
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                LoadMoreItem loadMore = (LoadMoreItem) item;
                ResultsView resultsListener = listener;
                DefaultWhiteButton actionButton = itemHolder.binding.actionButton;
                actionButton.setText(loadMore.labelRes);
                View.OnClickListener clickListener;
                // Each LoadMoreItem subtype picks its own click listener. A subtype outside these
                // three throws NoWhenBranchMatchedException.
                if (loadMore instanceof LoadMoreItem.KnockoutLoadMoreItem) {
                    clickListener = new ExpandClickListener(resultsListener);
                } else if (loadMore instanceof LoadMoreItem.RoundRobinLoadMoreItem) {
                    clickListener = new RetryClickListener(resultsListener);
                } else {
                    if (!(loadMore instanceof LoadMoreItem.ChallengeShowAllItem)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    clickListener = new TaggedClickListener(resultsListener, 1);
                }
                actionButton.setOnClickListener(clickListener);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler sees that the path ends.
        throw (T) thrown;
    }
}
