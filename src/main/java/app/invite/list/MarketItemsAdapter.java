/*
 * Feeds a RecyclerView list of mixed market items, picking a row layout by the item's class and
 * wiring each row's buttons to the shared CompetitionMarketView listener. getItemViewType turns
 * the item class into a number. onCreateViewHolder inflates and checks the layout for that number.
 * onBindViewHolder fills a holder only when the holder class and the item class form one of the
 * expected pairs. ListAdapter diffs submitted lists through InviteDiffCallback. The clickListener
 * field is the one piece of state every bind shares, and each bind reads it again.
 */
package app.invite.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import alnonia.ActiveViewHolder;
import alnonia.HeaderViewModel;

import app.databinding.ButtonsLayoutBinding;
import app.databinding.CardItemBinding;
import app.databinding.DualLayoutBinding;
import app.databinding.IconTextBinding;
import app.databinding.LabelBinding;
import app.databinding.OrangeButtonBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TextOnlyBinding;
import app.highlight.ClickDispatchListener;
import app.highlight.ClickHandler;
import app.highlight.HighlightViewHolder;
import app.highlight.HighlightViewModel;
import app.market.ui.MarketClickListener;
import app.market.ui.MarketViewHolder;
import app.participation.status.ActionClickListener;
import app.participation.status.FormClickListener;
import app.participation.status.LastCreatedViewHolder;
import app.participation.status.LastCreatedViewModel;
import app.participation.status.MarketPlayerClickListener;
import app.participation.status.MarketPositionClickListener;
import app.participation.status.MarketRemoveClickListener;
import app.participation.status.MarketSelectClickListener;
import app.participation.status.ParticipationState;
import app.participation.status.SessionsClickListener;
import app.participation.status.StatsClickListener;
import app.touchpoint.TouchPointExpressItem;

import androidx.viewbinding.ViewBindings;

import br.com.ralratro.cartolafc.league.knockout.ClickActionListener;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultOutlineGreenButton;
import com.selvoro.cartolafc.coreview.view.imagebutton.DefaultGreenImageButton;
import com.selvoro.cartolafc.coreview.view.imagebutton.DefaultRedImageButton;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;

import org.jetbrains.annotations.NotNull;

/**
 * Only four item classes have a row layout; any other ListItem gets viewType 0 and makes
 * onCreateViewHolder throw.
 */
public final class MarketItemsAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {
    /**
     * Receives every click from every row. Each listener object is built with the value this field
     * holds when its row is bound, so a value set later reaches only rows that are bound again.
     * Nothing in this class assigns it.
     */
    public CompetitionMarketView clickListener;

    public MarketItemsAdapter() {
        // The diff callback lets ListAdapter work out which rows changed when a new list is
        // submitted, rather than rebinding the whole list.
        super(InviteDiffCallback.INSTANCE);
    }

    /**
     * The number returned here is the viewType later passed to onCreateViewHolder, so the two
     * methods must stay in step: 4 for cards, 3 for highlights, 2 for headers, 1 for last-created
     * rows, and 0 for anything with no layout.
     */
    @Override
    public final int getItemViewType(int position) {
        ListItem item = this.getItem(position);

        int viewType;

        // Checks run in this order and the first match wins; for example, an item that is a
        // HeaderViewModel but none of the two earlier classes gets 2.
        if (item instanceof TouchPointExpressItem) {
            viewType = 4;
        } else if (item instanceof HighlightViewModel) {
            viewType = 3;
        } else if (item instanceof HeaderViewModel) {
            viewType = 2;
        } else if (item instanceof LastCreatedViewModel) {
            viewType = 1;
        } else {
            // The fallback for every other item, including a null item, since null fails every
            // instanceof test.
            viewType = 0;
        }

        return viewType;
    }

    /**
     * Binds only when holder and item form one of four pairs: card with express item, highlight
     * with highlight model, last-created with last-created model, or active holder with header. A
     * pair outside these four leaves the holder untouched. That cannot happen while
     * getItemViewType and onCreateViewHolder agree on the numbers.
     */
    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = this.getItem(position);

