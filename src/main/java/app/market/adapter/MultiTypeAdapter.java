/*
 * Feeds a RecyclerView list that mixes athlete cards, advertisements, recurrent advertisements and
 * two kinds of touchpoint card. getItemViewType maps each item's class to an int code,
 * onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder checks
 * that holder and item agree before binding. A class or a holder/item pair outside these five
 * cases throws a RuntimeException instead of rendering. Click handling comes from the nullable
 * public listener fields, which are read at bind time.
 */
package app.market.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import advertisement.recurrent.RecurrentAdViewHolder;
import advertisement.recurrent.RecurrentAdvertisementViewModel;

import app.advertisement2.AdvertisementBinding;
import app.viewholder.ImageViewHolder;
import app.ui.binding.AthleteCardBinding;
import app.ui.binding.CardTextBinding;
import app.ui.binding.PointsTouchPointBinding;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import compat.ContextColors;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdViewHolder;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.athlete.view.athlete.AthleteLayout;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel;
import com.selvoro.cartolafc.market.filter.favorite.touchpoint.view.FavoriteTouchpoint;
import com.selvoro.cartolafc.market.filter.favorite.touchpoint.view.FavoriteTouchpointListener;
import com.selvoro.cartolafc.market.filter.favorite.touchpoint.view.FavoriteTouchpointViewHolder;
import com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint.PointsToValueTouchPointListener;
import com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint.PointsToValueTouchPointProComposeView;
import com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint.PointsToValueTouchPointProViewHolder;
import com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint.PointsToValueTouchPointProViewModel;
import com.google.android.material.card.MaterialCardView;

