/*
 * Binds one row of the user's league list. The league's type value (3912, 6451 or 4312) decides
 * how members are counted, which image and placeholder are loaded, and which tags are stored.
 * Every bind tags the item view with the slug under the league_slug key. Each of the three
 * branches also sets the plain tag to its type value. A click anywhere on the row goes to the
 * SectionListener with the parent and child positions. A type outside the three values updates
 * only the slug, the name and the hidden status text, so the members text and image stay as
 * previously bound.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SectionListener;

import com.squareup.picasso.Picasso;

public class MyLeaguesItemViewHolder extends ChildLeagueViewHolder implements View.OnClickListener {

    AppCompatImageView appCompatImageViewShield;
    AppCompatTextView appCompatTextViewTeamName;
    AppCompatTextView appCompatTextViewMembers;
    AppCompatTextView appCompatTextViewLeagueType;
    LinearLayoutCompat championshipLayout;
    Context context;
    /**
     * Cup placeholder, used for type 3912 and for knockout leagues of type 4312; its intrinsic
     * size is also their resize target.
     */
    Drawable cupDrawable;
    /**
     * Streamer placeholder and resize size, used for type 6451 and for non-knockout leagues of
     * type 4312.
     */
    Drawable streamerDrawable;
    SectionListener listener;

    public MyLeaguesItemViewHolder(View view, SectionListener sectionListener) {
        super(view);
        listener = sectionListener;
        context = view.getContext();
        cupDrawable = ContextCompat.getDrawable(context, R.drawable.placeholder_taca);
        streamerDrawable = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_flamula);
        appCompatImageViewShield = (AppCompatImageView) view.findViewById(R.id.view_league_item_shield);
        appCompatTextViewTeamName = (AppCompatTextView) view.findViewById(R.id.view_league_item_team_name);
        appCompatTextViewMembers = (AppCompatTextView) view.findViewById(R.id.view_league_item_team_members);
        appCompatTextViewLeagueType = (AppCompatTextView) view.findViewById(R.id.view_league_item_status_textview);
        view.setOnClickListener(this);
    }

    public void bindLeagueVO(LeagueVO league) {
        // Keyed by a resource id, so this tag sits alongside the plain tag set below without
        // replacing it.
        itemView.setTag(R.integer.league_slug, league.getSlug());
        // Hidden first on every bind. Only type 3912 can make it visible again, so a recycled row
        // never keeps an old phase label.
        appCompatTextViewLeagueType.setVisibility(View.GONE);
        appCompatTextViewTeamName.setText(league.getName());

        if (league.getType() == 3912) {

            // The plain tag holds the type value, so whoever handles the click can read the league
            // type from the view.
            itemView.setTag(3912);
            // A count of 1 or less, including 0, uses the singular string. For example, 1 gives
            // the member string and 5 gives the members string, each formatted with the count.
            appCompatTextViewMembers.setText(context.getString(
                    league.getMembers() <= 1
                            ? R.string.view_league_item_team_member
                            : R.string.view_league_item_team_members,
                    league.getMembers()));

            // The cup image is resized to the cup placeholder's size, with that placeholder shown
            // while it loads.
            Picasso.with(context)
                    .load(league.getImageCup())
                    .resize(cupDrawable.getIntrinsicWidth(), cupDrawable.getIntrinsicHeight())
                    .placeholder(cupDrawable)
                    .into(appCompatImageViewShield);

            // A phase label appears only when a phase type exists and the league is not finished.
            // In that case the shield is tagged "POS"; otherwise it is tagged "PRE".
            if (league.getPhaseType() != null && !league.isFinished()) {

                appCompatImageViewShield.setTag("POS");
                appCompatTextViewLeagueType.setVisibility(View.VISIBLE);

                // Elimination takes priority over the phase, so an eliminated team sees that text
                // whatever the phase code is.
                if (league.isEliminatedTeam()) {
                    appCompatTextViewLeagueType.setText(context.getString(R.string.league_type_eliminated));
                } else {
                    // The codes P, Q, O, S, F and T each map to a label, with F and T both showing
                    // the final string. A code not listed here leaves the text from the previous
                    // bind.
                    switch (league.getPhaseType()) {
                        case "P":
                            appCompatTextViewLeagueType.setText(context.getString(R.string.league_type_first_round));
                            break;
                        case "Q":
                            appCompatTextViewLeagueType.setText(context.getString(R.string.league_type_quarter_finals));
                            break;
                        case "O":
                            appCompatTextViewLeagueType.setText(context.getString(R.string.league_type_eighth_finals));
                            break;
                        case "S":
                            appCompatTextViewLeagueType.setText(context.getString(R.string.league_type_semi_final));
                            break;
                        case "F":
                            appCompatTextViewLeagueType.setText(context.getString(R.string.league_type_final));
                            break;
                        case "T":
                            appCompatTextViewLeagueType.setText(context.getString(R.string.league_type_final));
                            break;
                    }
                }
            } else {
                appCompatImageViewShield.setTag("PRE");
                // INVISIBLE keeps the label's space, unlike the GONE set at the start of bind.
                appCompatTextViewLeagueType.setVisibility(View.INVISIBLE);
            }
        } else if (league.getType() == 6451) {

            itemView.setTag(6451);

            appCompatTextViewMembers.setText(context.getString(
                    league.getMembers() <= 1
                            ? R.string.view_league_item_team_member
                            : R.string.view_league_item_team_members,
                    league.getMembers()));

            // For an empty streamer URL, the pending request is cancelled so a slow download from
            // an earlier bind cannot replace the placeholder set next.
            if (league.getImageStreamer() != null && !league.getImageStreamer().isEmpty()) {
                Picasso.with(context)
                        .load(league.getImageStreamer())
                        .resize(streamerDrawable.getIntrinsicWidth(), streamerDrawable.getIntrinsicHeight())
                        .placeholder(streamerDrawable)
                        .into(appCompatImageViewShield);
            } else {
                Picasso.with(context).cancelRequest(appCompatImageViewShield);
                appCompatImageViewShield.setImageDrawable(streamerDrawable);
            }
        } else if (league.getType() == 4312) {

            itemView.setTag(4312);
            // The message id is stored under its own resource key, next to the slug and the type
            // tag.
            itemView.setTag(R.integer.message_id, league.getMessageId());
            // This type counts total teams rather than members, using the same singular rule for 1
            // or less.
            appCompatTextViewMembers.setText(context.getString(
                    league.getTotalTeams() <= 1
                            ? R.string.view_league_item_team_member
                            : R.string.view_league_item_team_members,
                    league.getTotalTeams()));
            appCompatTextViewLeagueType.setVisibility(View.INVISIBLE);

            // The knockout flag picks both the size and the placeholder. A knockout league loads
            // at the cup placeholder's size with the cup shown meanwhile; otherwise the streamer
            // placeholder is used for both.
            if (league.getImage() != null && !league.getImage().isEmpty()) {
                Picasso.with(context)
                        .load(league.getImage())
                        .resize(league.isKnockout() ? cupDrawable.getIntrinsicWidth() : streamerDrawable.getIntrinsicWidth(), league.isKnockout() ? cupDrawable.getIntrinsicHeight() : streamerDrawable.getIntrinsicHeight())
                        .placeholder(league.isKnockout() ? cupDrawable : streamerDrawable)
                        .into(appCompatImageViewShield);
            } else {
                Picasso.with(context).cancelRequest(appCompatImageViewShield);
                appCompatImageViewShield.setImageDrawable(league.isKnockout() ? cupDrawable : streamerDrawable);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is called only for a non-null view.
        if (view != null) {
            listener.onClickListener(view, getParentAdapterPosition(), getChildAdapterPosition());
        }
    }
}
