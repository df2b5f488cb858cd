/*
 * Configurable league header card that lays out the same child views three ways for knockout,
 * classic and sponsored leagues, and adds a main action button and an optional invite panel.
 * Callers chain setter methods that only store values, then call build(), which writes the title
 * and description and then applies the type layout, the button state and the invite state, in that
 * order. The type and status constants share numeric values, so the meaning of 1010, 2020 or 3030
 * depends on which field holds it. Clicks on the main button come back through onClick, which
 * picks one OnActionListener callback from the current status and the two pro flags.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DateTime;
import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.common.ImageLoader;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * The view is its own click listener: actionListener and actionInvitePeopleListener register it on
 * buttonMain and invitePeople so that onClick can translate raw clicks into OnActionListener
 * calls.
 */
public class CustomViewLeagueInfo extends ConstraintLayout implements View.OnClickListener {

    /**
     * Values accepted by the Type annotation and by the styleable attribute read in the
     * constructor; they equal the first three status codes below.
     */
    public static final int KNOCKOUT = 1010;
    public static final int CLASSIC = 2020;
    public static final int SPONSORED = 3030;

    String title;
    String description;
    String privacy;
    /**
     * Decides whether the captainless icon and label are shown, and for classic and knockout
     * leagues whether " |" is appended to privacy.
     */
    boolean isWithoutCaptain = false;
    String ownerName;
    String ownerPicturePath;
    String link;
    String backgroundPath;
    String trophyPath;
    String startDate;
    String endDate;
    DateTime dateTime;
    /**
     * Passed unchanged to customPersonLeagueView for classic and sponsored leagues; knockout
     * leagues hide that view.
     */
    ArrayList<String> photoPathList;

    /**
     * Picks which setup method manageType runs; it defaults to CLASSIC when neither the XML
     * attribute nor type() sets it.
     */
    @Type
    int type = CLASSIC;
    /**
     * Default 1111 is the setupInviteStatus case that hides the invite panel.
     */
    int inviteStatus = 1111;

    /**
     * Button states matched by manageButtonStatus and onClick; status_pending changes the button's
     * look but has no click callback.
     */
    private static final int status_participating = 1010;
    private static final int status_participate = 2020;
    private static final int status_request = 3030;
    private static final int status_pending = 4040;

    AppCompatImageView imageViewBackground;
    AppCompatImageView imageViewTrophy;
    AppCompatImageView imageViewSponsorPennon;
    AppCompatImageView imageViewOwnerLeague;
    AppCompatTextView textViewTitle;
    AppCompatTextView textViewPrivacy;
    AppCompatTextView textViewDescription;
    AppCompatTextView textViewDate;
    AppCompatTextView textViewOwnerName;
    AppCompatTextView textViewLink;
    AppCompatTextView textViewRule;
    CustomButton buttonMain;
    CustomButton invitePeople;
    Group groupOwnerUser;

    CustomPersonLeagueView customPersonLeagueView;

    Group groupAcceptDeny;
    CustomButton customButtonAccept;
    CustomButton customButtonDeny;
    CustomButton customButtonSingleDeny;

    View viewContentInvite;
    AppCompatTextView textViewInviteTitle;
    AppCompatTextView textViewInviteDescription;
    AppCompatImageView imageViewCaptainless;
    AppCompatTextView textViewCaptainless;

    @ColorInt
    int colorBlack;

    @ColorInt
    int colorWhite;

    @ColorInt
    int colorSteel;

    /**
     * Placeholders passed to ImageLoader while remote images load; afterViews must fill them
     * before build() runs.
     */
    private Drawable drawablePennon;
    private Drawable drawableTrophy;
    private Drawable drawableOwnerPicture;
    private Drawable drawablePlaceholderBackground;
    private OnActionListener listener;
    int totalTeams;
    int totalFriends;

    /**
     * Applied on every build(); the two visibility flags map true to VISIBLE and false to GONE.
     */
    boolean isActionButtonEnabled = true;
    boolean isInvitesButtonEnabled = true;
    boolean isActionButtonVisible = true;
    boolean isActionInvitePeopleButtonVisible = false;
    boolean isValidRule;
    /**
     * Boxed so that null means not set; the pro-only text and the onBecomePro callback need both
     * to be non-null and the league to be pro.
     */
    Boolean isProUser = null;
    Boolean isProLeague = null;

