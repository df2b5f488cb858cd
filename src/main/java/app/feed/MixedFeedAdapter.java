/*
 * Feeds a RecyclerView a mixed list of scout-by-match rows and advertisements, with ListAdapter
 * diffing updates through ItemDiffCallback. getItemViewType maps each item class to a number,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the item. All three must agree on the numbering: 0 for ScoutByMatchViewModel and 1
 * for AdvertisementViewModel, and any other type throws. Scout rows that have scouts get a nested
 * ScoutListAdapter and a click handler that toggles it, reporting to the optional listener.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;

import app.decoration.ResourceDividerDecoration;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import java.util.List;

import match.view.MatchViewModel;
import match.view.ScoutByMatchViewModel;

import org.jetbrains.annotations.NotNull;

public final class MixedFeedAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Read at each bind and captured in that row's ClickHandler, so rows already bound keep the
     * previous listener until they are bound again. When it is null, clicks toggle the row without
     * notifying anyone.
     */
    public ExpandListener listener;

    public MixedFeedAdapter() {
        // The diff callback lets submitList work out item-level changes between the old and new
        // lists.
        super(ItemDiffCallback.Companion.getInstance());
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = this.getItem(position);
        int viewType;
        if (item instanceof ScoutByMatchViewModel) {
            viewType = 0;
        } else {
            if (!(item instanceof AdvertisementViewModel)) {
                // An item that is neither model type fails here, before any holder is created.
                throw new RuntimeException("unmapped view type");
            }

            viewType = 1;
        }

        return viewType;
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new AthleteRowViewHolder(ViewInflater.inflate2(parent, R.layout.item_scout_by_match, parent, false));
                break;
            case 1:
                holder = new AdvertisementViewHolder(ViewInflater.inflate2(parent, R.layout.advertisement, parent, false));
                break;
            default:
                // Reached only for a view type other than 0 or 1, matching the mapping in
                // getItemViewType.
                throw new RuntimeException("unmapped view type");
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Object item = this.getItem(position);
        // Both the item and the holder types are checked because holders are reused by view type;
        // a mismatched pair falls through to the throw below.
        if (item instanceof ScoutByMatchViewModel && holder instanceof AthleteRowViewHolder) {
            AthleteRowViewHolder itemHolder = (AthleteRowViewHolder) holder;
            ScoutByMatchViewModel itemModel = (ScoutByMatchViewModel) item;
            ExpandListener expandListener = this.listener;
            TextView title = itemHolder.title;
            if (title != null) {
                String titleText = itemModel.getRound();
                // A null round shows as "-", while a null accessibility text becomes an empty
                // string.
                title.setText(titleText == null ? "-" : titleText);
                String titleDescription = itemModel.getRoundAccessibility();
                title.setContentDescription(titleDescription == null ? "" : titleDescription);
            }

            MatchViewModel match = itemModel.getMatch();
            ImageView icon = itemHolder.icon;
            // Visibility is set in both directions because a recycled holder may still show an
            // earlier row's crest.
            if (match != null) {
                if (icon != null) {
                    icon.setVisibility(0);
                    ImageViewExtensions.loadImage(icon, match.getHomeClubCrest(), match.getCrestPlaceholderResId(), false, false, 28);
                    icon.setContentDescription(match.getHomeClubCrestName());
                }
            } else if (icon != null) {
                icon.setVisibility(8);
            }

            TextView subtitle = itemHolder.subtitle;
            if (subtitle != null) {
                String firstLabel;
                // The assignment inside the condition takes the home score, and "-" is used when
                // there is no match or the score is null.
                if (match == null || (firstLabel = match.getHomeClubScore()) == null) {
                    firstLabel = "-";
                }

                subtitle.setText(firstLabel);
            }

            ImageView secondaryIcon = itemHolder.secondaryIcon;
            if (match != null) {
                if (secondaryIcon != null) {
                    secondaryIcon.setVisibility(0);
                    ImageViewExtensions.loadImage(secondaryIcon, match.getGuestClubCrest(), match.getCrestPlaceholderResId(), false, false, 28);
                    secondaryIcon.setContentDescription(match.getGuestClubCrestName());
                }
            } else if (secondaryIcon != null) {
                secondaryIcon.setVisibility(8);
            }

            TextView secondaryText = itemHolder.secondaryText;
            // The divider and the guest score appear together when there is a match and hide
            // together without one. A null guest score is set as is, with no "-" fallback.
            if (match != null) {
                if (itemHolder.divider != null) {
                    itemHolder.divider.setVisibility(0);
                }

                if (secondaryText != null) {
                    secondaryText.setVisibility(0);
                    secondaryText.setText(match.getGuestClubScore());
                }
            } else {
                View divider = itemHolder.divider;
                if (divider != null) {
                    divider.setVisibility(8);
                }

                if (secondaryText != null) {
                    secondaryText.setVisibility(8);
                }
            }

            TextView line1 = itemHolder.line1;
            // Each sample line is shown with its text when non-null and hidden otherwise.
            String scoutSampleNegative = itemModel.getScoutSampleNegative();
            if (scoutSampleNegative != null) {
                if (line1 != null) {
                    line1.setVisibility(0);
                    line1.setText(scoutSampleNegative);
                }
            } else if (line1 != null) {
                line1.setVisibility(8);
            }

            TextView line2 = itemHolder.line2;
            String scoutSamplePositive = itemModel.getScoutSamplePositive();
            if (scoutSamplePositive != null) {
                if (line2 != null) {
                    line2.setVisibility(0);
                    line2.setText(scoutSamplePositive);
                }
            } else if (line2 != null) {
                line2.setVisibility(8);
            }

            TextView line3 = itemHolder.line3;
            String scoutSampleExtra = itemModel.getScoutSampleExtra();
            if (scoutSampleExtra != null) {
                if (line3 != null) {
                    line3.setVisibility(0);
                    line3.setText(scoutSampleExtra);
                }
            } else if (line3 != null) {
                line3.setVisibility(8);
            }

            // footer needs both the negative and the positive sample, and extraRow needs either
            // one. For example, negative "x" with positive null hides footer but shows extraRow.
            // The extra sample affects neither.
            View footer = itemHolder.footer;
            if (footer != null) {
                footer.setVisibility(scoutSampleNegative != null && scoutSamplePositive != null ? 0 : 8);
            }

            View extraRow = itemHolder.extraRow;
            if (extraRow != null) {
                extraRow.setVisibility(scoutSampleNegative != null || scoutSamplePositive != null ? 0 : 8);
            }

            TextView positionLabel = itemHolder.positionLabel;
            if (positionLabel != null) {
                String score = itemModel.getScore();
                positionLabel.setText(score != null ? score : "-");
            }

            List<ScoutViewModel> scouts = itemModel.getScouts();
            // Rows whose scout list is null or empty skip this block, so it leaves their expand
            // icon, nested list and click listener untouched.
            if (scouts != null && !scouts.isEmpty()) {
                ImageView expandIcon = itemHolder.expandIcon;
                if (expandIcon != null) {
                    expandIcon.setVisibility(0);
                }

                RecyclerView detailList = itemHolder.detailList;
                if (detailList != null) {
                    // The nested adapter and its divider decoration are attached once per holder;
                    // adding the decoration on every bind would stack another divider each time
                    // the holder is reused.
                    if (detailList.getAdapter() == null) {
                        detailList.setAdapter(new ScoutListAdapter());
                        detailList.addItemDecoration(new ResourceDividerDecoration(null));
                    }

                    RecyclerView.Adapter adapter = detailList.getAdapter();
                    // The adapter is read back and type-checked, so a list that already carries
                    // some other adapter is left without items instead of being cast.
                    ScoutListAdapter scoutAdapter = adapter instanceof ScoutListAdapter ? (ScoutListAdapter) adapter : null;
                    if (scoutAdapter != null) {
                        // A recycled holder's nested list is switched to this row's scouts through
                        // the adapter's diff.
                        scoutAdapter.submitList(scouts);
                    }
                }

                // A new handler on each bind captures this holder and the listener read above;
                // kind 0 selects the expand toggle.
                itemHolder.itemView.setOnClickListener(new ClickHandler(0, itemHolder, expandListener));
            }
        } else {
            // Ad items must pair with an AdvertisementViewHolder; any other pairing throws.
            if (!(item instanceof AdvertisementViewModel) || !(holder instanceof AdvertisementViewHolder)) {
                throw new RuntimeException("invalid combination");
            }

            AdvertisementViewHolder adHolder = (AdvertisementViewHolder) holder;
            AdvertisementViewModel itemModel = (AdvertisementViewModel) item;
            // All ad rendering is handed to the layout's configure with the whole view model.
            adHolder.layout.configure(itemModel);
        }

    }

}