        if (holder instanceof MarketViewHolder && item instanceof TouchPointExpressItem) {
            MarketViewHolder viewHolder = (MarketViewHolder) holder;
            TouchPointExpressItem expressItem = (TouchPointExpressItem) item;
            // Read once per bind, so the click listener built below captures the current field
            // value.
            CompetitionMarketView listener = this.clickListener;
            CardItemBinding binding = viewHolder.binding;

            // The whole card is the click target; the title and subtitle are copied straight from
            // the item.
            binding.cardView.setOnClickListener(new MarketClickListener(listener, expressItem));
            binding.titleText.setText(expressItem.title);
            binding.subtitleText.setText(expressItem.actionText);
        } else if (!(holder instanceof ActiveViewHolder) || !(item instanceof HeaderViewModel)) {
            if (holder instanceof HighlightViewHolder && item instanceof HighlightViewModel) {
                HighlightViewHolder viewHolder = (HighlightViewHolder) holder;
                HighlightViewModel highlightViewModel = (HighlightViewModel) item;
                CompetitionMarketView listener = this.clickListener;
                OrangeButtonBinding binding = viewHolder.binding;

                // Loads the highlight image with the item's placeholder resource; the two flags
                // and the size value are passed to the extension as they are.
                ImageViewExtensions.loadImage(
                        binding.imageView,
                        highlightViewModel.getImageUrl(),
                        highlightViewModel.getImagePlaceholderResId(),
                        false, true, 12
                );
                binding.textView.setText(highlightViewModel.getName());
                // The member count is an int, so it is turned into a String first;
                // TextView.setText(int) would treat the number as a string resource id.
                binding.header.textView.setText(String.valueOf(highlightViewModel.getMembersCount()));
                // The root and the action button get different listener types, built from the same
                // listener and item, so both clicks reach the same receiver with this row's model.
                binding.root.setOnClickListener(new ClickDispatchListener(0, listener, highlightViewModel));
                binding.actionButton.setOnClickListener(new ClickHandler(0, listener, highlightViewModel));
            } else if (holder instanceof LastCreatedViewHolder && item instanceof LastCreatedViewModel) {
                LastCreatedViewHolder viewHolder = (LastCreatedViewHolder) holder;
                LastCreatedViewModel lastCreatedViewModel = (LastCreatedViewModel) item;
                CompetitionMarketView listener = this.clickListener;
                ButtonsLayoutBinding binding = viewHolder.binding;

                ImageViewExtensions.loadImage(
                        binding.iconImage,
                        lastCreatedViewModel.getZaldavanUrl(),
                        lastCreatedViewModel.getZaldavanPlaceholderResId(),
                        false,
                        false,
                        28
                );
                binding.captionText.setText(lastCreatedViewModel.getType().getTypeString());
                binding.messageText.setText(lastCreatedViewModel.getName());
                // A tap anywhere on the row goes to the select listener, apart from the per-button
                // listeners set further down.
                viewHolder.itemView.setOnClickListener(new MarketSelectClickListener(0, listener, lastCreatedViewModel));
                // The footer's second layout and the info text follow the same flag, so they
                // always appear or disappear together.
                binding.footerBlock.secondLayout.setVisibility(lastCreatedViewModel.isWithoutCaptain() ? View.VISIBLE : View.GONE);
                binding.infoBlock.textView.setVisibility(lastCreatedViewModel.isWithoutCaptain() ? View.VISIBLE : View.GONE);
                binding.labelBlock.textView.setText(lastCreatedViewModel.getPrivacy());

                // The participation state sets each button's enabled flag, text, visibility and
                // icon; the click wiring further down then depends on its concrete class.
                ParticipationState buttonSet = lastCreatedViewModel.getButtonSet();
                DefaultGreenButton secondaryButton = binding.secondaryButton;
                secondaryButton.setEnabled(buttonSet.isClickable());
                secondaryButton.setText(buttonSet.getLabel());
                secondaryButton.setVisibility(buttonSet.getButtonVisibility());
                // Only the start-side drawable is set; top, end and bottom get 0, which means no
                // drawable.
                secondaryButton.setCompoundDrawablesWithIntrinsicBounds(buttonSet.getIconResId(), 0, 0, 0);
                int iconSize = buttonSet.getIconSize();
                // Horizontal padding equals the icon size on both sides and vertical padding is
                // zero; for example, an icon size of 16 gives 16 on the left, 16 on the right and
                // 0 above and below.
                secondaryButton.setPadding(iconSize, 0, iconSize, 0);
                String subtitle = buttonSet.getSubtitle();
                DefaultOutlineGreenButton outlineGreenButton = binding.outlineButton;
                outlineGreenButton.setText(subtitle);
                outlineGreenButton.setVisibility(buttonSet.getIconVisibility());
                outlineGreenButton.setEnabled(buttonSet.isSelected());
                Group group = binding.groupContainer;
                group.setVisibility(buttonSet.getBadgeVisibility());
                View primaryButton = binding.primaryButton;
                primaryButton.setEnabled(buttonSet.isLoading());
                View closeButton = binding.closeButton;
                // Every state listed here sets all three listeners, either to a new listener or to
                // null, so a recycled row never keeps a handler from the item it showed before. A
                // state class that is not listed leaves all three listeners as they were.
                if (buttonSet instanceof ParticipationState.JoinedState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(null);
                } else if (buttonSet instanceof ParticipationState.JoinState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(new MarketPlayerClickListener(0, listener, lastCreatedViewModel));
                } else if (buttonSet instanceof ParticipationState.JoinWithIconState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(new MarketPositionClickListener(0, listener, lastCreatedViewModel));
                } else if (buttonSet instanceof ParticipationState.JoinLabelState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(null);
                } else if (buttonSet instanceof ParticipationState.RequestState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(new ActionClickListener(0, listener, lastCreatedViewModel));
                } else if (buttonSet instanceof ParticipationState.RequestWithIconState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(new ClickActionListener(1, listener, lastCreatedViewModel));
                } else if (buttonSet instanceof ParticipationState.RequestLabelState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(null);
                } else if (buttonSet instanceof ParticipationState.PendingState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(null);
                } else if (buttonSet instanceof ParticipationState.InviteOnlyState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    secondaryButton.setOnClickListener(null);
                } else if (buttonSet instanceof ParticipationState.ParametricState) {
                    primaryButton.setOnClickListener(new SessionsClickListener(0, listener, lastCreatedViewModel));
                    closeButton.setOnClickListener(new StatsClickListener(0, listener, lastCreatedViewModel));
                    secondaryButton.setOnClickListener(null);
                } else if (buttonSet instanceof ParticipationState.BlankState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(new MarketRemoveClickListener(listener, lastCreatedViewModel));
                    secondaryButton.setOnClickListener(null);
                } else if (buttonSet instanceof ParticipationState.NoneState) {
                    primaryButton.setOnClickListener(null);
                    closeButton.setOnClickListener(new FormClickListener(0, listener, lastCreatedViewModel));
                    secondaryButton.setOnClickListener(null);
                }
            }
        } else {
            // This branch runs only for an ActiveViewHolder holding a HeaderViewModel, so these
            // casts cannot fail.
            ActiveViewHolder viewHolder = (ActiveViewHolder) holder;
            HeaderViewModel headerViewModel = (HeaderViewModel) item;

            // The holder's own bind fills the row; its first argument is passed as null here.
            viewHolder.bind(null, headerViewModel);
        }
    }

    /**
     * Returns a holder for each viewType produced by getItemViewType. Cases 1 and 3 look up their
     * required children by hand, and cases 2 and 4 rely on the generated binding's inflate method.
     */
    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // missingId starts as the icon id because the icon lookup below has no else branch, so
            // this starting value is what the message reports when the icon is missing.
            case 1: {
                // Id reported when a required view is missing
                int missingId = R.id.downgrade_league_icon;
                // Each required child is then looked up in a fixed order, and the first one not
                // found stops the chain and records its id.
                View view = ViewInflater.inflate2(parent, R.layout.view_holder_market_last_created, parent, false);
                // The barrier and the content LinearLayout are only checked for presence; neither
                // is kept in the binding.
                if ((Barrier) ViewBindings.findChildViewById(view, R.id.market_barrier) != null) {
                    DefaultGreenImageButton primaryButton = ViewBindings.findChildViewById(view, R.id.market_primary_button);
                    if (primaryButton != null) {
                        DefaultGreenButton secondaryButton = ViewBindings.findChildViewById(view, R.id.market_secondary_button);
                        if (secondaryButton != null) {
                            DefaultRedImageButton closeButton = ViewBindings.findChildViewById(view, R.id.market_close_button);
                            if (closeButton != null) {
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.actives_league_content) != null) {
                                    View infoView = ViewBindings.findChildViewById(view, R.id.downgrade_league_highlight);
                                    if (infoView != null) {
                                        // The found highlight view is cast to TextView and wrapped
                                        // in its own single-view binding, used later as infoBlock.
                                        TextView infoText = (TextView) infoView;
                                        SingleTextBinding infoBlock = new SingleTextBinding(infoText);
                                        Group groupContainer = ViewBindings.findChildViewById(view, R.id.market_group);
                                        if (groupContainer != null) {
                                            TextView messageText = ViewBindings.findChildViewById(view, R.id.downgrade_league_title);
                                            if (messageText != null) {
                                                DefaultOutlineGreenButton outlineButton = ViewBindings.findChildViewById(view, R.id.market_outline_button);
                                                if (outlineButton != null) {
                                                    ImageView iconImage = ViewBindings.findChildViewById(view, R.id.downgrade_league_icon);
                                                    if (iconImage != null) {
                                                        // missingId is set before the lookup, so a missing
                                                        // privacy view falls through every inner branch and
                                                        // reaches the throw with this id already in place.
                                                        missingId = R.id.market_privacy;
                                                        View labelView = ViewBindings.findChildViewById(view, missingId);
                                                        if (labelView != null) {
                                                            TextView labelText = (TextView) labelView;
                                                            TextOnlyBinding labelBlock = new TextOnlyBinding(labelText);
                                                            TextView captionText = ViewBindings.findChildViewById(view, R.id.actives_league_members_label);
                                                            if (captionText != null) {
                                                                View footerView = ViewBindings.findChildViewById(view, R.id.downgrade_league_divider);
                                                                if (footerView != null) {
                                                                    LinearLayout footerLayout = (LinearLayout) footerView;
                                                                    // The footer LinearLayout is passed twice, as the
                                                                    // binding's root and as its inner layout.
                                                                    DualLayoutBinding footer = new DualLayoutBinding(footerLayout, footerLayout);
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    ButtonsLayoutBinding binding = new ButtonsLayoutBinding(root,
                                                                            primaryButton, secondaryButton, closeButton,
                                                                            infoBlock, groupContainer, messageText, outlineButton,
                                                                            iconImage, labelBlock, captionText, footer);
                                                                    // Reached only when every required child was found;
                                                                    // any other path ends at the throw below.
                                                                    return new LastCreatedViewHolder(binding);
                                                                }
                                                                // Reached only when the divider is missing, because
                                                                // the found case has already returned.
                                                                missingId = R.id.downgrade_league_divider;
                                                            } else {
                                                                missingId = R.id.actives_league_members_label;
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    missingId = R.id.market_outline_button;
                                                }
                                            } else {
                                                missingId = R.id.downgrade_league_title;
                                            }
                                        } else {
                                            missingId = R.id.market_group;
                                        }
                                    } else {
                                        missingId = R.id.downgrade_league_highlight;
                                    }
                                } else {
                                    missingId = R.id.actives_league_content;
                                }
                            } else {
                                missingId = R.id.market_close_button;
                            }
                        } else {
                            missingId = R.id.market_secondary_button;
                        }
                    } else {
                        missingId = R.id.market_primary_button;
                    }
                } else {
                    missingId = R.id.market_barrier;
                }
                // Every missing-child path ends here, with missingId naming the first absent child
                // in lookup order; the message shows the resource name rather than the raw id
                // number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 2: {
                // Header rows come from IconTextBinding's inflate method and are wrapped in the
                // ActiveViewHolder that onBindViewHolder expects for HeaderViewModel items.
                IconTextBinding iconTextBinding = IconTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ActiveViewHolder(iconTextBinding);
            }

            // As in case 1, missingId starts as the icon id because the image lookup has no else
            // branch of its own.
            case 3: {
                // Id reported when a required view is missing
                int missingId = R.id.downgrade_league_icon;
                View view2 = ViewInflater.inflate2(parent, R.layout.view_holder_market_highlight, parent, false);

                // Lookups run in this order: action button, members header, title, image; the
                // first one missing decides the id in the message.
                DefaultOrangeButton actionButton = ViewBindings.findChildViewById(view2, R.id.talme_ro_action_button);
                if (actionButton != null) {
                    View headerView = ViewBindings.findChildViewById(view2, R.id.market_highlight_members);
                    if (headerView != null) {
                        TextView headerText = (TextView) headerView;
                        // The members header is wrapped in its own binding; onBindViewHolder later
                        // writes the member count into it.
                        LabelBinding labelBinding = new LabelBinding(headerText);
                        TextView textView = ViewBindings.findChildViewById(view2, R.id.downgrade_league_title);
                        if (textView != null) {
                            ImageView imageView = ViewBindings.findChildViewById(view2, R.id.downgrade_league_icon);
                            if (imageView != null) {
                                ConstraintLayout root = (ConstraintLayout) view2;
                                OrangeButtonBinding orangeButtonBinding =
                                        new OrangeButtonBinding(root, actionButton, labelBinding,
                                                textView, imageView);
                                // Reached only when all four children were found.
                                return new HighlightViewHolder(orangeButtonBinding);
                            }
                        } else {
                            missingId = R.id.downgrade_league_title;
                        }
                    } else {
                        missingId = R.id.market_highlight_members;
                    }
                } else {
                    missingId = R.id.talme_ro_action_button;
                }
                // Every missing-child path in this case ends here, with missingId naming the first
                // absent child.
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
            }

            case 4: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Card rows use CardItemBinding, which matches the MarketViewHolder that
                // onBindViewHolder pairs with express items.
                CardItemBinding cardItemBinding = CardItemBinding.inflate(inflater, parent);
                return new MarketViewHolder(cardItemBinding);
            }
            // viewType 0, and any other number getItemViewType never returns, lands here.
            default:
                // sneakyThrow always throws, so the outer throw never runs; it only tells the
                // compiler that this branch does not return.
                throw sneakyThrow(new ClassNotFoundException());
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the given Throwable is thrown as it is. At the
        // call site T is inferred as an unchecked type, so no throws clause is needed.
        throw (T) thrown;
    }
}
