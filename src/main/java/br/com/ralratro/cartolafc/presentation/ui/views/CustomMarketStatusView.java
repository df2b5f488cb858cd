/*
 * Header panel that shows team price, safe value, partial score and a market status line, with
 * visibility and an accessibility content description that depend on the market status. Callers
 * set values through the chained market, timeStamp, partial, teamPrice and safe methods and then
 * call build. onFinishInflate also runs build once outside the layout editor. build needs the
 * child view fields to be bound already and reads every stored field, so the setters should all
 * come before it. For the open status, the timestamp becomes a day count from today, which chooses
 * between a clock time and a number of days.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.AnimationUtils;
import br.com.ralratro.cartolafc.common.DateTime;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public class CustomMarketStatusView extends LinearLayoutCompat {

    AppCompatTextView textViewTeamPrice;

    AppCompatTextView textViewSafeValue;

    CustomTextColorView textViewPartialValue;

    AppCompatTextView textViewStatusValue;

    AppCompatTextView textViewStatusTitle;

    View teamPriceContent;

    View safeContent;

    View partialContent;

    double teamPrice;

    double safeValue;

    /**
     * Boxed so that null can mean no partial value, which build shows as a placeholder instead of
     * a number.
     */
    Double partialValue;

    int marketStatus;

    /**
     * Epoch seconds, boxed so that null can mean no timestamp; with null, the open status leaves
     * the status texts unchanged.
     */
    Long timeStamp;

    boolean hasAthlete;

    DateTime dateTime;

    public CustomMarketStatusView(final Context context) {
        super(context, null);
    }

    public CustomMarketStatusView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMarketStatusView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            build();
        }
    }

    public CustomMarketStatusView market(final int marketStatus, final boolean hasAthlete) {
        this.marketStatus = marketStatus;
        this.hasAthlete = hasAthlete;
        return this;
    }

    public CustomMarketStatusView timeStamp(final Long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public CustomMarketStatusView partial(final Double partialValue) {
        this.partialValue = partialValue;
        return this;
    }

    public CustomMarketStatusView teamPrice(final double teamValue) {
        this.teamPrice = teamValue;
        return this;
    }

    public CustomMarketStatusView safe(final double safeValue) {
        this.safeValue = safeValue;
        return this;
    }

    /**
     * Overwrites texts, visibility and content description on every call. A status with no case,
     * such as 0, updates only the price, safe and partial values.
     */
    public void build() {
        AnimationUtils.animateTextValue(textViewTeamPrice, teamPrice);
        AnimationUtils.animateTextValue(textViewSafeValue, safeValue);

        if (partialValue != null) {
            textViewPartialValue.setValue(partialValue, getContext().getString(R.string.partial_value));
        } else {
            textViewPartialValue.setDefaultValue(R.string.empty_traces);
        }

        switch (marketStatus) {
            // open
            case 1:
                teamPriceContent.setVisibility(View.VISIBLE);
                safeContent.setVisibility(View.VISIBLE);
                partialContent.setVisibility(View.GONE);

                // Without a timestamp the open branch only sets visibility and leaves title, value
                // and content description as they were.
                if (timeStamp != null) {
                    // Day count from today to the timestamp's date: 0 for later today, 2 for two
                    // days ahead, negative for a past date.
                    final Long dayOfMonth = recoverDaysBetween(timeStamp);
                    // Price part of the description; both branches below append it after the
                    // market part.
                    final String priceContentDescripition = getContext().getString(R.string.
                            custom_view_market_status_content_description_team_value, teamPrice, safeValue);

                    // Compares the unboxed count. On the same day the value shows the hour as
                    // HH:mm in the system time zone rather than a day count.
                    if (dayOfMonth == 0) {
                        final String hour = Instant.ofEpochSecond(timeStamp).atZone(ZoneId.systemDefault()).
                                format(DateTimeFormatter.ofPattern("HH:mm"));
                        final String marketDescription = getContext().getResources().
                                getString(R.string.custom_view_market_status_content_description_market_close_at, hour);
                        textViewStatusTitle.setText(getContext().getString(R.string.market_open_today));
                        textViewStatusValue.setText(getContext().getString(R.string.today_at, hour));
                        setContentDescription(marketDescription + priceContentDescripition);
                    } else {
                        textViewStatusTitle.setText(getContext().getString(R.string.market_open_default));
                        // The day count selects the plural form and fills in the number, so 1 day
                        // and 3 days can use different strings.
                        textViewStatusValue.setText(getContext().getResources().
                                getQuantityString(R.plurals.custom_view_market_status_plurals_day, dayOfMonth.intValue(),
                                        dayOfMonth));
                        final String marketDescription = getContext().getResources().
                                getQuantityString(R.plurals.custom_view_market_status_content_description_market_open,
                                        dayOfMonth.intValue(), dayOfMonth);
                        setContentDescription(marketDescription + priceContentDescripition);
                    }
                }
                break;
            // closed
            case 2:
                textViewStatusTitle.setText(R.string.custom_view_market_status_text_view_market);
                textViewStatusValue.setText(R.string.closed);
                // When the market is closed the safe value is always hidden, while partial and
                // team price appear only if hasAthlete is true. The description adds the team part
                // under the same condition.
                safeContent.setVisibility(View.GONE);
                partialContent.setVisibility(hasAthlete ? View.VISIBLE : View.GONE);
                teamPriceContent.setVisibility(hasAthlete ? View.VISIBLE : View.GONE);
                final String marketDescription = getContext().getString(R.string.
                        custom_view_market_status_content_description_market_closed);
                final String teamDescription;
                // The team description includes the partial score when one is set, and otherwise
                // only the price.
                if (partialValue != null) {
                    teamDescription = getContext().getString(R.string.
                            custom_view_market_status_content_description_team_partial, teamPrice, partialValue);

                } else {
                    teamDescription = getContext().getString(R.string.
                            custom_view_market_status_content_description_team_without_partial, teamPrice);
                }
                setContentDescription(hasAthlete ? marketDescription + teamDescription : marketDescription);
                break;
            // update
            case 3:
                textViewStatusTitle.setText(R.string.custom_view_market_status_text_view_market_in);
                textViewStatusValue.setText(R.string.custom_view_market_status_text_view_update);
                // Update, maintenance and end of season all hide the three value blocks and show
                // only the status texts.
                teamPriceContent.setVisibility(View.GONE);
                safeContent.setVisibility(View.GONE);
                partialContent.setVisibility(View.GONE);
                setContentDescription(getContext().getString(R.string.
                        custom_view_market_status_content_description_market_update));
                break;
            // maintenance
            case 4:
            // Statuses 4 and 5 share the maintenance branch.
            case 5:
                textViewStatusTitle.setText(R.string.custom_view_market_status_text_view_market_in);
                textViewStatusValue.setText(R.string.custom_view_market_status_text_view_maintenance);
                teamPriceContent.setVisibility(View.GONE);
                safeContent.setVisibility(View.GONE);
                partialContent.setVisibility(View.GONE);
                setContentDescription(getContext().getString(R.string.
                        custom_view_market_status_content_description_market_maintenance));
                break;
            // end of season
            case 6:
                textViewStatusTitle.setText(R.string.custom_view_market_status_text_view_end_of);
                textViewStatusValue.setText(R.string.custom_view_market_status_text_view_season);
                teamPriceContent.setVisibility(View.GONE);
                safeContent.setVisibility(View.GONE);
                partialContent.setVisibility(View.GONE);
                setContentDescription(getContext().getString(R.string.
                        custom_view_market_status_content_description_market_end_game));
                break;
        }
    }

    private long recoverDaysBetween(final long timeStamp) {
        // Both ends use the system default zone, since LocalDate.now uses it too, so the result
        // counts whole calendar days. It is positive when the timestamp's date falls after today.
        return ChronoUnit.DAYS.between(LocalDate.now(),
                Instant.ofEpochSecond(timeStamp).
                        atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
