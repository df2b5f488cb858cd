/*
 * Header that reacts to a league invite status code by showing either nothing, an accept and deny
 * pair, or a single deny button. Construction inflates view_invite_header, finds the buttons and
 * texts, and starts in the no-invites state, which hides the whole header. setupStatus with a
 * listener stores it and then applies the code. Each button carries a Tag, so one onClick routes
 * every click to the listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public class InviteHeaderView extends RelativeLayout implements View.OnClickListener {

    private CustomButton denySingleButton;
    private CustomButton denyButton;
    private CustomButton acceptButton;
    private AppCompatTextView textViewTitle;
    private AppCompatTextView textViewDescription;
    private OnActionListener listener;

    public InviteHeaderView(Context context) {
        super(context);
        initialize(context);
    }

    public InviteHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public InviteHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        inflate(context, R.layout.view_invite_header, this);

        denySingleButton = findViewById(R.id.view_knockout_invite_header_custom_button_single_deny);
        denyButton = findViewById(R.id.view_knockout_invite_header_custom_button_deny);
        acceptButton = findViewById(R.id.view_knockout_invite_header_custom_button_accept);
        textViewTitle = findViewById(R.id.view_invite_header_title);
        textViewDescription = findViewById(R.id.view_invite_header_description);

        // The tags let the single onClick below tell the three buttons apart without comparing
        // view references.
        denySingleButton.setTag(Tag.SINGLE_DENY);
        denyButton.setTag(Tag.DENY);
        acceptButton.setTag(Tag.ACCEPT);

        denySingleButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);

        // Starts hidden, since the no-invites code hides the buttons and the header itself, until
        // a caller sets another status.
        setupStatus(1111);
    }

    /**
     * The listener is stored before the status is applied. A null listener makes onClick ignore
     * every click.
     */
    public void setupStatus(int leagueStatus, OnActionListener listener) {
        this.listener = listener;
        setupStatus(leagueStatus);
    }

    // 1111: no invites, 2222: valid invite, 3333: invalid invite
    public void setupStatus(int leagueStatus) {
        // Any code other than the three cases changes nothing, so the header keeps its previous
        // buttons, texts and visibility.
        switch (leagueStatus) {
            case 1111:
                setupNoInvites();
                break;
            case 2222:
                setupValidInvite();
                break;
            case 3333:
                setupInvalidInvite();
                break;
        }
    }

    /**
     * Formats rounds into the too-late description. setupInvalidInvite sets only the title, so for
     * an invalid invite the description is whatever this method or an earlier valid status last
     * wrote.
     */
    public void setupInvalidInviteDescription(String rounds) {
        textViewDescription.setText(getContext().getString(R.string.custom_view_league_info_text_view_too_late_description, rounds));
    }

    private void setupNoInvites() {
        denySingleButton.setVisibility(GONE);
        denyButton.setVisibility(GONE);
        acceptButton.setVisibility(GONE);
        setVisibility(GONE);
    }

    private void setupInvalidInvite() {
        denySingleButton.setVisibility(VISIBLE);
        denyButton.setVisibility(GONE);
        acceptButton.setVisibility(GONE);
        // Only the title changes here; the description text is left untouched.
        textViewTitle.setText(R.string.custom_view_league_info_text_view_too_late_title);
        setVisibility(VISIBLE);
    }

    private void setupValidInvite() {
        denySingleButton.setVisibility(GONE);
        denyButton.setVisibility(VISIBLE);
        acceptButton.setVisibility(VISIBLE);
        textViewTitle.setText(R.string.invite_header_title);
        textViewDescription.setText(R.string.invite_header_description);
        setVisibility(VISIBLE);
    }

    //region Actions
    /**
     * Use this method to disable all available actions
     */
    public void disableActions() {
        // Only disables the buttons and leaves their visibility as is. A later setupStatus changes
        // visibility but does not enable them again.
        denySingleButton.setEnabled(false);
        denyButton.setEnabled(false);
        acceptButton.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // Clicks on views without a Tag, or clicks that arrive before a listener is set, are
        // dropped.
        if (view.getTag() instanceof Tag && listener != null) {
            Tag tag = (Tag) view.getTag();
            switch (tag) {
                // Both deny buttons report through onDenyInvite, and the view argument shows which
                // one was pressed.
                case SINGLE_DENY:
                case DENY:
                    listener.onDenyInvite(view);
                    break;
                case ACCEPT:
                    listener.onAcceptInvite(view);
                    break;
            }
        }
    }
    // endregion

    enum Tag {
        SINGLE_DENY(3333),
        DENY(4444),
        ACCEPT(5555);
        private int value;

        Tag(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The codes setupStatus takes.
     */
    public interface Status {
        /**
         * Holds the same three codes that setupStatus switches on.
         */
        int NO_INVITES = 1111;
        int VALID_INVITE = 2222;
        int INVALID_INVITE = 3333;
    }

    public interface OnActionListener {
        void onDenyInvite(View view);

        void onAcceptInvite(View view);
    }
}
