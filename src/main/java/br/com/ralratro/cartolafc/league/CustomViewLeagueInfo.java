/*
 * A ConstraintLayout card for one league that inflates the league info layout, caches its child
 * views and four drawables, and holds league state that callers assign. The constructor sets the
 * defaults (type 2020, status 1010, invite status 1111, actions enabled), lets an XML attribute
 * override the type, and only then inflates. Based on leagueStatus, onClick turns a leave-button
 * tap into a leave confirmation, a participate call or an invite request through the knockout
 * activity's presenter. setupInviteStatus switches the invite views for an invite status.
 */
package br.com.ralratro.cartolafc.league;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.ResourceIds;
import br.com.ralratro.cartolafc.league.knockout.LorveMexActivity;
import br.com.ralratro.cartolafc.league.knockout.LorveMexCancelAction;
import br.com.ralratro.cartolafc.league.knockout.LorveMexPresenterImpl;
import br.com.ralratro.cartolafc.league.knockout.LeaveLorveMexAction;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import compat.ContextColors;

import androidx.core.content.ContextCompat;

import knockout.LorveMexDialog;

import app.ui.sections.ClickHandler;

public class CustomViewLeagueInfo extends ConstraintLayout implements View.OnClickListener {
    public String shareUrl;
    public String leagueSlug;
    public String ownerName;
    public String inviterName;
    public String createdAt;
    public String leagueName;
    public String dateText;
    public String statusText;
    public int statusFlags;
    public int ownerTeamId;
    /**
     * Null makes the leave button do nothing. Otherwise this object is also the activity whose
     * presenter and slug are used.
     */
    public LeagueInfoListener actionListener;
    /**
     * These three colors and the four drawables below are resolved once in the constructor from
     * the view's context.
     */
    public final int blackColor;
    public final int whiteColor;
    public final int accentColor;
    public boolean isExpanded = false;
    /**
     * Starts at 2020. When attributes are given, index 0 of ResourceIds.leagueInfoAttrs overrides
     * it, again falling back to 2020.
     */
    public int leagueType;

    /**
     * Starts at 1010, so a leave tap before any status is assigned opens the leave confirmation.
     */
    @LeagueVO.Status
    public int leagueStatus;

    /**
     * Starts at 1111, the status for which setupInviteStatus only hides the divider.
     */
    @LeagueVO.InviteStatus
    public int inviteStatus;
    /**
     * Read only inside setupInviteStatus, so a change reaches the join and decline buttons at the
     * next call.
     */
    public boolean actionsEnabled;
    public boolean showMembers;
    public boolean showInvites;
    public final ClickHandler clickListener;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView detailText1;
    public final AppCompatTextView detailText2;
    public final AppCompatTextView detailText3;
    public final AppCompatTextView detailText4;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView footerText1;
    public final AppCompatTextView footerText2;
    public final AppCompatImageView withoutCaptainIcon;
    public final AppCompatTextView withoutCaptainLabel;
    public final CustomButton leaveButton;
    public final CustomButton inviteButton;
    public final CustomButton acceptButton;
    public final CustomButton declineButton;
    public final CustomButton joinButton;
    public final View dividerView;
    /**
     * A ConstraintLayout Group, so one visibility call toggles all of its referenced views at
     * once.
     */
    public final Group inviteGroup;
    /**
     * The CustomPersonLeagueView row of member counts and photos inside this card.
     */
    public final CustomPersonLeagueView membersView;
    public final LinearLayout container;
    public final Drawable defaultShieldDrawable;
    public final Drawable lockDrawable;
    public final Drawable avatarDrawable;
    public final Drawable crownDrawable;

    /**
     * onClick casts any listener to LorveMexActivity, so an implementer of another type
     * fails there.
     */
    public interface LeagueInfoListener {
    }