    /**
     * Resolves the four placeholder drawables through AppCompatResources, which also handles
     * vector drawables.
     */
    void afterViews() {
        drawablePennon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_pennon);
        drawableTrophy = AppCompatResources.getDrawable(getContext(), R.drawable.vector_cup);
        drawableOwnerPicture = AppCompatResources.getDrawable(getContext(), R.drawable.vector_athlete_rounded);
        drawablePlaceholderBackground = AppCompatResources.getDrawable(getContext(), R.drawable.vector_placeholder_league);
    }

    public CustomViewLeagueInfo(Context context) {
        this(context, null);
    }

    public CustomViewLeagueInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attributes (code-only construction) type keeps its field default.
     */
    public CustomViewLeagueInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (null != attrs) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomViewLeagueInfo, 0, 0);
            // Index 0 is the first attribute declared in R.styleable.CustomViewLeagueInfo; CLASSIC
            // is used when the XML omits it.
            type = typedArray.getInt(0, CLASSIC);
            typedArray.recycle();
        }
    }

    /**
     * Like the setters below, this only stores a value and returns this for chaining; the view
     * changes only on the next build().
     */
    public CustomViewLeagueInfo title(String title) {
        this.title = title;
        return this;
    }

    public CustomViewLeagueInfo description(String description) {
        this.description = description;
        return this;
    }

    public CustomViewLeagueInfo link(String link) {
        this.link = link;
        return this;
    }

    public CustomViewLeagueInfo privacy(String privacy) {
        this.privacy = privacy;
        return this;
    }

    public CustomViewLeagueInfo isWithoutCaptain(boolean isWithoutCaptain) {
        this.isWithoutCaptain = isWithoutCaptain;
        return this;
    }

    public CustomViewLeagueInfo ownerName(String ownerName) {
        this.ownerName = ownerName;
        return this;
    }

    public CustomViewLeagueInfo ownerPicturePath(String ownerPicturePath) {
        this.ownerPicturePath = ownerPicturePath;
        return this;
    }

    public CustomViewLeagueInfo backgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
        return this;
    }

    public CustomViewLeagueInfo trophyPath(String trophyPath) {
        this.trophyPath = trophyPath;
        return this;
    }

    /**
     * Both strings are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and only knockout leagues
     * show them; if either is null, empty traces are shown instead.
     */
    public CustomViewLeagueInfo date(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * The counts go to customPersonLeagueView together with the photos when a classic or sponsored
     * layout is built.
     */
    public CustomViewLeagueInfo leaguePersonsInfo(ArrayList<String> photoPathList, int totalFriends, int totalTeams) {
        this.photoPathList = photoPathList;
        this.totalFriends = totalFriends;
        this.totalTeams = totalTeams;
        return this;
    }

    public CustomViewLeagueInfo isValidRule(boolean isValidRule) {
        this.isValidRule = isValidRule;
        return this;
    }

    public CustomViewLeagueInfo type(@Type final int type) {
        this.type = type;
        return this;
    }

    public CustomViewLeagueInfo inviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
        return this;
    }

    public CustomViewLeagueInfo isActionButtonEnabled(boolean isActionButtonEnabled) {
        this.isActionButtonEnabled = isActionButtonEnabled;
        return this;
    }

    public CustomViewLeagueInfo isInvitesButtonEnabled(boolean isInvitesButtonEnabled) {
        this.isInvitesButtonEnabled = isInvitesButtonEnabled;
        return this;
    }

    public CustomViewLeagueInfo isActionButtonVisible(boolean isActionButtonVisible) {
        this.isActionButtonVisible = isActionButtonVisible;
        return this;
    }

    public CustomViewLeagueInfo isActionInvitePeopleButtonVisible(boolean isActionInvitePeopleButtonVisible) {
        this.isActionInvitePeopleButtonVisible = isActionInvitePeopleButtonVisible;
        return this;
    }

    /**
     * Expects one of the status_ codes; other values leave the button's look as it was and make
     * clicks do nothing.
     */
    public CustomViewLeagueInfo status(int status) {
        this.status = status;
        return this;
    }

    /**
     * Default KNOCKOUT is 1010, the same value as status_participating, so a card built without
     * status() shows the leave button.
     */
    int status = KNOCKOUT;

    /**
     * The listener is attached directly to the rule, link and three invite buttons, so their
     * clicks bypass onClick; the child views must be bound before this is called.
     */
    public CustomViewLeagueInfo standardListener(OnClickListener listener) {
        textViewRule.setOnClickListener(listener);
        textViewLink.setOnClickListener(listener);
        customButtonSingleDeny.setOnClickListener(listener);
        customButtonDeny.setOnClickListener(listener);
        customButtonAccept.setOnClickListener(listener);
        return this;
    }

    /**
     * This and actionInvitePeopleListener share one listener field, so whichever is called last
     * receives every callback.
     */
    public CustomViewLeagueInfo actionListener(OnActionListener listener) {
        this.listener = listener;
        buttonMain.setOnClickListener(this);
        return this;
    }

    public CustomViewLeagueInfo actionInvitePeopleListener(OnActionListener listener) {
        this.listener = listener;
        invitePeople.setOnClickListener(this);
        return this;
    }

    /**
     * The type layout runs before the button state because manageButtonStatus reads type for the
     * sponsored texts.
     */
    public void build() {
        textViewTitle.setText(TextUtils.validText(getContext(), title));
        textViewDescription.setText(TextUtils.validText(getContext(), description));
        manageType();
        manageButtonStatus();
        setupInviteStatus(inviteStatus);
    }

    /**
     * Background, text and text color are set only for a known status. Tag, enabled state and
     * visibility are applied afterwards in every case.
     */
    private void manageButtonStatus() {
        switch (status) {
            case status_participating:
                buttonMain.setBackgroundResource(R.drawable.ripple_white);
                buttonMain.setText(type == SPONSORED ? R.string.custom_view_league_info_button_leave_sponsor : R.string.custom_view_league_info_button_leave_league);
                buttonMain.setTextColor(colorBlack);
                break;
            case status_request:
                buttonMain.setBackgroundResource(R.drawable.ripple_green);
                buttonMain.setText(R.string.view_item_league_button_request);
                buttonMain.setTextColor(colorWhite);
                break;
            case status_participate:
                buttonMain.setBackgroundResource(R.drawable.ripple_green);
                int id = type == SPONSORED ? getSponsoredButtonMainTextId(R.string.view_item_league_search_button_league_sponsor_participate) : R.string.view_item_league_button_participate;
                buttonMain.setText(id);
                buttonMain.setTextColor(colorWhite);
                break;
            case status_pending:
                buttonMain.setBackgroundResource(R.drawable.ripple_gray);
                buttonMain.setText(R.string.view_item_league_button_pending);
                buttonMain.setTextColor(colorSteel);
                break;
        }
        // Stores the status as the button's tag so that handlers set through other paths can read
        // which action the button stands for.
        buttonMain.setTag(status);
        buttonMain.setEnabled(isActionButtonEnabled);
        buttonMain.setVisibility(isActionButtonVisible ? VISIBLE : GONE);
        invitePeople.setVisibility(isActionInvitePeopleButtonVisible ? VISIBLE : GONE);
    }

    /**
     * With a pro league and a known non-pro user it returns the become-pro text; with both flags
     * set and a pro user it returns the given id; otherwise it returns the sponsor participate
     * text. For example, isProLeague true and isProUser false gives the become-pro text, and
     * isProLeague null gives the participate text.
     */
    private int getSponsoredButtonMainTextId(int id) {
        if (isProLeague != null && isProUser != null && isProLeague) {
            id = !isProUser ? R.string.view_item_league_button_pro_league_become_pro : id;
        } else {
            id = R.string.view_item_league_search_button_league_sponsor_participate;
        }
        return id;
    }

    /**
     * Stores a non-null value; until this is called the field stays null and the pro branches stay
     * off.
     */
    public CustomViewLeagueInfo setIsProUser(boolean isProUser) {
        this.isProUser = isProUser;
        return this;
    }

    public CustomViewLeagueInfo setIsProLeague(boolean isProLeague) {
        this.isProLeague = isProLeague;
        return this;
    }

    /**
     * Public so the invite panel can be refreshed without a full build(); 2222 shows accept and
     * deny, 3333 shows only the single deny button with the too-late texts, and 1111 hides the
     * panel.
     */
    public void setupInviteStatus(int inviteStatus) {
        switch (inviteStatus) {
            case 2222:
                setupValidInvite();
                break;
            case 3333:
                setupInvalidInvite();
                break;
            case 1111:
                viewContentInvite.setVisibility(GONE);
                break;
        }
        // Runs for every code, including unknown ones, so the accept and deny buttons always
        // follow isInvitesButtonEnabled.
        customButtonAccept.setEnabled(isInvitesButtonEnabled);
        customButtonDeny.setEnabled(isInvitesButtonEnabled);
    }

    /**
     * An unknown type runs no setup, so visibilities keep their XML defaults.
     */
    private void manageType() {
        switch (type) {
            case KNOCKOUT:
                setupLorveMex();
                break;
            case CLASSIC:
                setupLordeTia();
                break;
            case SPONSORED:
                setupSponsoredLeague();
                break;
        }
    }

    private void setupValidInvite() {
        groupAcceptDeny.setVisibility(VISIBLE);
        textViewInviteTitle.setVisibility(VISIBLE);
        textViewInviteDescription.setVisibility(VISIBLE);
        customButtonSingleDeny.setVisibility(GONE);
        viewContentInvite.setVisibility(VISIBLE);
        textViewInviteTitle.setText(R.string.invite_header_title);
        textViewInviteDescription.setText(R.string.invite_header_description);
    }

    /**
     * The owner name is formatted into the description, so ownerName() should be set before the
     * invite state is applied.
     */
    private void setupInvalidInvite() {
        groupAcceptDeny.setVisibility(GONE);
        textViewInviteTitle.setVisibility(VISIBLE);
        textViewInviteDescription.setVisibility(VISIBLE);
        customButtonSingleDeny.setVisibility(VISIBLE);
        viewContentInvite.setVisibility(VISIBLE);
        textViewInviteDescription.setText(getContext().getString(R.string.custom_view_league_info_text_view_too_late_description, ownerName));
        textViewInviteTitle.setText(R.string.custom_view_league_info_text_view_too_late_title);
    }

    /**
     * Sponsored layout: pennon and person summary shown; trophy, privacy, date and owner row
     * hidden.
     */
    private void setupSponsoredLeague() {
        customPersonLeagueView.setVisibility(VISIBLE);
        imageViewSponsorPennon.setVisibility(VISIBLE);
        imageViewTrophy.setVisibility(GONE);
        textViewPrivacy.setVisibility(GONE);
        textViewDate.setVisibility(GONE);
        groupOwnerUser.setVisibility(GONE);
        if (isWithoutCaptain) {
            imageViewCaptainless.setVisibility(VISIBLE);
            textViewCaptainless.setVisibility(VISIBLE);
        } else {
            imageViewCaptainless.setVisibility(GONE);
            textViewCaptainless.setVisibility(GONE);
        }
        // The background loads with the league placeholder; the pennon loads into
        // imageViewSponsorPennon with drawablePennon as its placeholder.
        ImageLoader.downloadImage(backgroundPath, drawablePlaceholderBackground, imageViewBackground, true);
        ImageLoader.downloadImage(trophyPath, drawablePennon, null, false, false, imageViewSponsorPennon);
        // Link text is shown only when it is non-null and non-empty.
        if (link != null && !link.isEmpty()) {
            textViewLink.setVisibility(VISIBLE);
            textViewLink.setText(link);
        }
        // The rule label is only made visible here and is never hidden in this method.
        if (isValidRule) {
            textViewRule.setVisibility(View.VISIBLE);
        }
        customPersonLeagueView
                .photo(photoPathList)
                .totalFriends(totalFriends)
                .totalTeam(totalTeams)
                .build();
    }

    /**
     * Classic layout: trophy and person summary shown; pennon, link, rule, date and owner row
     * hidden; the background is a fixed drawable.
     */
    private void setupLordeTia() {
        imageViewTrophy.setVisibility(VISIBLE);
        // Visibility is chosen from privacy before the captainless suffix is appended.
        textViewPrivacy.setVisibility(privacy != null ? VISIBLE : GONE);
        if (isWithoutCaptain) {
            privacy = privacy + " |";
            imageViewCaptainless.setVisibility(VISIBLE);
            textViewCaptainless.setVisibility(VISIBLE);
        } else {
            imageViewCaptainless.setVisibility(GONE);
            textViewCaptainless.setVisibility(GONE);
        }
        customPersonLeagueView.setVisibility(VISIBLE);
        imageViewSponsorPennon.setVisibility(GONE);
        textViewLink.setVisibility(GONE);
        textViewRule.setVisibility(GONE);
        textViewDate.setVisibility(GONE);
        groupOwnerUser.setVisibility(GONE);
        imageViewBackground.setImageResource(R.drawable.vector_background_league);
        // The trophy image uses the pennon drawable as its placeholder.
        ImageLoader.downloadImage(trophyPath, drawablePennon, imageViewTrophy);
        textViewPrivacy.setText(TextUtils.validText(getContext(), privacy));
        customPersonLeagueView
                .photo(photoPathList)
                .totalFriends(totalFriends)
                .totalTeam(totalTeams)
                .build();
    }

    /**
     * Knockout layout: trophy, owner row, date and privacy shown; the person summary, pennon, link
     * and rule are hidden.
     */
    private void setupLorveMex() {
        imageViewTrophy.setVisibility(VISIBLE);
        groupOwnerUser.setVisibility(View.VISIBLE);
        textViewDate.setVisibility(View.VISIBLE);
        textViewPrivacy.setVisibility(View.VISIBLE);
        imageViewCaptainless.setVisibility(GONE);
        textViewCaptainless.setVisibility(GONE);
        imageViewSponsorPennon.setVisibility(GONE);
        textViewLink.setVisibility(GONE);
        textViewRule.setVisibility(GONE);
        if (isWithoutCaptain) {
            privacy = privacy + " |";
            imageViewCaptainless.setVisibility(VISIBLE);
            textViewCaptainless.setVisibility(VISIBLE);
        } else {
            imageViewCaptainless.setVisibility(GONE);
            textViewCaptainless.setVisibility(GONE);
        }
        customPersonLeagueView.setVisibility(GONE);
        imageViewBackground.setImageResource(R.drawable.vector_background_league);
        ImageLoader.downloadImage(trophyPath, drawableTrophy, imageViewTrophy);
        // The owner picture is cropped to a circle, with the rounded athlete drawable as
        // placeholder.
        ImageLoader.downloadImage(ownerPicturePath, drawableOwnerPicture, ImageLoader.circleTransform(), imageViewOwnerLeague);
        // The date range needs both dates; if either one is missing, empty traces are shown
        // instead.
        textViewDate.setText(startDate != null && endDate != null ? formatDurationDate(startDate, endDate) : getContext().getString(R.string.empty_traces));
        textViewOwnerName.setText(TextUtils.validText(getContext(), ownerName));
        textViewPrivacy.setText(TextUtils.validText(getContext(), privacy));
    }

    /**
     * Reformats each date from "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy" through dateTime and puts
     * both into the date_from_to string.
     */
    private String formatDurationDate(String beginDate, String endDate) {
        return getContext().getString(R.string.date_from_to, dateTime.format(beginDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"), dateTime.format(endDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
    }

    @Override
    public void onClick(View v) {
        // Only the main button's id is dispatched; the callback depends on status and is skipped
        // when no listener is set.
        switch (v.getId()) {
            case R.id.custom_view_league_info_custom_button_main:
                if (listener != null) {
                    switch (status) {
                        case status_participate:
                            // Same pro condition as getSponsoredButtonMainTextId, so a pro league
                            // with a non-pro user gets onBecomePro instead of onParticipate.
                            if (isProLeague != null && isProUser != null && isProLeague && !isProUser) {
                                listener.onBecomePro();
                            } else {
                                listener.onParticipate();
                            }
                            break;
                        case status_participating:
                            listener.onParticipating();
                            break;
                        case status_request:
                            listener.onRequest();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Source-only int enum that lets lint check values passed to type() and the type field.
     */
    @IntDef({KNOCKOUT, CLASSIC, SPONSORED})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }

    /**
     * Callbacks for the main button: participate, leave (participating), request, and become pro.
     */
    public interface OnActionListener {
        void onParticipate();

        void onParticipating();

        void onRequest();

        void onBecomePro();
    }
}
