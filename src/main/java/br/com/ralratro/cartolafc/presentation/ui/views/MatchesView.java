/*
 * Renders one football match row: team shields, abbreviations, scores, league positions, a date
 * line, two recent-results strips, an invalid-match label and an optional transmission link.
 * Callers set values through the chained setters, each of which stores a field and returns this,
 * and then call build(). build() pushes every stored value into the child views and applies the
 * display type's visibility rules last. The child view fields and drawableShield are filled in by
 * the MatchesView_ subclass, so build() needs that binding to have happened first. cleanUp() pairs
 * with the two image loads that build() starts.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.TransmissionVO;

import com.selvoro.cartolafc.common.ImageLoader;
import kotlin.text.StringsKt;

public class MatchesView extends LinearLayoutCompat {

    /**
     * These are distinct display modes that build() switches on; both the XML attribute read in
     * the constructor and the type() setter are expected to supply one of them.
     */
    public static final int ONLY_POSITION = 1111;
    public static final int ONLY_SCORE = 2222;
    public static final int COMPARE_CLUBS = 3333;
    public static final int NONE = 4444;

    @IntDef({ONLY_POSITION, ONLY_SCORE, COMPARE_CLUBS, NONE})
    public @interface Type {
    }

    /**
     * Child views are assigned by MatchesView_.onViewChanged after the layout is inflated and stay
     * null until then, so build() must not run before inflation.
     */
    AppCompatTextView textViewHouseScore;
    AppCompatTextView textViewVisitingScore;
    AppCompatTextView textViewDate;
    AppCompatTextView textViewHousePosition;
    AppCompatTextView textViewVisitingPosition;
    AppCompatTextView textViewHouseAbbreviation;
    AppCompatTextView textViewVisitingAbbreviation;
    AppCompatTextView appCompatTextViewMatchInvalid;

    AppCompatImageView imageViewHouseShield;
    AppCompatImageView imageViewVisitingShield;

    CustomMatchesView matchesResultHouse;
    CustomMatchesView matchesResultVisiting;
    AppCompatTextView textViewExternalUrl;

    /**
     * The same drawable is passed to both ImageLoader.downloadImage calls in build(); MatchesView_
     * loads it during construction.
     */
    Drawable drawableShield;

    /**
     * This holds 0 when neither the XML attribute nor type() has set it; 0 matches no constant, so
     * build() takes the switch's default branch.
     */
    @Type
    int type;
    int housePosition;
    int visitingPosition;
    String houseShieldImagePath;
    String visitingShieldImagePath;
    /**
     * It starts true, so the invalid-match label stays GONE unless valid(false) is called.
     */
    boolean valid = true;

    String date;
    String local;
    String hour;
    TransmissionVO transmissionVO;
    String[] principalResults;
    String[] visitingResults;
    String houseAbbreviation;
    String visitingAbbreviation;
    /**
     * The score is boxed so that null can mean no score; build() then hides the score view instead
     * of showing a number.
     */
    Integer houseScore;
    Integer visitingScore;

    public MatchesView(Context context) {
        this(context, null);
    }

    public MatchesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only views inflated from XML carry attrs. When present, the first attribute of the
     * MatchesView styleable sets the display mode, with NONE as the fallback, and the TypedArray
     * is recycled straight away because it is a pooled object.
     */
    public MatchesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MatchesView, 0, 0);
            //noinspection WrongConstant
            type = typedArray.getInt(0, MatchesView.NONE);
            typedArray.recycle();
        }
    }

    /**
     * The three parts count only together: build() shows the date line just when none of them is
     * null.
     */
    public MatchesView matchDate(String date, String local, String hour) {
        this.date = date;
        this.local = local;
        this.hour = hour;
        return this;
    }

    /**
     * The varargs array is stored as given and handed to matchesResultHouse.fillMatchesValue in
     * build(); leaving it null skips that call, and the strip keeps whatever it showed before.
     */
    public MatchesView principalResults(String... principalResults) {
        this.principalResults = principalResults;
        return this;
    }

    public MatchesView visitingResults(String... visitingResults) {
        this.visitingResults = visitingResults;
        return this;
    }

    public MatchesView houseAbbreviation(String houseAbbreviation) {
        this.houseAbbreviation = houseAbbreviation;
        return this;
    }

    public MatchesView visitingAbbreviation(String visitingAbbreviation) {
        this.visitingAbbreviation = visitingAbbreviation;
        return this;
    }

    public MatchesView houseScore(Integer houseScore) {
        this.houseScore = houseScore;
        return this;
    }

    public MatchesView visitingScore(Integer visitingScore) {
        this.visitingScore = visitingScore;
        return this;
    }

    public MatchesView housePosition(int housePosition) {
        this.housePosition = housePosition;
        return this;
    }

    public MatchesView visitingPosition(int visitingPosition) {
        this.visitingPosition = visitingPosition;
        return this;
    }

    public MatchesView houseShieldImage(String houseShieldImagePath) {
        this.houseShieldImagePath = houseShieldImagePath;
        return this;
    }

    public MatchesView visitingShieldImage(String visitingShieldImagePath) {
        this.visitingShieldImagePath = visitingShieldImagePath;
        return this;
    }

    public MatchesView type(@Type int type) {
        this.type = type;
        return this;
    }

    public MatchesView valid(boolean valid) {
        this.valid = valid;
        return this;
    }

    public MatchesView link(TransmissionVO transmissionVO) {
        this.transmissionVO = transmissionVO;
        return this;
    }

    /**
     * Every stored value is applied first, and then the type handler overrides visibility, so the
     * switch must stay last. For example, COMPARE_CLUBS hides the transmission link even when a
     * usable TransmissionVO was set. Calling build() again after changing values re-renders the
     * same views.
     */
    public void build() {

        if (date != null && local != null && hour != null) {
            // Kotlin's StringsKt.capitalize upper-cases the first letter of the date before it is
            // formatted, and ViewsUtils.htmlText renders the result as HTML.
            String text = getContext().getString(R.string.custom_view_matches_text_view_date, StringsKt.capitalize(date), local, hour);
            ViewsUtils.htmlText(text, textViewDate);
            textViewDate.setVisibility(View.VISIBLE);
        } else {
            textViewDate.setVisibility(View.GONE);
        }

        // The link shows only when a TransmissionVO exists and its URL and message are both
        // non-null and non-empty; only the message is displayed.
        if (transmissionVO == null || transmissionVO.getUrl() == null || transmissionVO.getMessage() == null ||
                transmissionVO.getUrl().isEmpty() || transmissionVO.getMessage().isEmpty()) {
            textViewExternalUrl.setVisibility(View.GONE);
        } else {
            textViewExternalUrl.setText(transmissionVO.getMessage());
            textViewExternalUrl.setVisibility(View.VISIBLE);
        }

        if (principalResults != null) {
            matchesResultHouse.fillMatchesValue(principalResults);
        }

        if (visitingResults != null) {
            matchesResultVisiting.fillMatchesValue(visitingResults);
        }

        // The text is set whatever the type is; the type handler decides later whether it is
        // visible.
        textViewHouseAbbreviation.setText(TextUtils.validText(getContext(), houseAbbreviation));
        textViewVisitingAbbreviation.setText(TextUtils.validText(getContext(), visitingAbbreviation));

        // Converting to String first means a score of 0 still shows, because 0 becomes "0", which
        // is non-empty; only a null score takes the else branch.
        String houseScoreString = houseScore != null ? String.valueOf(houseScore) : null;
        String visitingScoreString = visitingScore != null ? String.valueOf(visitingScore) : null;
        if (houseScoreString != null && !houseScoreString.isEmpty()) {
            textViewHouseScore.setVisibility(View.VISIBLE);
            textViewHouseScore.setText(houseScoreString);
        } else {
            // INVISIBLE keeps the slot's layout space, unlike GONE, and the default text replaces
            // any score left over from an earlier build().
            textViewHouseScore.setVisibility(View.INVISIBLE);
            textViewHouseScore.setText(R.string.custom_view_matches_default_score);
        }
        if (visitingScoreString != null && !visitingScoreString.isEmpty()) {
            textViewVisitingScore.setVisibility(View.VISIBLE);
            textViewVisitingScore.setText(visitingScoreString);
        } else {
            textViewVisitingScore.setVisibility(View.INVISIBLE);
            textViewVisitingScore.setText(R.string.custom_view_matches_default_score);
        }

        appCompatTextViewMatchInvalid.setVisibility(valid ? View.GONE : View.VISIBLE);

        // Positions are formatted even when the type handler hides them later: a position of 3
        // fills the ranking string's argument with 3, and an unset position is 0.
        textViewHousePosition.setText(getContext().getString(R.string.custom_view_matches_text_view_ranking, housePosition));
        textViewVisitingPosition.setText(getContext().getString(R.string.custom_view_matches_text_view_ranking, visitingPosition));

        // Both sides receive the same drawableShield; cleanUp() hands these same two image views
        // to ImageLoader.cancelDownload.
        ImageLoader.downloadImage(visitingShieldImagePath, drawableShield, imageViewVisitingShield);
        ImageLoader.downloadImage(houseShieldImagePath, drawableShield, imageViewHouseShield);

        switch (type) {
            case ONLY_POSITION:
                manageTypeOnlyPosition();
                break;
            case ONLY_SCORE:
                manageTypeOnlyScore();
                break;
            case COMPARE_CLUBS:
                manageTypeCompareClubs();
                break;
            case NONE:
                manageTypeNone();
                break;
            // Any other value, including the 0 left when type was never set, keeps the visibility
            // chosen by the code above.
            default:
                break;
        }
    }

    /**
     * Results strips and positions are shown while scores and abbreviations are hidden; unlike
     * NONE, the positions go through setupValueVisibility instead of being hidden outright.
     */
    private void manageTypeOnlyPosition() {
        matchesResultHouse.setVisibility(View.VISIBLE);
        matchesResultVisiting.setVisibility(View.VISIBLE);
        textViewHouseScore.setVisibility(View.INVISIBLE);
        textViewVisitingScore.setVisibility(View.INVISIBLE);
        textViewHouseAbbreviation.setVisibility(View.GONE);
        textViewVisitingAbbreviation.setVisibility(View.GONE);
        setupValueVisibility(textViewHousePosition, housePosition);
        setupValueVisibility(textViewVisitingPosition, visitingPosition);
    }

    /**
     * The score views are left as build() set them, so a non-null score shows here while positions
     * and abbreviations are hidden.
     */
    private void manageTypeOnlyScore() {
        matchesResultHouse.setVisibility(View.VISIBLE);
        matchesResultVisiting.setVisibility(View.VISIBLE);
        textViewHousePosition.setVisibility(View.GONE);
        textViewVisitingPosition.setVisibility(View.GONE);
        textViewHouseAbbreviation.setVisibility(View.GONE);
        textViewVisitingAbbreviation.setVisibility(View.GONE);
    }

    /**
     * Scores are left as build() set them; abbreviations are shown, and positions, results strips
     * and the transmission link are hidden.
     */
    private void manageTypeCompareClubs() {
        textViewHouseAbbreviation.setVisibility(View.VISIBLE);
        textViewVisitingAbbreviation.setVisibility(View.VISIBLE);
        textViewHousePosition.setVisibility(View.GONE);
        textViewVisitingPosition.setVisibility(View.GONE);
        matchesResultHouse.setVisibility(View.GONE);
        matchesResultVisiting.setVisibility(View.GONE);
        textViewExternalUrl.setVisibility(View.GONE);
    }

    /**
     * Only the results strips stay visible among the type-controlled views; scores are hidden even
     * when they were set.
     */
    private void manageTypeNone() {
        matchesResultHouse.setVisibility(View.VISIBLE);
        matchesResultVisiting.setVisibility(View.VISIBLE);
        textViewHouseScore.setVisibility(View.INVISIBLE);
        textViewVisitingScore.setVisibility(View.INVISIBLE);
        textViewHousePosition.setVisibility(View.GONE);
        textViewVisitingPosition.setVisibility(View.GONE);
        textViewHouseAbbreviation.setVisibility(View.GONE);
        textViewVisitingAbbreviation.setVisibility(View.GONE);
    }

    /**
     * The view becomes VISIBLE for a non-null value and INVISIBLE otherwise, so it keeps its space
     * either way.
     */
    private void setupValueVisibility(View view, Integer value) {
        view.setVisibility(value != null ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Both shield image views go to ImageLoader.cancelDownload, matching the two downloadImage
     * calls in build().
     */
    public void cleanUp(){
        ImageLoader.cancelDownload(imageViewVisitingShield);
        ImageLoader.cancelDownload(imageViewHouseShield);
    }

}
