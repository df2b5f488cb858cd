/*
 * Binds a FriendViewModel emitted by a LiveData onto the fragment's ranking header: the ranking
 * icon and laurels, crest and user photo, team and user names, pro badge, animated score and score
 * label. Each widget is looked up again from fragment.rootLayout and is skipped if the root or the
 * widget is missing. A null emission hides the whole header. At the end, findViewById serves as a
 * marker that decides whether to return with the header shown or fall through to hiding it.
 */
package com.selvoro.cartolafc.friends.friends;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.friends3.ButtonState;
import app.friends3.FriendViewModel;

import compat.ContextColors;

import com.selvoro.cartolafc.counttextview.CountTextView;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;
import com.selvoro.cartolafc.friends.friends.view.model.RankingViewModel;
import com.selvoro.cartolafc.friends.friends.view.model.TeamViewModel;

public final class RankingObserver implements Observer {
    /**
     * Only rootLayout is read from this fragment, and it is read again for nearly every widget.
     */
    public final FriendsFragment fragment;

    public RankingObserver(FriendsFragment friendsFragment) {
        this.fragment = friendsFragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Holds the ranking icon lookup first, then the downgrade highlight lookup, whose result
        // decides between returning and hiding the root.
        View findViewById;
        FriendViewModel friend = (FriendViewModel) t;
        // A null view model skips all binding and goes straight to the hide step at the bottom.
        if (friend != null) {

            //Root view
            View rootLayout = this.fragment.rootLayout;
            if (rootLayout != null) {
                rootLayout.setVisibility(View.VISIBLE);
            }

            //Ranking icon and color
            View rootLayout2 = this.fragment.rootLayout;
            RankingViewModel ranking = friend.ranking;
            if (rootLayout2 != null && (findViewById = rootLayout2.findViewById(R.id.rankingIcon)) != null) {
                ImageView icon = (ImageView) findViewById;
                Integer iconResId = ranking.getIconResId();
                // A null icon resource id falls back to 0 rather than unboxing null.
                icon.setImageResource(iconResId != null ? iconResId.intValue() : 0);
            }

            View rootLayout3 = this.fragment.rootLayout;
            if (rootLayout3 != null) {
                View findViewById2 = rootLayout3.findViewById(R.id.laurels);
                if (findViewById2 != null) {
                    ImageView laurelsImageView = (ImageView) findViewById2;
                    String laurelsColor = ranking.getLaurelsColor();
                    // Laurels are shown only when a color string is present. The string must be a
                    // format Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; anything else
                    // throws IllegalArgumentException.
                    laurelsImageView.setVisibility(laurelsColor != null ? View.VISIBLE : View.GONE);
                    if (laurelsColor != null) {
                        laurelsImageView.setColorFilter(Color.parseColor(laurelsColor));
                    }
                }
            }

            //Crest and user photo
            View rootLayout4 = this.fragment.rootLayout;
            // rootLayout4 is read once and reused for the crest, the user photo and the team name.
            TeamViewModel team = friend.team;
            if (rootLayout4 != null) {
                View findViewById3 = rootLayout4.findViewById(R.id.crest);
                if (findViewById3 != null) {
                    ImageView crestImageView = (ImageView) findViewById3;
                    // The arguments are the URL, a placeholder resource, two booleans and an int;
                    // the photo call below differs only in the first boolean (true) and the int
                    // (24 instead of 28).
                    ImageViewExtensions.loadImage(crestImageView, team.getCrestUrl(), team.getCrestPlaceholderResId(), false, false, 28);
                }
            }

            if (rootLayout4 != null) {
                View findViewById4 = rootLayout4.findViewById(R.id.playerPhoto);
                if (findViewById4 != null) {
                    ImageView shieldImageView = (ImageView) findViewById4;
                    ImageViewExtensions.loadImage(shieldImageView, team.getUserPhotoUrl(), team.getUserPhotoPlaceholderResId(), true, false, 24);
                }
            }

            //Team Name and User Name
            if (rootLayout4 != null) {
                View findViewById5 = rootLayout4.findViewById(R.id.teamName);
                if (findViewById5 != null) {
                    ((TextView) findViewById5).setText(team.getName());
                }
            }

            View rootLayout6 = this.fragment.rootLayout;
            if (rootLayout6 != null) {
                View findViewById6 = rootLayout6.findViewById(R.id.proFlag);
                if (findViewById6 != null) {
                    ImageView proIcon = (ImageView) findViewById6;
                    // The pro flag icon is visible only when team.isPro is true; otherwise it is
                    // GONE, so it takes no space.
                    proIcon.setVisibility(team.isPro() ? View.VISIBLE : View.GONE);
                }
            }

            if (rootLayout6 != null) {
                View findViewById7 = rootLayout6.findViewById(R.id.playerName);
                if (findViewById7 != null) {
                    ((TextView) findViewById7).setText(team.getUserName());
                }
            }

            ButtonState score = friend.score;

            //Score Title
            View rootLayout7 = this.fragment.rootLayout;
            if (rootLayout7 != null) {
                View findViewById8 = rootLayout7.findViewById(R.id.score);
                if (findViewById8 != null) {
                    CountTextView textView = (CountTextView) findViewById8;
                    // The score text animates to its new value, and its color comes from
                    // score.getColorResId, resolved against the view's own context.
                    textView.animateToValue(score.getText());

                    Context context = textView.getContext();
                    textView.setTextColor(ContextColors.getColor(context, score.getColorResId()));
                }
            }

            //Score Result
            View rootLayout8 = this.fragment.rootLayout;
            if (rootLayout8 != null) {
                View findViewById9 = rootLayout8.findViewById(R.id.scoredCount);
                if (findViewById9 != null) {
                    TextView scoreResultLabel = (TextView) findViewById9;
                    String label = score.getLabel();
                    // The count here and the caption at scoredLabel share one rule: both are
                    // visible only when getLabel is non-null. A null label is written as an empty
                    // string.
                    scoreResultLabel.setVisibility(label != null ? View.VISIBLE : View.GONE);
                    String text = score.getLabel();
                    scoreResultLabel.setText(text == null ? "" : text);
                }
            }

            //Score Label
            View rootLayout9 = this.fragment.rootLayout;
            if (rootLayout9 != null) {
                View findViewById10 = rootLayout9.findViewById(R.id.scoredLabel);
                if (findViewById10 != null) {
                    TextView scoreLabel = (TextView) findViewById10;
                    scoreLabel.setVisibility(score.getLabel() != null ? View.VISIBLE : View.GONE);
                }
            }

            //Hide bottom border
            View rootLayout10 = this.fragment.rootLayout;
            // When present, the downgrade highlight is always hidden, and finding it makes the
            // method return with the header left visible.
            if (rootLayout10 != null && (findViewById = rootLayout10.findViewById(R.id.downgrade_league_highlight)) != null) {
                findViewById.setVisibility(View.GONE);
            } else {
                // Nulling the marker means a missing root or a missing highlight view falls
                // through to the hide step, so the header ends up GONE even after it was bound.
                findViewById = null;
            }
            if (findViewById != null) {
                return;
            }
        }
        // Reached on a null emission or when the highlight view could not be found.
        View rootLayout11 = this.fragment.rootLayout;
        if (rootLayout11 != null) {
            rootLayout11.setVisibility(View.GONE);
        }
    }
}