    public CustomViewLeagueInfo(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /* The leave button acts on the league according to its status. */
    @Override
    public final void onClick(@NonNull View view) {
        // Taps on any other view routed here are ignored.
        if (view.getId() == R.id.viewleagueinfo_action_leave) {
            LeagueInfoListener leagueInfoListener = this.actionListener;
            if (leagueInfoListener != null) {
                int status = this.leagueStatus;
                // Status 1010 asks for confirmation before leaving, 2020 participates
                // and 3030 requests an invite. Any other status does nothing.
                if (status != 1010) {
                    if (status != 2020) {
                        if (status == 3030) {
                            // The presenter's view is cast to LorveMexActivity as well. The
                            // loading dialog is shown before the request, which receives the
                            // activity's slug and 10065.
                            LorveMexActivity lorveMexActivity = (LorveMexActivity) leagueInfoListener;
                            LorveMexPresenterImpl presenter = lorveMexActivity.getPresenter();
                            String slug = lorveMexActivity.getSlug();
                            ((LorveMexActivity) presenter.getView()).showLoadingDialog();
                            presenter.getLeagueService().requestInvite(slug, 10065);
                        }
                    } else {
                        // Same sequence as the invite request, but calling participate with 10064.
                        LorveMexActivity lorveMexActivity = (LorveMexActivity) leagueInfoListener;
                        LorveMexPresenterImpl presenter = lorveMexActivity.getPresenter();
                        String slug = lorveMexActivity.getSlug();
                        ((LorveMexActivity) presenter.getView()).showLoadingDialog();
                        presenter.getLeagueService().participate(slug, 10064);
                    }
                } else {
                    LorveMexActivity lorveMexActivity = (LorveMexActivity) leagueInfoListener;
                    LeagueDetailsVO leagueDetailsVO = lorveMexActivity.getLeagueDetails();
                    // Without league details or their LeagueVO the tap is silently ignored, since
                    // the dialog needs the league name.
                    if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
                        String name = lorveMexActivity.getLeagueDetails().getLeagueVO().getName();
                        // The Portuguese question embeds the league name. Confirming runs
                        // LeaveLorveMexAction on the activity, and dismissing runs
                        // LorveMexCancelAction with 0.
                        LorveMexDialog lorveMexDialog = new LorveMexDialog(lorveMexActivity);
                        lorveMexDialog.binding.text.setText("Tem certeza que voc\u00ea quer deixar a liga " + name + "?");
                        lorveMexDialog.confirmCallback = new LeaveLorveMexAction(lorveMexActivity);
                        lorveMexDialog.dismissCallback = new LorveMexCancelAction(lorveMexActivity, 0);
                        // show runs only after both callbacks are set, so either button already
                        // has its action.
                        lorveMexDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE. Status 1111 only hides the divider and leaves every
     * other view as a prior call set it. 2222 shows the invite group and the playing texts and
     * hides accept. 3333 hides the invite group, shows accept and names the inviter. Any other
     * value changes no visibility.
     */
    public void setupInviteStatus(@LeagueVO.InviteStatus int inviteStatus) {
        if (inviteStatus != 1111) {
            if (inviteStatus != 2222) {
                if (inviteStatus == 3333) {
                    this.inviteGroup.setVisibility(8);
                    this.primaryText.setVisibility(0);
                    this.secondaryText.setVisibility(0);
                    this.acceptButton.setVisibility(0);
                    this.dividerView.setVisibility(0);
                    // inviterName must be assigned before this call, since it is read here.
                    this.secondaryText.setText(getContext().getString(R.string.leaguedetail_inviter_title, this.inviterName));
                    this.primaryText.setText(R.string.leagueinfo_invitation_title);
                }
            } else {
                this.inviteGroup.setVisibility(0);
                this.primaryText.setVisibility(0);
                this.secondaryText.setVisibility(0);
                this.acceptButton.setVisibility(8);
                this.dividerView.setVisibility(0);
                this.primaryText.setText(R.string.leaguedetail_playing_title);
                this.secondaryText.setText(R.string.leaguedetail_playing_subtitle);
            }
        } else {
            this.dividerView.setVisibility(8);
        }
        // Runs for every status, including unknown ones, copying actionsEnabled to the join and
        // decline buttons.
        this.joinButton.setEnabled(this.actionsEnabled);
        this.declineButton.setEnabled(this.actionsEnabled);
    }

    public CustomViewLeagueInfo(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        // Defaults are set first. Only leagueType can then change from XML, and the other fields
        // keep these values until callers assign them.
        this.leagueType = 2020;
        this.leagueStatus = 1010;
        this.inviteStatus = 1111;
        this.actionsEnabled = true;
        this.showMembers = true;
        this.showInvites = true;
        this.blackColor = ContextColors.getColor(getContext(), android.R.color.black);
        this.whiteColor = ContextColors.getColor(getContext(), android.R.color.white);
        this.accentColor = ContextColors.getColor(getContext(), R.color.colorAccent);
        this.clickListener = new ClickHandler(this, 0);
        if (attributeSet != null) {
            // The typed array is recycled right after the read, as TypedArray requires, so it must
            // not be read again.
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, ResourceIds.leagueInfoAttrs, 0, 0);
            this.leagueType = array.getInt(0, 2020);
            array.recycle();
        }
        // Inflation attaches the children to this view, so every findViewById below must run after
        // it; a lookup moved above this line would return null.
        LayoutInflater.from(getContext()).inflate(R.layout.league_view_info, this, true);
        this.logoImage = (AppCompatImageView) findViewById(R.id.viewleagueinfo_logo_image);
        this.primaryText = (AppCompatTextView) findViewById(R.id.viewleagueinfo_primary_text);
        this.secondaryText = (AppCompatTextView) findViewById(R.id.viewleagueinfo_secondary_text);
        this.firstIcon = (AppCompatImageView) findViewById(R.id.viewleagueinfo_icon_1);
        this.secondIcon = (AppCompatImageView) findViewById(R.id.viewleagueinfo_icon_2);
        this.thirdIcon = (AppCompatImageView) findViewById(R.id.viewleagueinfo_icon_3);
        this.titleText = (AppCompatTextView) findViewById(R.id.viewleagueinfo_title_text);
        this.detailText1 = (AppCompatTextView) findViewById(R.id.viewleagueinfo_details_1);
        this.detailText2 = (AppCompatTextView) findViewById(R.id.viewleagueinfo_details_2);
        this.detailText3 = (AppCompatTextView) findViewById(R.id.viewleagueinfo_details_3);
        this.detailText4 = (AppCompatTextView) findViewById(R.id.viewleagueinfo_details_4);
        this.badgeImage = (AppCompatImageView) findViewById(R.id.viewleagueinfo_badge_image);
        this.badgeText = (AppCompatTextView) findViewById(R.id.viewleagueinfo_badge_text);
        this.footerText1 = (AppCompatTextView) findViewById(R.id.viewleagueinfo_footer_1);
        this.footerText2 = (AppCompatTextView) findViewById(R.id.viewleagueinfo_footer_2);
        this.withoutCaptainIcon = (AppCompatImageView) findViewById(R.id.viewleagueinfo_without_captain_icon);
        this.withoutCaptainLabel = (AppCompatTextView) findViewById(R.id.viewleagueinfo_without_captain_label);
        this.leaveButton = (CustomButton) findViewById(R.id.viewleagueinfo_action_leave);
        this.inviteButton = (CustomButton) findViewById(R.id.viewleagueinfo_action_copy);
        this.acceptButton = (CustomButton) findViewById(R.id.viewleagueinfo_action_accept);
        this.declineButton = (CustomButton) findViewById(R.id.viewleagueinfo_action_decline);
        this.joinButton = (CustomButton) findViewById(R.id.viewleagueinfo_action_join);
        this.dividerView = findViewById(R.id.viewleagueinfo_divider_1);
        this.inviteGroup = (Group) findViewById(R.id.viewleagueinfo_group_invites);
        this.membersView = (CustomPersonLeagueView) findViewById(R.id.viewleagueinfo_view_members);
        this.container = (LinearLayout) findViewById(R.id.viewleagueinfo_container_badge);
        this.defaultShieldDrawable = ContextCompat.getDrawable(getContext(), R.drawable.default_shield);
        this.lockDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_lock);
        this.avatarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_avatar);
        this.crownDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_crown_gw);
    }
}
