/*
 * Gathers the views of a match result card, one group for each team plus shared match details, so
 * code can fill them without repeated lookups. The caller finds each view and passes it in. The
 * binding only stores these references and exposes the root.
 */
package view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvoro.cartolafc.matches.matches.view.match.result.ResultsLayout;

import binding.BindingRoot;

public final class MatchResultBinding implements BindingRoot {

    /**
     * Results strip for the away side, paired with homeResults for the home side.
     */
    @NonNull
    public final ResultsLayout awayResults;

    @NonNull
    public final AppCompatImageView awayScoreIcon;

    @NonNull
    public final AppCompatTextView awayScoreText;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Extra text and icon pair, kept apart from both team groups.
     */
    @NonNull
    public final AppCompatImageView extraIcon;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final AppCompatTextView homeNameText;

    @NonNull
    public final ResultsLayout homeResults;

    @NonNull
    public final AppCompatImageView homeScoreIcon;

    @NonNull
    public final AppCompatTextView homeScoreText;

    @NonNull
    public final AppCompatTextView nameTextAway;

    /**
     * The root is a plain View, so the outer layout type of the card is not fixed here.
     */
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView venueText;

    /**
     * Parameter order differs from field order: the home group comes first, then the away group,
     * with awayResults near the end. Callers must pass the views in exactly this order, because
     * many share a type and a swapped pair still compiles.
     */
    public MatchResultBinding(@NonNull View root, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView homeNameText, @NonNull ResultsLayout homeResults, @NonNull AppCompatTextView homeScoreText, @NonNull AppCompatImageView homeScoreIcon, @NonNull AppCompatTextView nameTextAway, @NonNull AppCompatImageView awayScoreIcon, @NonNull AppCompatTextView awayScoreText, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView venueText, @NonNull ResultsLayout awayResults, @NonNull AppCompatTextView extraText, @NonNull AppCompatImageView extraIcon) {
        this.root = root;
        this.dateText = dateText;
        this.homeNameText = homeNameText;
        this.homeResults = homeResults;
        this.homeScoreText = homeScoreText;
        this.homeScoreIcon = homeScoreIcon;
        this.nameTextAway = nameTextAway;
        this.awayScoreIcon = awayScoreIcon;
        this.awayScoreText = awayScoreText;
        this.statusText = statusText;
        this.venueText = venueText;
        this.awayResults = awayResults;
        this.extraText = extraText;
        this.extraIcon = extraIcon;
    }

    @Override // binding.BindingRoot
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
