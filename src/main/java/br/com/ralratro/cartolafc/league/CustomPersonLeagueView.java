/*
 * A row that shows a league's member counts as text and up to five member photos. Callers set
 * photoUrls, confirmedCount and totalCount and then call updateContent. That method derives the
 * invited count, builds one combined plural string, and resets and loads the avatar images. The
 * constructor inflates the layout and finds the five avatars and the count text first, so
 * updateContent depends on it having run.
 */
package br.com.ralratro.cartolafc.league;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.view.ConfrontationAnimator;

import br.com.ralratro.cartolafc.R;

import compat.ContextColors;

import app.ui.widget.GlideImageLoader;

import java.util.ArrayList;

public class CustomPersonLeagueView extends LinearLayoutCompat {
    /**
     * Only the first five entries are shown. When the list is null or empty, updateContent leaves
     * the avatar images as they were and updates only the text.
     */
    public ArrayList<String> photoUrls;
    public int confirmedCount;
    /**
     * Zero here forces the invited count to zero.
     */
    public int totalCount;
    /**
     * One placeholder instance is shared by all five avatars, shown while photos load and in slots
     * beyond the list size.
     */
    public final Drawable placeholderDrawable = ContextColors.getDrawable(getContext(), R.drawable.ic_avatar);
    public final AppCompatImageView avatar1;
    public final AppCompatImageView avatar2;
    public final AppCompatImageView avatar3;
    public final AppCompatImageView avatar4;
    public final AppCompatImageView avatar5;
    public final AppCompatTextView countText;

    public CustomPersonLeagueView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /* Shows the member counts and loads up to five member photos. */
    public final void updateContent() {
        int invitedCount;
        String text;
        // Example: a total of 10 with 7 confirmed gives 3 invited, and a total of 0 gives 0
        // invited whatever the confirmed count.
        if (this.totalCount != 0) {
            invitedCount = this.totalCount - this.confirmedCount;
        } else {
            invitedCount = 0;
        }
        // With confirmed members, the confirmed and invited plural strings are joined with nothing
        // between them, for example the text for 7 confirmed followed by the text for 3 invited.
        // With none confirmed, only the invited string is shown.
        if (this.confirmedCount > 0) {
            Resources resources = getResources();
            int confirmedRes = R.plurals.league_confirmed_members;
            int confirmed = this.confirmedCount;
            text = resources.getQuantityString(confirmedRes, confirmed, Integer.valueOf(confirmed)) + getResources().getQuantityString(R.plurals.league_invited_members, invitedCount, Integer.valueOf(invitedCount));
        } else {
            text = getResources().getQuantityString(R.plurals.league_invited_members, invitedCount, Integer.valueOf(invitedCount));
        }
        ConfrontationAnimator.setFormattedText(this.countText, text);
        ArrayList<String> urls = this.photoUrls;
        // Every avatar is reset to the placeholder before loading, so slots filled by a longer
        // earlier list do not keep their old photos.
        if (urls != null && !urls.isEmpty()) {
            Drawable drawable = this.placeholderDrawable;
            this.avatar1.setImageDrawable(drawable);
            this.avatar2.setImageDrawable(drawable);
            this.avatar3.setImageDrawable(drawable);
            this.avatar4.setImageDrawable(drawable);
            this.avatar5.setImageDrawable(drawable);
            // The size picks how many slots to fill. Size 3 loads avatars 1 to 3 and leaves 4 and
            // 5 on the placeholder, while the default case covers five or more and ignores entries
            // past index 4.
            switch (this.photoUrls.size()) {
                case 1:
                    GlideImageLoader.loadImage(this.photoUrls.get(0), drawable, this.avatar1, true, false, true, false);
                    return;
                case 2:
                    GlideImageLoader.loadImage(this.photoUrls.get(0), drawable, this.avatar1, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(1), drawable, this.avatar2, true, false, true, false);
                    return;
                case 3:
                    GlideImageLoader.loadImage(this.photoUrls.get(0), drawable, this.avatar1, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(1), drawable, this.avatar2, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(2), drawable, this.avatar3, true, false, true, false);
                    return;
                case 4:
                    GlideImageLoader.loadImage(this.photoUrls.get(0), drawable, this.avatar1, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(1), drawable, this.avatar2, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(2), drawable, this.avatar3, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(3), drawable, this.avatar4, true, false, true, false);
                    return;
                default:
                    GlideImageLoader.loadImage(this.photoUrls.get(0), drawable, this.avatar1, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(1), drawable, this.avatar2, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(2), drawable, this.avatar3, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(3), drawable, this.avatar4, true, false, true, false);
                    GlideImageLoader.loadImage(this.photoUrls.get(4), drawable, this.avatar5, true, false, true, false);
                    return;
            }
        }
    }

    public CustomPersonLeagueView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        // Inflating with attachToRoot true adds the layout's children to this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_person_league_view, this, true);
        this.avatar1 = (AppCompatImageView) findViewById(R.id.person_league_avatar1);
        this.avatar2 = (AppCompatImageView) findViewById(R.id.person_league_avatar2);
        this.avatar3 = (AppCompatImageView) findViewById(R.id.person_league_avatar3);
        this.avatar4 = (AppCompatImageView) findViewById(R.id.person_league_avatar4);
        this.avatar5 = (AppCompatImageView) findViewById(R.id.person_league_avatar5);
        this.countText = (AppCompatTextView) findViewById(R.id.person_league_count_text);
        if (this.photoUrls != null) {
            updateContent();
        }
    }
}
