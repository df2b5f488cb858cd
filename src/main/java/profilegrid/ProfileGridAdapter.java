/*
 * A RecyclerView adapter that shows a list of kid profiles as grid cells and forwards taps to a
 * listener. Every cell is inflated from one layout and bound by looking up its views by id. The
 * avatar gets the name with its text hidden, the just_name image is shown, and the name and
 * age-group label are filled in. The list is held by reference, so changes to it appear only after
 * the caller notifies the adapter.
 */
package profilegrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.obderix.connect.core.view.components.UserAvatarImageView;
import com.selvoro.obderix.connect.mobile.R;
import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ProfileGridAdapter extends RecyclerView.Adapter<ProfileGridAdapter.ProfileViewHolder> {

    @NotNull
    public final ProfileClickListener clickListener;

    @NotNull
    public final List<ProfileGridItemKid> kids;

    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps the adapter's listener.
         */
        @NotNull
        public final ProfileClickListener clickListener;

        /**
         * This field shadows RecyclerView.ViewHolder's own itemView and holds the same view that
         * was passed to super.
         */
        @NotNull
        public final View itemView;

        public ProfileViewHolder(@NotNull View itemView, @NotNull ProfileClickListener clickListener) {
            super(itemView);
            this.itemView = itemView;
            this.clickListener = clickListener;
        }
    }

    public ProfileGridAdapter(@NotNull ArrayList<ProfileGridItemKid> kids, @NotNull ProfileClickListener clickListener) {
        this.kids = kids;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        // Reflects the list's current size on each call.
        return this.kids.size();
    }

    @Override
    @NotNull
    public final ProfileViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        // The view type argument is ignored, so every cell uses the same layout.
        View view = ViewInflater.inflate2(parent, R.layout.obderix_profile_grid_item_kid, parent, false);
        return new ProfileViewHolder(view, this.clickListener);
    }

    @Override
    public final void onBindViewHolder(@NotNull ProfileViewHolder holder, int i) {
        // Position i indexes the list directly, so it must be below getItemCount.
        final ProfileGridItemKid profileGridItemKid = this.kids.get(i);
        View view = holder.itemView;
        ((UserAvatarImageView) view.findViewById(R.id.avatar_image_view)).setText(profileGridItemKid.getName());
        ((UserAvatarImageView) view.findViewById(R.id.avatar_image_view)).setTextVisibility(8);
        ((AppCompatImageView) view.findViewById(R.id.just_name)).setVisibility(0);
        ((AppCompatTextView) view.findViewById(R.id.name)).setText(profileGridItemKid.getName());
        ((AppCompatTextView) view.findViewById(R.id.age_group)).setText(view.getContext().getString(profileGridItemKid.type.getLabelResource()));
        // The lambda captures this position's item, and setOnClickListener replaces the listener
        // from any earlier bind, so a recycled view reports the profile it currently shows.
        view.setOnClickListener(clicked -> holder.clickListener.onProfileClick(profileGridItemKid));
    }
}
