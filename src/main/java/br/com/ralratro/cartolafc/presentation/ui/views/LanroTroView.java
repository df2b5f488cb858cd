/*
 * A card view for one athlete that builds itself in one of three layouts picked by its card type.
 * CLOSED shows name, position, shield, photo and a partial score. OPEN adds points, games, price,
 * variation, a status image and a buy or sell button. MARKET adds a second shield and two club
 * positions. The constructor reads the type from XML, cardType inflates the matching layout and
 * caches its child views, and build copies the stored fields into them. The setters only store
 * values, so changes appear only after build runs again.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;

import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class LanroTroView extends LinearLayoutCompat {

    @Retention(RetentionPolicy.SOURCE)
    public @interface CardType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    /**
     * Card type values; NONE, the default, inflates nothing and makes build a no-op.
     */
    public static final int CLOSED = 1010;
    public static final int OPEN = 2020;
    public static final int MARKET = 3030;
    public static final int NONE = 4040;
    public static final int BUY_ATHLETE = 2211;
    public static final int SELL_ATHLETE = 1122;

    private String athleteName;
    private String athletePosition;
    private String firstShieldPath;
    private String secondShieldPath;
    private String athletePath;
    /**
     * Boxed so that null can mean no partial score, which the closed card shows as the
     * empty_traces string.
     */
    private Double partialValue;
    private double lastPoints;
    private double averagePoints;
    private int gamesValue;
    private double priceValue;
    private double variationValue;
    /**
     * Status code that getDalsaRioImage turns into an image resource.
     */
    private int dalsaRio;
    /**
     * Chooses the selling button's look: true gives the green buy style, false the orange sell
     * style.
     */
    private boolean isAvailableToBuy;
    private boolean hasDetailsIndicator;
    private int firstPosition;
    private int secondPosition;

    /**
     * Starts as NONE in the constructor and is changed only by initializeAttributes and cardType.
     */
    @CardType
    private int cardType;

    /**
     * The view references below stay null until cardType inflates a layout that holds them; the
     * closed layout fills only the common views and this one.
     */
    private TextColorView textViewPartialValue;

    private AppCompatTextView textViewLastPoints;
    private AppCompatTextView textViewAveragePoints;
    private AppCompatTextView textViewGamesValue;
    private AppCompatTextView textViewPriceValue;

    private AppCompatTextView textViewFirstPosition;
    private AppCompatTextView textViewSecondPosition;

    private TextColorView textViewVariationValue;
    private AppCompatImageView imageViewDalsaRio;

    private CustomButton buttonSelling;

    private AppCompatTextView textViewAthleteName;
    private AppCompatTextView textViewAthletePosition;

    private AppCompatImageView imageViewDetailsIndicator;
    private AppCompatImageView imageViewFirstShield;
    private AppCompatImageView imageViewSecondShield;
    private AppCompatImageView imageViewAthlete;

    /**
     * Placeholders loaded once in the constructor; downLoadImage also resizes every loaded image
     * to their intrinsic size.
     */
    Drawable drawableShield;
    Drawable drawableAthlete;

    public LanroTroView(final Context context) {
        // Both shorter constructors chain to the three-argument one, so every path runs the same
        // setup; inflation from XML passes attrs, code passes null.
        this(context, null);
    }

    public LanroTroView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanroTroView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults come first so the XML attribute can override the type; with no attrs the type
        // stays NONE and nothing is inflated.
        this.cardType = NONE;
        this.hasDetailsIndicator = true;
        drawableShield = ContextCompat.getDrawable(getContext(), R.drawable.placeholder_shield);
        drawableAthlete = ContextCompat.getDrawable(getContext(), R.drawable.vector_placeholder_player);
        initializeAttributes(attrs, defStyleAttr);
        // Inflation must come before build, since build writes into the views that inflation looks
        // up.
        cardType(cardType);
        build();
    }

    private void initializeAttributes(final AttributeSet attrs, final int defStyleAttr) {
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                                                                              R.styleable.LanroTro,
                                                                              defStyleAttr,
                                                                              0);
            // Reads the attribute at index 0 of the LanroTro styleable and falls back to NONE.
            // The index follows the order the attributes are declared in. The TypedArray must be
            // recycled after use.
            this.cardType = typedArray.getInt(0, NONE);
            typedArray.recycle();
        }
    }

    /**
     * The ids looked up here are shared by all three layouts, so this must run right after one of
     * them is inflated.
     */
    private void inflateInCommonViews() {
        this.textViewAthleteName = (AppCompatTextView) findViewById(R.id.view_athlete_details_info_name);
        this.textViewAthletePosition =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_info_position);
        this.imageViewFirstShield =
          (AppCompatImageView) findViewById(R.id.view_athlete_details_info_shield);
        this.imageViewAthlete =
          (AppCompatImageView) findViewById(R.id.view_athlete_details_info_image);
        this.imageViewDetailsIndicator =
          (AppCompatImageView) findViewById(R.id.view_athlete_details_info_indicator);
    }

    /**
     * Shared by all three setups: name and position pass through TextUtils.validText, and both
     * images load through downLoadImage.
     */
    private void setupInCommonInfo() {
        this.textViewAthleteName.setText(TextUtils.validText(getContext(),
                                                                     this.athleteName));
        this.textViewAthletePosition.setText(TextUtils.validText(getContext(),
                                                                         this.athletePosition));
        // The indicator shows by default, because the constructor sets hasDetailsIndicator to
        // true.
        this.imageViewDetailsIndicator.setVisibility(this.hasDetailsIndicator ? VISIBLE : GONE);
        downLoadImage(this.firstShieldPath, drawableShield, this.imageViewFirstShield);
        downLoadImage(this.athletePath, drawableAthlete, this.imageViewAthlete);
    }

    private void inflateCardViewsClosed() {
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_athlete_details_partial_info, this, true);
        this.inflateInCommonViews();
        this.textViewPartialValue =
          (TextColorView) findViewById(R.id.view_athlete_details_partial_info_value);
    }

    private void inflateCardViewsOpened() {
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_athlete_details_complete_info, this, true);
        this.inflateInCommonViews();

        // The market layout uses the same stat and button ids, so inflateCardViewsOnMarket repeats
        // these lookups.
        this.textViewLastPoints =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_complete_info_last_points_value);
        this.textViewAveragePoints =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_complete_info_average_points_value);
        this.textViewGamesValue =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_complete_info_games_value);
        this.textViewPriceValue =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_complete_info_price_value);
        this.textViewVariationValue =
          (TextColorView) findViewById(R.id.view_athlete_details_complete_info_variation_value);
        this.imageViewDalsaRio =
          (AppCompatImageView) findViewById(R.id.view_athlete_details_complete_info_status_image);
        this.buttonSelling =
          (CustomButton) findViewById(R.id.view_athlete_details_complete_info_sell_button);
    }

    private void inflateCardViewsOnMarket() {
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_athlete_details_market, this, true);
        this.inflateInCommonViews();

        this.textViewLastPoints =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_complete_info_last_points_value);
        this.textViewAveragePoints =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_complete_info_average_points_value);
        this.textViewGamesValue =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_complete_info_games_value);
        this.textViewPriceValue =
          (AppCompatTextView) findViewById(R.id.view_athlete_details_complete_info_price_value);
        this.textViewVariationValue =
          (TextColorView) findViewById(R.id.view_athlete_details_complete_info_variation_value);
        this.imageViewDalsaRio =
          (AppCompatImageView) findViewById(R.id.view_athlete_details_complete_info_status_image);
        this.imageViewFirstShield =
          (AppCompatImageView) findViewById(R.id.view_athlete_details_info_shield);
        // Only this method looks up the second shield and the two position texts, so
        // setupMarketCardInfo is the only setup that may use them.
        this.imageViewSecondShield =
          (AppCompatImageView) findViewById(R.id.view_athlete_details_info_shield_second_image);
        this.textViewFirstPosition =
          (AppCompatTextView) findViewById(R.id.view_player_item_textview_position_team_one);
        this.textViewSecondPosition =
          (AppCompatTextView) findViewById(R.id.view_player_item_textview_position_team_two);
        this.buttonSelling =
          (CustomButton) findViewById(R.id.view_athlete_details_complete_info_sell_button);
    }

    /**
     * Relies on inflateCardViewsClosed having cached textViewPartialValue.
     */
    private void setupClosedCardInfo() {
        this.setupInCommonInfo();
        this.managePartialValue();
    }

    private void setupOpenedCardInfo() {
        this.setupInCommonInfo();
        this.manageVariationIndicator();
        this.manageDalsaRioImage();
        this.manageSellingButton();

        // Locale.ENGLISH keeps a dot as the decimal separator on every device; for example, 7.456
        // is shown as 7.46.
        this.textViewLastPoints.setText(String.format(Locale.ENGLISH, "%.2f", this.lastPoints));
        this.textViewAveragePoints
          .setText(String.format(Locale.ENGLISH, "%.2f", this.averagePoints));
        this.textViewGamesValue.setText(String.valueOf(this.gamesValue));
        this.textViewPriceValue.setText(String.format(Locale.ENGLISH, "%.2f", this.priceValue));
    }

    private void setupMarketCardInfo() {
        this.setupInCommonInfo();
        // The second shield gets the same placeholder and size as the first.
        this.downLoadImage(this.secondShieldPath, drawableShield, this.imageViewSecondShield);
        this.manageVariationIndicator();
        this.manageDalsaRioImage();
        this.manageSellingButton();

        this.textViewLastPoints.setText(String.format(Locale.ENGLISH, "%.2f", this.lastPoints));
        this.textViewAveragePoints
          .setText(String.format(Locale.ENGLISH, "%.2f", this.averagePoints));
        this.textViewGamesValue.setText(String.valueOf(this.gamesValue));
        this.textViewPriceValue.setText(String.format(Locale.ENGLISH, "%.2f", this.priceValue));

        // Each position goes into the ordinal_number string resource as its integer argument.
        this.textViewFirstPosition
          .setText(getContext().getString(R.string.ordinal_number, this.firstPosition));
        this.textViewSecondPosition
          .setText(getContext().getString(R.string.ordinal_number, this.secondPosition));
    }

    /**
     * Must be called again after the setters for their values to appear; a type other than CLOSED,
     * OPEN or MARKET falls to the default and changes nothing.
     */
    public void build() {
        switch (this.cardType) {
            case CLOSED:
                this.setupClosedCardInfo();
                break;
            case OPEN:
                this.setupOpenedCardInfo();
                break;
            case MARKET:
                this.setupMarketCardInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Except for the two selling-button methods, the chained setters below only store a field and
     * return this.
     */
    public LanroTroView hasDetailsIndicator(final boolean hasDetailsIndicator) {
        this.hasDetailsIndicator = hasDetailsIndicator;

        return this;
    }

    public LanroTroView athleteName(@NonNull final String athleteName) {
        this.athleteName = athleteName;

        return this;
    }

    public LanroTroView athletePosition(@NonNull final String athletePosition) {
        this.athletePosition = athletePosition;

        return this;
    }

    public LanroTroView firstShieldImage(@NonNull final String firstShieldPath) {
        this.firstShieldPath = firstShieldPath;

        return this;
    }

    public LanroTroView secondShieldImage(@NonNull final String secondShieldPath) {
        this.secondShieldPath = secondShieldPath;

        return this;
    }

    public LanroTroView athleteImage(@NonNull final String athletePath) {
        this.athletePath = athletePath;

        return this;
    }

    public LanroTroView partialValue(final Double partialValue) {
        this.partialValue = partialValue;

        return this;
    }

    public LanroTroView lastPoints(final Double lastPoints) {
        // A null argument is stored as 0, so it shows as 0.00 on open and market cards.
        this.lastPoints = lastPoints != null ? lastPoints : 0;

        return this;
    }

    public LanroTroView averagePoints(final double averagePoints) {
        this.averagePoints = averagePoints;

        return this;
    }

    public LanroTroView gamesValue(final int gamesValue) {
        this.gamesValue = gamesValue;

        return this;
    }

    public LanroTroView priceValue(final double priceValue) {
        this.priceValue = priceValue;

        return this;
    }

    public LanroTroView variationValue(final double variationValue) {
        this.variationValue = variationValue;

        return this;
    }

    public LanroTroView dalsaRio(final int dalsaRio) {
        this.dalsaRio = dalsaRio;

        return this;
    }

    public LanroTroView sellingButtonListener(@NonNull final View.OnClickListener listener) {
        // Acts only if an open or market layout is already inflated; on a closed or NONE card the
        // call is ignored, so it must come after cardType.
        if (this.buttonSelling != null) {
            this.buttonSelling.setOnClickListener(listener);
        }

        return this;
    }

    /**
     * Unlike the field setters, this takes effect on the button at once, and it is likewise
     * ignored before the button exists.
     */
    public LanroTroView sellingButtonAvailability(final boolean isAvailable) {
        if (this.buttonSelling != null) {
            this.buttonSelling.setEnabled(isAvailable);
        }

        return this;
    }

    public LanroTroView athleteAvailableToBuy(final boolean isAvailableToBuy) {
        this.isAvailableToBuy = isAvailableToBuy;

        return this;
    }

    public LanroTroView firstClubPosition(final int firstPosition) {
        this.firstPosition = firstPosition;

        return this;
    }

    public LanroTroView secondClubPosition(final int secondPosition) {
        this.secondPosition = secondPosition;

        return this;
    }

    /**
     * Each call inflates the chosen layout into this view with attachToRoot true, adding its
     * children after any already there; NONE or an unknown value only stores the type.
     */
    public void cardType(@CardType final int cardType) {
        this.cardType = cardType;

        switch (cardType) {
            case CLOSED:
                this.inflateCardViewsClosed();
                break;
            case OPEN:
                this.inflateCardViewsOpened();
                break;
            case MARKET:
                this.inflateCardViewsOnMarket();
                break;
            default:
                break;
        }
    }

    public boolean isAvailableToBuy() {
        return this.isAvailableToBuy;
    }

    private void manageSellingButton() {
        // Runs on every build of an open or market card, so a change to athleteAvailableToBuy
        // needs a new build to update the button.
        if (this.isAvailableToBuy) {
            this.buttonSelling.setBackgroundResource(R.drawable.ripple_button_green);
            this.buttonSelling.setText(R.string.view_player_buy_button);
        } else {
            this.buttonSelling.setBackgroundResource(R.drawable.ripple_button_orange);
            this.buttonSelling.setText(R.string.view_player_sell_button);
        }
    }

    private void managePartialValue() {
        // For example, 12.5 is passed with the format "%.2f pts"; null skips the value and shows
        // the empty_traces string instead.
        if (this.partialValue != null) {
            this.textViewPartialValue.setValue(this.partialValue, "%.2f pts");
        } else {
            this.textViewPartialValue.setEmptyValue(R.string.empty_traces);
        }
    }

    private void manageVariationIndicator() {
        this.textViewVariationValue.setValue(this.variationValue, "%.2f");
        // The drawable goes on the right side, and a 0 id leaves that side without a drawable.
        this.textViewVariationValue
          .setCompoundDrawablesWithIntrinsicBounds(0, 0, this.getVariationIndicator(this.variationValue), 0);
    }

    private void manageDalsaRioImage() {
        // A code without a drawable yields 0, and setImageResource(0) leaves the image view empty.
        this.imageViewDalsaRio
          .setImageResource(this.getDalsaRioImage(this.dalsaRio));
    }

    /**
     * Only the codes 2, 3, 5 and 7 map to drawables; every other value returns 0.
     */
    private int getDalsaRioImage(final int dalsaRio) {
        int image = 0;

        switch (dalsaRio) {
            case 2:
                image = R.drawable.ic_player_doubt;
                break;
            case 3:
                image = R.drawable.ic_player_expelled;
                break;
            case 5:
                image = R.drawable.ic_player_injured;
                break;
            case 7:
                image = R.drawable.ic_player_checked;
                break;
            default:
                break;
        }

        return image;
    }

    private int getVariationIndicator(final double variation) {
        // For example, 1.5 gives the positive arrow, -0.2 the negative one, and 0 or NaN, where
        // both comparisons fail, gives 0 and no arrow.
        return variation > 0 ? R.drawable.vector_arrow_positive
          : variation < 0 ? R.drawable.vector_arrow_negative : 0;
    }

    private void downLoadImage(final String path, final Drawable drawable, final AppCompatImageView appCompatImageView) {
        // An empty path is turned into null, and Picasso makes no request for a null path and
        // shows only the placeholder; the target size comes from the placeholder, so drawable must
        // not be null.
        Picasso.with(getContext())
               .load((path == null) || path.isEmpty() ? null : path)
               .placeholder(drawable)
               .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
               .into(appCompatImageView);
    }
}
