/*
 * Shows up to five colored markers for a sequence of match results: "v" is green, "d" is red, "e"
 * is gray, and any other value leaves its marker hidden. A direction, read from XML attributes in
 * the constructor or left as NONE, decides which end marker gets the high indicator drawable. It
 * also decides whether results fill the markers from first to fifth or from fifth to first. The
 * results and the direction are kept across state save and restore in a nested BaseSavedState
 * subclass, and the results are redrawn on restore.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ViewsUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_matches_result)
public class MatchesResultView extends LinearLayoutCompat {

    /**
     * Direction values are kept in directionIndicator and compared in setupDirection and
     * fillMatchesValue. The XML attribute must supply one of these numbers to have an effect.
     */
    private static final int NONE = 1010;
    private static final int START = 2020;
    private static final int END = 3030;

    /**
     * Result codes are matched exactly and case-sensitively in fillMatchesValue. Any other string
     * leaves its marker hidden.
     */
    private static final String VICTORY = "v";
    private static final String DRAW = "e";
    private static final String DEFEAT = "d";

    @ViewById(R.id.view_matches_result_image_view_one)
    AppCompatImageView firstImage;
    @ViewById(R.id.view_matches_result_image_view_two)
    AppCompatImageView secondImage;
    @ViewById(R.id.view_matches_result_image_view_three)
    AppCompatImageView thirdImage;
    @ViewById(R.id.view_matches_result_image_view_four)
    AppCompatImageView fourthImage;
    @ViewById(R.id.view_matches_result_image_view_five)
    AppCompatImageView fifthImage;

    /**
     * Holds the last array passed to fillMatchesValue and stays null until then. It is saved so
     * the markers can be redrawn after restore.
     */
    private String[] resultList;
    private int directionIndicator = NONE;

    public MatchesResultView(Context context) {
        this(context, null);
    }

    public MatchesResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchesResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When attributes are given, index 0 of the MatchesResultDirection styleable supplies the
        // direction, falling back to NONE. The TypedArray is recycled right after that single
        // read.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MatchesResultDirection, 0, 0);
            directionIndicator = array.getInt(0, NONE);
            array.recycle();
        }
    }

    @AfterViews
    void initialize() {
        setupDirection(directionIndicator);
    }

    /**
     * Hides all five markers first and then shows one marker per recognized result, so markers
     * from an earlier call never linger. With START the order is reversed: fillMatchesValue("v",
     * "e") makes fifthImage green and fourthImage gray, whereas with NONE or END firstImage is
     * green and secondImage gray. Entry i always goes to views[i], so more than five results would
     * index past the five-slot array. Null entries are skipped.
     */
    public void fillMatchesValue(@NonNull String... resultList) {
        this.resultList = resultList;
        ViewsUtil.setGoneViews(firstImage, secondImage, thirdImage, fourthImage, fifthImage);

        AppCompatImageView[] views;

        if (directionIndicator == START) {
            views = new AppCompatImageView[]{fifthImage, fourthImage, thirdImage, secondImage, firstImage};
        } else {
            views = new AppCompatImageView[]{firstImage, secondImage, thirdImage, fourthImage, fifthImage};
        }

        for (int i = 0; i < resultList.length; i++) {
            String string = resultList[i];

            if (string != null && views[i] != null) {
                AppCompatImageView imageView = views[i];

                switch (string) {
                    case VICTORY:
                        imageView.setColorFilter(
                                ContextCompat.getColor(
                                        getContext(), R.color.green));
                        imageView.setVisibility(VISIBLE);
                        break;
                    case DEFEAT:
                        imageView.setColorFilter(
                                ContextCompat.getColor(
                                        getContext(), R.color.red));
                        imageView.setVisibility(VISIBLE);
                        break;
                    case DRAW:
                        imageView.setColorFilter(
                                ContextCompat.getColor(
                                        getContext(), R.color.gray));
                        imageView.setVisibility(VISIBLE);
                        break;
                    default:
                        // NO-OP
                }

            }
        }

    }

    /**
     * START gives firstImage the high indicator drawable, END gives it to fifthImage, and NONE
     * keeps both normal. Any other value changes nothing, and the three middle markers are not
     * touched here.
     */
    public void setupDirection(@Direction int direction) {
        switch (direction) {
            case NONE:
                firstImage.setImageResource(R.drawable.vector_indicator_normal);
                fifthImage.setImageResource(R.drawable.vector_indicator_normal);
                break;
            case START:
                firstImage.setImageResource(R.drawable.vector_indicator_high);
                fifthImage.setImageResource(R.drawable.vector_indicator_normal);
                break;
            case END:
                firstImage.setImageResource(R.drawable.vector_indicator_normal);
                fifthImage.setImageResource(R.drawable.vector_indicator_high);
                break;
            default:
                break;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable p = super.onSaveInstanceState();
        MatchesResultState matchesResultState = new MatchesResultState(p);

        matchesResultState.setResultList(resultList);
        matchesResultState.setIndicatorDirection(directionIndicator);

        return matchesResultState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof MatchesResultState) {
            MatchesResultState s = (MatchesResultState) state;
            resultList = s.getResultList();
            directionIndicator = s.getIndicatorDirection();
            if (resultList != null) {
                fillMatchesValue(resultList);
            }
            super.onRestoreInstanceState(s);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Saved state that carries the result codes and the direction on top of the framework's own
     * view state.
     */
    private static final class MatchesResultState extends BaseSavedState {

        /**
         * Rebuilds instances from a Parcel through the Parcel constructor, as the Parcelable
         * contract requires.
         */
        public static final Creator<MatchesResultState> CREATOR =
                new Creator<MatchesResultState>() {
                    @Override
                    public MatchesResultState createFromParcel(Parcel in) {
                        return new MatchesResultState(in);
                    }

                    @Override
                    public MatchesResultState[] newArray(int size) {
                        return new MatchesResultState[size];
                    }
                };

        private String[] resultList;
        private int indicatorDirection;

        private MatchesResultState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order writeToParcel writes: framework state, then the string array,
         * then the int. createStringArray returns null for an array that was written as null.
         */
        private MatchesResultState(Parcel in) {
            super(in);
            this.resultList = in.createStringArray();
            indicatorDirection = in.readInt();
        }

        String[] getResultList() {
            return resultList;
        }

        void setResultList(String[] resultList) {
            this.resultList = resultList;
        }

        int getIndicatorDirection() {
            return indicatorDirection;
        }

        void setIndicatorDirection(int indicatorDirection) {
            this.indicatorDirection = indicatorDirection;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The super state is read first in the Parcel constructor, so it is written first.
            super.writeToParcel(out, flags);
            out.writeStringArray(resultList);
            out.writeInt(indicatorDirection);
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }
    }


    /**
     * Source-only marker for direction parameters. It is dropped at compile time and lists no
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Direction {

    }

}
