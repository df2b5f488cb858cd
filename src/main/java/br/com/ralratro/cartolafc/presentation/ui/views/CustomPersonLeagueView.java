/*
 * Shows a league's participant summary: a pluralised count of friends and remaining teams, plus up
 * to five member pictures. Callers set the pictures and counts through chained setters and then
 * call build, which writes the text into the participants view and hands each picture URL to
 * ImageLoader for its slot. The child views and the placeholder drawable are assigned by
 * CustomPersonLeagueView_, so build may only run after that subclass has bound them. Once binding
 * finishes, afterViews runs build automatically, but only if pictures were already supplied.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ViewsUtils;

import com.selvoro.cartolafc.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CustomPersonLeagueView extends LinearLayoutCompat {

    /**
     * Picture slots filled in list order: index 0 goes to PersonOne, and so on up to index 4 in
     * PersonFive.
     */
    AppCompatImageView appCompatImageViewPersonOne;
    AppCompatImageView appCompatImageViewPersonTwo;
    AppCompatImageView appCompatImageViewPersonThree;
    AppCompatImageView appCompatImageViewPersonFour;
    AppCompatImageView appCompatImageViewPersonFive;
    AppCompatTextView appCompatTextViewParticipants;
    /**
     * Placeholder put into every slot before loading and passed to ImageLoader with each URL; the
     * subclass constructor sets it, so it exists before any build.
     */
    Drawable drawableAthleteRounded;

    int totalFriends;
    int totalTeam;
    /**
     * Its ArrayList type lets CustomPersonLeagueView_ store it directly with
     * Bundle.putStringArrayList.
     */
    ArrayList<String> picturesList;

    public CustomPersonLeagueView(Context context) {
        this(context, null);
    }

    public CustomPersonLeagueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPersonLeagueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs once the child views are bound; while picturesList is still null it skips build, so an
     * unconfigured view keeps its layout defaults.
     */
    void afterViews() {
        if (picturesList != null) {
            build();
        }
    }

    public CustomPersonLeagueView photo(List<String> photos) {
        // The cast requires callers to pass an ArrayList or null; any other List implementation
        // throws ClassCastException here.
        picturesList = (ArrayList<String>) photos;
        return this;
    }

    public CustomPersonLeagueView totalFriends(final int totalFriends) {
        this.totalFriends = totalFriends;
        return this;
    }

    public CustomPersonLeagueView totalTeam(final int totalTeam) {
        this.totalTeam = totalTeam;
        return this;
    }

    /**
     * Every child view field must be non-null by now. Calling it again after changing values
     * rewrites the text and reloads the slots.
     */
    public void build() {

        int totalTeamLeft = 0;
        // With a zero team total the remaining count stays 0 instead of becoming -totalFriends;
        // e.g. totalTeam 10 and totalFriends 3 give 7, while totalTeam 0 with 3 friends gives 0.
        if (totalTeam != 0) {
            totalTeamLeft = totalTeam - totalFriends;
        }

        String text;
        // With friends present, the friends phrase is followed directly by the teams phrase, with
        // no separator added here; with zero or negative friends only the teams phrase appears.
        // Each plural uses its count both to pick the quantity form and as the format argument.
        if (totalFriends > 0) {
            text = getResources().getQuantityString(R.plurals.custom_view_person_league_plurals_friends,
                    totalFriends, totalFriends) + getResources().getQuantityString(R.plurals.custom_view_person_league_plurals_teams,
                    totalTeamLeft, totalTeamLeft);
        } else {
            text = getResources().getQuantityString(R.plurals.custom_view_person_league_plurals_teams,
                    totalTeamLeft, totalTeamLeft);
        }
        ViewsUtils.htmlText(text, appCompatTextViewParticipants);

        // A null or empty list leaves pictures from any earlier build untouched, while the text
        // above is still updated.
        if (picturesList != null && !picturesList.isEmpty()) {
            // Resetting all five slots first makes slots beyond the current list size show the
            // placeholder rather than a picture from a previous build.
            resetPersonPictures();

            // Each case fills exactly as many slots as there are URLs; e.g. size 3 fills One to
            // Three and leaves Four and Five on the placeholder.
            switch (picturesList.size()) {
                case 1:
                    ImageLoader.downloadImage(picturesList.get(0),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonOne);
                    break;
                case 2:
                    ImageLoader.downloadImage(picturesList.get(0),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonOne);
                    ImageLoader.downloadImage(picturesList.get(1),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonTwo);
                    break;
                case 3:
                    ImageLoader.downloadImage(picturesList.get(0),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonOne);
                    ImageLoader.downloadImage(picturesList.get(1),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonTwo);
                    ImageLoader.downloadImage(picturesList.get(2),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonThree);
                    break;
                case 4:
                    ImageLoader.downloadImage(picturesList.get(0),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonOne);
                    ImageLoader.downloadImage(picturesList.get(1),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonTwo);
                    ImageLoader.downloadImage(picturesList.get(2),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonThree);
                    ImageLoader.downloadImage(picturesList.get(3),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonFour);
                    break;
                // Five or more URLs fill all five slots; URLs from index 5 onward are not shown.
                default:
                    ImageLoader.downloadImage(picturesList.get(0),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonOne);
                    ImageLoader.downloadImage(picturesList.get(1),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonTwo);
                    ImageLoader.downloadImage(picturesList.get(2),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonThree);
                    ImageLoader.downloadImage(picturesList.get(3),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonFour);
                    ImageLoader.downloadImage(picturesList.get(4),
                            drawableAthleteRounded,
                            ImageLoader.circleTransform(),
                            appCompatImageViewPersonFive);
                    break;
            }
        }
    }

    public int getTotalFriends() {
        return totalFriends;
    }

    public int getTotalTeam() {
        return totalTeam;
    }

    private void resetPersonPictures() {
        appCompatImageViewPersonOne.setImageDrawable(drawableAthleteRounded);
        appCompatImageViewPersonTwo.setImageDrawable(drawableAthleteRounded);
        appCompatImageViewPersonThree.setImageDrawable(drawableAthleteRounded);
        appCompatImageViewPersonFour.setImageDrawable(drawableAthleteRounded);
        appCompatImageViewPersonFive.setImageDrawable(drawableAthleteRounded);
    }
}
