/*
 * View binding for the detail_card layout under a MaterialCardView root. inflate checks fifteen
 * child ids in a fixed order, storing ten views and one nested CountTextViewBinding. It throws a
 * NullPointerException naming the first id it cannot find. The constructor keeps the found views,
 * and getRoot returns the card.
 */
package cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.binding.layouts.CountTextViewBinding;

import binding.BindingRoot;

public final class DetailCardBinding implements BindingRoot {

    @NonNull
    public final MaterialCardView rootView;

    /**
     * Filled from R.id.detail_card_price.
     */
    @NonNull
    public final TextView championship;

    /**
     * Nested binding built from the view at R.id.score, which is a different id from
     * detail_card_score.
     */
    @NonNull
    public final CountTextViewBinding cupContent;

    /**
     * Filled from R.id.detail_card_club.
     */
    @NonNull
    public final TextView leagueHome;

    /**
     * Filled from R.id.detail_card_mark. The constructor receives it as teamHomeFeedn.
     */
    @NonNull
    public final ImageView markDamageHome;

    /**
     * Filled from R.id.detail_card_score. The constructor receives it as newPointsHome.
     */
    @NonNull
    public final TextView markHome;

    /**
     * Filled from R.id.detail_card_photo.
     */
    @NonNull
    public final ImageView teamHome;

    @NonNull
    public final ImageView teamHomeFrame;

    @NonNull
    public final TextView teamHomeName;

    @NonNull
    public final ImageView teamScored;

    @NonNull
    public final ImageView teamTaken;

    @NonNull
    public final TextView positionHome;

    /**
     * Arguments run championship, leagueHome, teamHome, teamHomeFrame, teamHomeName, mark image,
     * score text, position, cupContent, scored, taken, which is not field order. Neighbouring
     * parameters often share ImageView or TextView types, so a reordering can compile and
     * misassign views.
     */
    public DetailCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView championship, @NonNull TextView leagueHome, @NonNull ImageView teamHome, @NonNull ImageView teamHomeFrame, @NonNull TextView teamHomeName, @NonNull ImageView teamHomeFeedn, @NonNull TextView  newPointsHome, @NonNull TextView positionHome, @NonNull CountTextViewBinding cupContent, @NonNull ImageView teamScored, @NonNull ImageView teamTaken) {
        this.rootView = rootView;
        this.championship = championship;
        this.leagueHome = leagueHome;
        this.teamHome = teamHome;
        this.teamHomeFrame = teamHomeFrame;
        this.teamHomeName = teamHomeName;
        this.markDamageHome = teamHomeFeedn;
        this.markHome = newPointsHome;
        this.positionHome = positionHome;
        this.cupContent = cupContent;
        this.teamScored = teamScored;
        this.teamTaken = teamTaken;
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated against viewGroup for layout params but not attached. viewGroup may be null,
        // and then the card's own layout_ attributes are not applied.
        View inflate = layoutInflater.inflate(R.layout.detail_card, viewGroup, false);
        // missingId is set before each lookup, so whichever lookup returns null leaves it holding
        // that id, and every failed if falls through to the single throw. For example, if
        // detail_card_name is absent, missingId is detail_card_name when the throw runs.
        int missingId = R.id.detail_card_photo_frame_back;
        // This view is required to exist but is not kept in a field. The same holds for
        // detail_card_content and the scored and taken layouts.
        if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
            missingId = R.id.detail_card_price;
            TextView championship = ViewBindings.findChildViewById(inflate, missingId);
            if (championship != null) {
                missingId = R.id.detail_card_club;
                TextView leagueHome = ViewBindings.findChildViewById(inflate, missingId);
                if (leagueHome != null) {
                    missingId = R.id.detail_card_photo;
                    ImageView teamHome = ViewBindings.findChildViewById(inflate, missingId);
                    if (teamHome != null) {
                        missingId = R.id.detail_card_photo_frame;
                        ImageView teamHomeFrame = ViewBindings.findChildViewById(inflate, missingId);
                        if (teamHomeFrame != null) {
                            missingId = R.id.detail_card_name;
                            TextView teamHomeName = ViewBindings.findChildViewById(inflate, missingId);
                            if (teamHomeName != null) {
                                missingId = R.id.detail_card_mark;
                                ImageView markDamageHome = ViewBindings.findChildViewById(inflate, missingId);
                                if (markDamageHome != null) {
                                    missingId = R.id.detail_card_content;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                        missingId = R.id.detail_card_score;
                                        TextView markHome = ViewBindings.findChildViewById(inflate, missingId);
                                        if (markHome != null) {
                                            missingId = R.id.detail_card_position;
                                            TextView positionHome = ViewBindings.findChildViewById(inflate, missingId);
                                            if (positionHome != null) {
                                                missingId = R.id.score;
                                                // Found as a plain View and then wrapped by
                                                // CountTextViewBinding.bind, so its inner views are
                                                // exposed through cupContent.
                                                View findChildViewById = ViewBindings.findChildViewById(inflate, missingId);
                                                if (findChildViewById != null) {
                                                    CountTextViewBinding cupContent = CountTextViewBinding.bind(findChildViewById);
                                                    missingId = R.id.detail_card_scored_layout;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                        missingId = R.id.detail_card_scored;
                                                        ImageView teamScored = ViewBindings.findChildViewById(inflate, missingId);
                                                        if (teamScored != null) {
                                                            missingId = R.id.detail_card_taken_layout;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                missingId = R.id.detail_card_taken;
                                                                ImageView teamTaken = ViewBindings.findChildViewById(inflate, missingId);
                                                                if (teamTaken != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // cast requires the layout root to be a
                                                                    // MaterialCardView.
                                                                    return new DetailCardBinding((MaterialCardView) inflate, championship, leagueHome, teamHome, teamHomeFrame, teamHomeName, markDamageHome, markHome, positionHome, cupContent, teamScored, teamTaken);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName on the id left in missingId gives the full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
