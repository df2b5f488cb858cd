/*
 * A compound header that inflates status_header_view into itself, keeps references to its child
 * views, and switches which price, safe-value and partial-score blocks are visible according to a
 * Type. Callers pick a state with setStatus, which may also overwrite the title and value texts,
 * and fill in the numbers through the setup methods. The texts can also be set or read directly.
 * Visibility and text are handled separately, so setting a status after custom texts can replace
 * them.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import br.com.ralratro.cartolafc.R;

public class StatusHeaderView extends LinearLayoutCompat {

    private AppCompatTextView textViewStatusTitle;
    private AppCompatTextView textViewStatusValue;
    private CartoletaView cartoletaTeamPrice;
    private CartoletaView cartoletaSafeValue;
    private TextColorView textViewPartialValue;
    private LinearLayoutCompat teamPriceContent;
    private LinearLayoutCompat safeContent;
    private LinearLayoutCompat partialContent;

    public StatusHeaderView(Context context) {
        super(context);
        initialize(context);
    }

    public StatusHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public StatusHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * All three constructors share this. Inflating with this view as root attaches the layout's
     * children to it, so the lookups that follow must come after the inflate call, and each field
     * is null if the layout lacks its id.
     */
    private void initialize(Context context) {
        inflate(context, R.layout.status_header_view, this);

        teamPriceContent = findViewById(R.id.status_header_view_team_price_content);
        safeContent = findViewById(R.id.status_header_view_safe_content);
        partialContent = findViewById(R.id.status_header_view_partial_content);
        textViewStatusTitle = findViewById(R.id.status_header_view_team_status_title);
        textViewStatusValue = findViewById(R.id.status_header_view_team_status_value);
        cartoletaTeamPrice = findViewById(R.id.status_header_view_team_price_value);
        cartoletaSafeValue = findViewById(R.id.status_header_view_safe_value);
        textViewPartialValue = findViewById(R.id.status_header_view_partial_value);
    }

    /**
     * Applies texts first, then visibility. MARKET_OPEN and CLOSED_WITHOUT_TEAM leave both texts
     * as they were, so whatever an earlier call or setter put there stays shown. A null type
     * throws NullPointerException at the switch. For MARKET_CLOSED the result is team price and
     * partial score visible, with the safe value gone.
     */
    public void setStatus(Type type) {
        switch (type) {
            case MARKET_OPEN:
                showAdjacentContents();
                break;

            case MARKET_CLOSED:
                setupClosedInfo();
                changeAdjacentToPartialContent();
                break;

            case END_GAME:
                setupEndGameInfo();
                hideAdjacentContents();
                break;

            case CLOSED_WITHOUT_TEAM:
                hideAdjacentContents();
                break;

            case IN_UPDATE:
                setupInUpdateInfo();
                hideAdjacentContents();
                break;

            case UNDER_MAINTENANCE:
                setupUnderMaintenanceInfo();
                hideAdjacentContents();
                break;
        }
    }

    private void setupClosedInfo() {
        textViewStatusTitle.setText(R.string.status_header_primary);
        textViewStatusValue.setText(R.string.closed);
    }

    private void setupEndGameInfo() {
        textViewStatusTitle.setText(R.string.status_header_end_game_title);
        textViewStatusValue.setText(R.string.status_header_end_game_description);
    }

    private void setupInUpdateInfo() {
        textViewStatusTitle.setText(R.string.status_header_secondary);
        textViewStatusValue.setText(R.string.status_header_in_update_title);
    }

    private void setupUnderMaintenanceInfo() {
        textViewStatusTitle.setText(R.string.status_header_secondary);
        textViewStatusValue.setText(R.string.status_header_under_maintenance_title);
    }

    /**
     * Shows the partial score in place of the safe value, while the team price stays visible.
     */
    private void changeAdjacentToPartialContent() {
        safeContent.setVisibility(GONE);
        teamPriceContent.setVisibility(VISIBLE);
        partialContent.setVisibility(VISIBLE);
    }

    private void showAdjacentContents() {
        teamPriceContent.setVisibility(VISIBLE);
        safeContent.setVisibility(VISIBLE);
        partialContent.setVisibility(GONE);
    }

    private void hideAdjacentContents() {
        teamPriceContent.setVisibility(GONE);
        safeContent.setVisibility(GONE);
        partialContent.setVisibility(GONE);
    }

    /**
     * Sets the title directly. A later setStatus call with any type other than MARKET_OPEN or
     * CLOSED_WITHOUT_TEAM overwrites it.
     */
    public void setupMarketStatusTitle(String labelRes) {
        textViewStatusTitle.setText(labelRes);
    }

    public String getMarketStatusTitle() {
        return textViewStatusTitle.getText().toString();
    }

    public void setupMarketStatusValue(String statusValue) {
        textViewStatusValue.setText(statusValue);
    }

    public String getMarketStatusValue() {
        return textViewStatusValue.getText().toString();
    }

    public void setupMarketStatusValue(@StringRes int statusValueRes) {
        textViewStatusValue.setText(statusValueRes);
    }

    public void setupTeamPrice(double teamPrice) {
        cartoletaTeamPrice.setupValue(teamPrice);
    }

    public void setupSafeValue(double safeValue) {
        cartoletaSafeValue.setupValue(safeValue);
    }

    /**
     * Formats with two decimals and an English decimal point, and TextColorView colors it by sign;
     * for 7.5 the text is "7.50 pts".
     */
    public void setupPartialValue(double partialValue) {
        textViewPartialValue.setValue(partialValue, "%.2f pts");
    }

    /**
     * Returns 0 instead of throwing when the safe-value view was not found in the layout.
     */
    public double getSafeValue() {
        return cartoletaSafeValue != null ? cartoletaSafeValue.getValue() : 0;
    }

    /**
     * Each status carries a fixed numeric code exposed by getId; setStatus switches on the
     * constant itself, not on the code.
     */
    public enum Type {
        MARKET_OPEN(1010),
        MARKET_CLOSED(2020),
        END_GAME(3030),
        CLOSED_WITHOUT_TEAM(4040),
        IN_UPDATE(5050),
        UNDER_MAINTENANCE(6060);

        private int id;

        Type(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

}