import list.click.ActionClickListener;
import list.click.ButtonStateViewModel;
import list.click.FavoriteActionListener;
import list.click.FavoriteClickListener;
import list.click.ItemActionListener;
import list.click.ItemClickListener;
import list.click.ItemLongClickListener;
import list.click.ItemSelectListener;
import list.click.ItemViewHolder;
import list.click.StarterMarketAthleteViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultiTypeAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {


    /**
     * Receives taps on an athlete card's body, wrapped in an ItemClickListener.
     */
    @Nullable
    public ItemActionListener contentListener;

    /**
     * Handed to ActionClickListener for the action button when the row's button state is a
     * ToggleButtonState.
     */
    @Nullable
    public ItemSelectListener sellListener;

    /**
     * Called directly with the athlete row when an action button in PrimaryButtonState is clicked;
     * while it is null the click does nothing.
     */
    @Nullable
    public ItemLongClickListener buyListener;

    /**
     * Passed to FavoriteClickListener for the favorite icon on athlete cards.
     */
    @Nullable
    public FavoriteActionListener itemListener;


    /**
     * Forwarded to PointsToValueTouchPointProViewHolder.bind for view type 2 rows.
     */
    @Nullable
    public PointsToValueTouchPointListener pointsToValueListener;

    /**
     * Forwarded to FavoriteTouchpointViewHolder.bind for view type 4 rows.
     */
    @Nullable
    public FavoriteTouchpointListener favoriteListener;

    public MultiTypeAdapter() {
        // Lists given to submitList are diffed with ItemDiffCallback to decide which rows to
        // insert, remove or rebind.
        super(new ItemDiffCallback());
    }

    // View types: 0 athlete, 1 advertisement, 2 points-to-value touchpoint, 3 recurrent advertisement, 4 favorite touchpoint
    @Override
    public int getItemViewType(int i) {
        Object item = getItem(i);
        if (item instanceof StarterMarketAthleteViewModel) {
            return 0;
        }
        // RecurrentAdvertisementViewModel is tested before AdvertisementViewModel, so an item that
        // is an instance of both maps to 3, not 1.
        if (item instanceof RecurrentAdvertisementViewModel) {
            return 3;
        }
        if (item instanceof AdvertisementViewModel) {
            return 1;
        }
        if (item instanceof PointsToValueTouchPointProViewModel) {
            return 2;
        }
        if (item instanceof FavoriteTouchpoint) {
            return 4;
        }
        // Reaching here means the list holds a class with no layout, and the adapter stops instead
        // of drawing it.
        throw new RuntimeException("unmapped type");
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int i) {
        FavoriteViewModel favorite;
        Object item = getItem(i);
        // Each branch requires both the holder class and the item class to match. A holder created
        // for one view type is therefore never bound with another type's item; a mismatch falls
        // through to the final exception.
        if ((holder instanceof ItemViewHolder) && (item instanceof StarterMarketAthleteViewModel)) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            StarterMarketAthleteViewModel starterMarketAthleteViewModel = (StarterMarketAthleteViewModel) item;
            // Listeners are copied into locals at bind time, and the click handlers built below
            // keep these values. Reassigning a field later does not reach rows that are already
            // bound until they are bound again.
            ItemActionListener itemActionListener = this.contentListener;
            ItemSelectListener itemSelectListener = this.sellListener;
            ItemLongClickListener itemLongClickListener = this.buyListener;
            FavoriteActionListener favoriteActionListener = this.itemListener;

            AthleteCardBinding athleteCardBinding = itemViewHolder.binding;

            athleteCardBinding.athleteView.setAthleteViewModel(starterMarketAthleteViewModel.getAthlete());

            // Background, text and enabled state all come from the row's button state, so a
            // recycled view takes the new athlete's look rather than the previous one's.
            Drawable drawable = ContextColors.getDrawable(itemViewHolder.itemView.getContext(), starterMarketAthleteViewModel.getButtonState().getBackgroundResId());
            athleteCardBinding.actionButton.setBackground(drawable);
            athleteCardBinding.actionButton.setText(athleteCardBinding.actionButton.getResources().getText(starterMarketAthleteViewModel.getButtonState().getTextResId()));
            athleteCardBinding.actionButton.setEnabled(starterMarketAthleteViewModel.getButtonState().isEnable());


            // Primary state sends clicks to buyListener, and toggle state sends them to
            // sellListener through ActionClickListener. Any other state clears the click listener,
            // so a recycled button does not fire a handler left over from another row.
            if (starterMarketAthleteViewModel.getButtonState() instanceof ButtonStateViewModel.PrimaryButtonState) {
                athleteCardBinding.actionButton.setOnClickListener(view -> {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(starterMarketAthleteViewModel);
                    }
                });
            } else {
                if (starterMarketAthleteViewModel.getButtonState() instanceof ButtonStateViewModel.ToggleButtonState) {
                    athleteCardBinding.actionButton.setOnClickListener(new ActionClickListener(itemSelectListener, starterMarketAthleteViewModel));
                } else {
                    athleteCardBinding.actionButton.setOnClickListener(null);
                }
            }

            athleteCardBinding.cardView.setOnClickListener(new ItemClickListener(itemActionListener, starterMarketAthleteViewModel));

            ImageView imageView = athleteCardBinding.infoView.imageView;
            favorite = starterMarketAthleteViewModel.getFavorite();
            imageView.setContentDescription(favorite.getDescription());
            // The icon and its content description both follow the row's favorite state; for
            // example, isFavorite true shows ic_favorite_on.
            imageView.setImageResource(favorite.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
            imageView.setOnClickListener(new FavoriteClickListener(starterMarketAthleteViewModel, favoriteActionListener));
        } else {
            // Ads and recurrent ads only configure their layout from the item and take no
            // listener.
            if ((holder instanceof AdViewHolder) && (item instanceof AdvertisementViewModel)) {
                ((AdViewHolder) holder).binding.layout.configure((AdvertisementViewModel) item);
            } else {
                if ((holder instanceof RecurrentAdViewHolder) && (item instanceof RecurrentAdvertisementViewModel)) {

                    ((RecurrentAdViewHolder) holder).binding.layout.configure((RecurrentAdvertisementViewModel) item);
                } else {
                    // Touchpoint holders bind themselves, receiving the item together with the
                    // matching listener field, which may be null.
                    if ((holder instanceof PointsToValueTouchPointProViewHolder) && (item instanceof PointsToValueTouchPointProViewModel)) {
                        ((PointsToValueTouchPointProViewHolder) holder).bind((PointsToValueTouchPointProViewModel) item, this.pointsToValueListener);
                    } else {
                        if ((holder instanceof FavoriteTouchpointViewHolder) && (item instanceof FavoriteTouchpoint)) {
                            ((FavoriteTouchpointViewHolder) holder).bind(this.favoriteListener, (FavoriteTouchpoint) item);
                        } else {
                            // Thrown when holder and item disagree, for example an athlete item
                            // reaching an AdViewHolder.
                            throw new RuntimeException("unmapped combination");
                        }
                    }
                }
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // Type 0 inflates the athlete card and checks its three required children by hand; any
        // absent one aborts with a NullPointerException naming that child.
        if (i == 0) {
            View view = ViewInflater.inflate2(viewGroup, R.layout.item_starter_market_athlete, viewGroup, false);

            // missingViewId starts at the favorite icon and moves to the action button or the
            // athlete layout only when that later lookup fails, so the error names the first child
            // found missing.
            int missingViewId = R.id.starter_athlete_favorite;
            View infoView = ViewBindings.findChildViewById(view, missingViewId);
            if (infoView != null) {
                ImageView imageView = (ImageView) infoView;
                ImageViewHolder imageViewHolder = new ImageViewHolder(imageView);

                CustomButton customButton = ViewBindings.findChildViewById(view, R.id.starter_athlete_action);
                if (customButton != null) {
                    AthleteLayout athleteLayout = ViewBindings.findChildViewById(view, R.id.starter_athlete_layout);
                    if (athleteLayout != null) {
                        // The root view is cast to MaterialCardView, so the layout's root must be
                        // one.
                        MaterialCardView materialCardView = (MaterialCardView) view;
                        AthleteCardBinding binding = new AthleteCardBinding(materialCardView, imageViewHolder, customButton, athleteLayout);
                        return new ItemViewHolder(binding);
                    }
                    missingViewId = R.id.starter_athlete_layout;
                } else {
                    missingViewId = R.id.starter_athlete_action;
                }
            }

            // The id is turned into its resource name so the message identifies which child of the
            // layout is absent.
            String resourceName = (view.getResources().getResourceName(missingViewId));
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (i == 1) {

            // Types 1 and 3 share AdvertisementBinding; only the holder class differs, and that
            // class decides whether binding takes the plain or the recurrent ad branch.
            return new AdViewHolder(AdvertisementBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        } else if (i == 2) {
            View pointsView = ViewInflater.inflate2(viewGroup, R.layout.item_points_to_value_touchpoint, viewGroup, false);

            // For type 2 the inflated root is cast to the compose view and passed as both
            // constructor arguments of the binding; a null root throws with the message rootView.
            if (pointsView != null) {
                PointsToValueTouchPointProComposeView pointsToValueTouchPointProComposeView = (PointsToValueTouchPointProComposeView) pointsView;

                PointsTouchPointBinding binding = new PointsTouchPointBinding(pointsToValueTouchPointProComposeView, pointsToValueTouchPointProComposeView);

                return new PointsToValueTouchPointProViewHolder(binding);
            }
            throw new NullPointerException("rootView");
        } else if (i == 3) {
            AdvertisementBinding recurrentInflate = AdvertisementBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new RecurrentAdViewHolder(recurrentInflate);
        } else if (i == 4) {
            View touchpointView = ViewInflater.inflate2(viewGroup, R.layout.item_favorite_touchpoint, viewGroup, false);

            // Type 4 assigns missingViewId before each lookup, so the title, text or button lookup
            // that returns null is the id reported below.
            int missingViewId = R.id.favorite_touchpoint_title;
            TextView textView = ViewBindings.findChildViewById(touchpointView, missingViewId);
            if (textView != null) {
                missingViewId = R.id.favorite_touchpoint_text;
                TextView textView2 = ViewBindings.findChildViewById(touchpointView, missingViewId);
                if (textView2 != null) {
                    missingViewId = R.id.favorite_touchpoint_button;
                    TextView textView3 = ViewBindings.findChildViewById(touchpointView, missingViewId);
                    if (textView3 != null) {
                        // The root must be a MaterialCardView for this cast to succeed.
                        MaterialCardView materialCardView2 = (MaterialCardView) touchpointView;
                        CardTextBinding binding = new CardTextBinding(materialCardView2, textView, textView2, textView3);
                        return new FavoriteTouchpointViewHolder(binding);
                    }
                }
            }

            String resourceName2 = (touchpointView.getResources().getResourceName(missingViewId));
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        } else {
            // Any code outside 0 to 4 means getItemViewType and this chain disagree.
            throw new RuntimeException("unmapped type");
        }
    }


}
