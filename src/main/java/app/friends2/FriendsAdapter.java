/*
 * Feeds a RecyclerView with a mixed list that holds friend entries and advertisement entries.
 * getItemViewType maps each item's class to view type 0 or 1. onCreateViewHolder builds the
 * matching holder for that type, and onBindViewHolder fills it from the item at that position. Any
 * other item class, view type, or pairing of item and holder throws. Diffing between submitted
 * lists is handled by the shared ItemDiffCallback.
 */
package app.friends2;

import app.advertisement2.AdvertisementBinding;
import app.callback.ResultCallback;
import app.friends3.FriendViewModel;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import compat.ContextColors;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdViewHolder;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;
import com.selvoro.cartolafc.extensions.ViewExtensions;
import com.selvoro.cartolafc.friends.friends.view.viewholder.FriendViewHolder;
import com.selvoro.cartolafc.friends.friends.view.viewholder.ItemClickListener;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import diffutil.ItemDiffCallback;

import org.jetbrains.annotations.NotNull;

public final class FriendsAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * This field is read on every bind and captured by that row's click handler. If it is
     * replaced, only rows bound afterwards get the new listener.
     */
    public ResultCallback clickListener;

    public FriendsAdapter() {
        super(ItemDiffCallback.INSTANCE);
    }

    /**
     * The numbers returned here must match the cases in onCreateViewHolder: 0 for a friend, 1 for
     * an advertisement.
     */
    @Override
    public final int getItemViewType(int position) {
        Object item = this.getItem(position);
        if (item instanceof FriendViewModel) {
            return 0;
        }
        if (item instanceof AdvertisementViewModel) {
            return 1;
        }
        // sneakyThrow lets a checked Exception escape a method that declares none.
        throw sneakyThrow(new Exception("Invalid type"));
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Object item = this.getItem(position);
        // The item and the holder must agree in type. A friend item in an ad holder drops to the
        // else branch and throws there.
        if(item instanceof FriendViewModel && holder instanceof FriendViewHolder) {
            FriendViewHolder friendHolder = (FriendViewHolder)holder;
            FriendViewModel viewModel = (FriendViewModel)item;

            ResultCallback listener = this.clickListener;
            // Each holder view is optional, and the code sets only the views that are non-null.
            ImageView imageView = friendHolder.rankingIcon.getValue();
            if(imageView != null) {
                Integer iconResId = viewModel.ranking.getIconResId();
                // When the ranking has no icon, the resource ID passed is 0.
                imageView.setImageResource(iconResId != null?iconResId.intValue():0);
            }

            imageView = friendHolder.laurels.getValue();
            if(imageView != null) {
                // 0 and 8 are View.VISIBLE and View.GONE. The laurels are shown only when a color
                // is given.
                imageView.setVisibility(viewModel.ranking.getLaurelsColor() != null?0:8);
                String laurelsColor = viewModel.ranking.getLaurelsColor();
                if(laurelsColor != null) {
                    // Color.parseColor throws IllegalArgumentException if the string is not a
                    // color it recognizes.
                    imageView.setColorFilter(Color.parseColor(laurelsColor));
                }
            }

            imageView = friendHolder.crest.getValue();
            if(imageView != null) {
                // The crest and, below it, the user photo are loaded through the same extension.
                // Each uses a placeholder and different flag and size arguments.
                ImageViewExtensions.loadImage(imageView, viewModel.team.getCrestUrl(), viewModel.team.getCrestPlaceholderResId(), false, false, 28);
            }

            imageView = friendHolder.playerPhoto.getValue();
            if(imageView != null) {
                ImageViewExtensions.loadImage(imageView, viewModel.team.getUserPhotoUrl(), viewModel.team.getUserPhotoPlaceholderResId(), true, false, 24);
            }

            TextView textView = friendHolder.teamName.getValue();
            if(textView != null) {
                textView.setText(viewModel.team.getName());
            }

            imageView = friendHolder.proFlag.getValue();
            if(imageView != null) {
                imageView.setVisibility(viewModel.team.isPro()?0:8);
            }

            textView = friendHolder.playerName.getValue();
            if(textView != null) {
                textView.setText(viewModel.team.getUserName());
            }

            textView = friendHolder.score.getValue();
            if(textView != null) {
                textView.setText(viewModel.score.getText());
                textView.setTextColor(ContextColors.getColor(textView.getContext(), viewModel.score.getColorResId()));
            }

            textView = friendHolder.scoredCount.getValue();
            if(textView != null) {
                // A null label hides both the count and its caption. An empty string is still set,
                // so a recycled row shows no old text.
                textView.setVisibility(viewModel.score.getLabel() != null?0:8);
                String extraText = viewModel.score.getLabel();
                if(extraText == null) {
                    extraText = "";
                }

                textView.setText(extraText);
            }

            textView = friendHolder.scoredLabel.getValue();
            if(textView != null) {
                textView.setVisibility(viewModel.score.getLabel() != null?0:8);
            }

            View itemView = friendHolder.itemView;
            // A new click listener is created on every bind. It carries this item's view model and
            // the listener read above.
            itemView.setOnClickListener(new ItemClickListener(0, listener, viewModel));
            ViewExtensions.setRippleForeground(itemView, true);
            View divider = friendHolder.divider.getValue();
            if(divider != null) {
                // The divider is always made visible, so every friend row shows one.
                divider.setVisibility(0);
            }
        } else {
            if(!(item instanceof AdvertisementViewModel) || !(holder instanceof AdViewHolder)) {
                throw sneakyThrow(new Exception("invalid combination type"));
            }

            AdViewHolder adHolder = (AdViewHolder)holder;
            AdvertisementViewModel adViewModel = (AdvertisementViewModel)item;
            // An ad row is configured only through its layout's configure call.
            adHolder.binding.layout.configure(adViewModel);
        }

    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch(viewType) {
            case 0:
                // View type 0 inflates the friend row from a layout resource and does not attach
                // it to the parent.
                View itemView = ViewInflater.inflate2(parent, R.layout.view_holder_friend, parent, false);
                viewHolder = new FriendViewHolder(itemView);
                break;
            case 1:
                viewHolder = new AdViewHolder(AdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            default:
                // Any view type other than 0 or 1 throws at creation time.
                throw sneakyThrow(new Exception("invalid viewtype"));
        }

        return viewHolder;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause, while the actual checked exception is still thrown. The return type lets callers
        // write throw sneakyThrow(...) so that branches end without a value.
        throw (T) thrown;
    }
}
