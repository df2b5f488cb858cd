/*
 * Displays a team on a soccer field, or an empty-state panel when no team is mounted. Callers set
 * state through the chained setters and then call build(), which shows one of the two child
 * layouts, applies the ConstraintSet for the scheme number with an animated transition, and binds
 * each AthleteVO to the slot view at the same index. Slot views report buy, sell, clicks, long
 * clicks and captain changes back here, where selection and captaincy are coordinated across all
 * twelve slots before each event goes on to the athlete listener. generateImageField() captures
 * the field as a bitmap, stores it in the media store and passes the URI to the field listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.AnimationTransitionText;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import java.util.ArrayList;
import java.util.List;

public class CustomViewField extends ConstraintLayout implements CustomViewAthleteField.OnAthleteFieldListener {

    /**
     * Twelve athlete slot views, filled by afterViews() in a fixed order; a slot's position in
     * this list is the index of the AthleteVO that build() and notifyDataSetChanged() place in it.
     */
    private final List<CustomViewAthleteField> customViewAthleteFieldList = new ArrayList<>();

    /**
     * One set of constraints per scheme number, each cloned from its own layout resource in
     * afterViews() and later applied to constraintLayoutChild by inflateScheme().
     */
    private final ConstraintSet constraintSet343 = new ConstraintSet();
    private final ConstraintSet constraintSet352 = new ConstraintSet();
    private final ConstraintSet constraintSet433 = new ConstraintSet();
    private final ConstraintSet constraintSet442 = new ConstraintSet();
    private final ConstraintSet constraintSet451 = new ConstraintSet();
    private final ConstraintSet constraintSet532 = new ConstraintSet();
    private final ConstraintSet constraintSet541 = new ConstraintSet();

    /**
     * Animation played whenever a scheme is applied: bounds changes, a fade on the points text and
     * shield views, and the text transition, all running at the same time.
     */
    private final TransitionSet transitionSet = new TransitionSet()
            .addTransition(new ChangeBounds())
            .addTransition(new Fade()
                    .addTarget(R.id.custom_view_athlete_field_text_color_view_points)
                    .addTarget(R.id.custom_view_athlete_field_image_view_shield))
            .addTransition(new AnimationTransitionText()).setOrdering(TransitionSet.ORDERING_TOGETHER);

    ConstraintLayout constraintLayoutChild;

    ConstraintLayout constraintLayoutEmptyChild;

    AppCompatTextView textViewEmptyTitle;

    AppCompatTextView textViewEmptyDescription;

    CustomViewProfile customViewProfile;

    AppCompatImageView imageViewLogo;

    AppCompatImageView imageViewPro;

    CustomImageButton imageButtonShare;

    /**
     * Set while a long click has expanded one slot and dimmed the others; the next click then
     * clears that highlight instead of being forwarded.
     */
    boolean longPressedMode;

    /**
     * Root view that generateImageField() redraws and captures and that clickField() passes to the
     * listener.
     */
    View viewContentRoot;

    /**
     * Scheme last applied; starting at -1 makes the first build() with a team count as a scheme
     * change, while later builds with the same scheme skip the transition.
     */
    int currentScheme = -1;

    /**
     * Field scheme
     **/
    int scheme;

    /**
     * Is team mounted
     **/
    boolean isTeamMounted;

    /**
     * User shield
     **/
    String shield;

    /**
     * User photo
     **/
    String photo;

    /**
     * Includes captain athlete id
     **/
    Integer captainId;

    /**
     * The status of market
     **/
    MarketStatusVO marketStatusVO;

    /**
     * Status pro
     **/
    boolean isPro;

    /**
     * Athletes includes field
     **/
    ArrayList<AthleteVO> athleteList;

    /**
     * Athlete field listener
     **/
    private CustomViewAthleteField.OnAthleteFieldListener onAthleteFieldListener;

    /**
     * Field listener
     **/
    private OnFieldListener onFieldListener;

    public CustomViewField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomViewField(Context context) {
        this(context, null);
    }

    public CustomViewField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Called once the layout views are bound
    void afterViews() {
        // Each clone copies the constraints of a whole layout resource, so these must run before
        // any build() reaches inflateScheme().
        constraintSet343.clone(getContext(),
                R.layout.custom_view_field_343);
        constraintSet352.clone(getContext(),
                R.layout.custom_view_field_352);
        constraintSet433.clone(getContext(),
                R.layout.custom_view_field_433);
        constraintSet442.clone(getContext(),
                R.layout.custom_view_field_442);
        constraintSet451.clone(getContext(),
                R.layout.custom_view_field_451);
        constraintSet532.clone(getContext(),
                R.layout.custom_view_field_532);
        constraintSet541.clone(getContext(),
                R.layout.custom_view_field_541);
        // Clearing first keeps the list at exactly twelve entries if views are bound again; the
        // add order decides which slot receives athlete index 0 through 11.
        customViewAthleteFieldList.clear();
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_one));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_two));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_three));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_four));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_five));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_six));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_seven));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_eight));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_nine));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_ten));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_eleven));
        customViewAthleteFieldList.add(constraintLayoutChild.findViewById(R.id.custom_view_field_athlete_soccer_twelve));
    }

    /**
     * The setters only store values and return this for chaining; nothing on screen changes until
     * build() or notifyDataSetChanged() is called.
     */
    public CustomViewField scheme(int scheme) {
        this.scheme = scheme;
        return this;
    }

    public CustomViewField isTeamMounted(boolean isTeamMounted) {
        this.isTeamMounted = isTeamMounted;
        return this;
    }

    public CustomViewField captainId(Integer captainId) {
        this.captainId = captainId;
        return this;
    }

    public CustomViewField isPro(boolean isPro) {
        this.isPro = isPro;
        return this;
    }

    public CustomViewField shield(String shield) {
        this.shield = shield;
        return this;
    }

    public CustomViewField photo(String photo) {
        this.photo = photo;
        return this;
    }

    public CustomViewField marketStatus(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
        return this;
    }

    public CustomViewField athletes(List<AthleteVO> athleteVOList) {
        // The list is stored as given and cast, so the caller must pass an ArrayList; later
        // changes to that list appear on the next build().
        this.athleteList = (ArrayList<AthleteVO>) athleteVOList;
        return this;
    }

    public CustomViewField athleteListener(CustomViewAthleteField.OnAthleteFieldListener onAthleteFieldListener) {
        this.onAthleteFieldListener = onAthleteFieldListener;
        return this;
    }

    public CustomViewField fieldListener(OnFieldListener onFieldListener) {
        this.onFieldListener = onFieldListener;
        return this;
    }

    /**
     * Returns every slot to full opacity and its reduced form, undoing the highlight set in
     * onLongClickAthleteField().
     */
    public void unselectAllAthletes() {
        for (CustomViewAthleteField customViewAthleteField : customViewAthleteFieldList) {
            customViewAthleteField.alpha(1).reduce();
        }
    }

    /**
     * Refreshes only each slot's captain flag, leaving type, athlete and listener as the last
     * build() set them; for example captainId 42 marks only the slot whose athlete id is 42, and a
     * null captainId marks none.
     */
    public void notifyDataSetChanged() {
        if (athleteList != null) {
            // Slots are matched by index, so athleteList may hold at most twelve entries; slots
            // beyond its size are left untouched.
            for (int index = 0; index < athleteList.size(); index++) {
                AthleteVO athleteVO = athleteList.get(index);
                customViewAthleteFieldList.get(index).isCaptain(captainId != null && athleteVO.getAthleteId() == captainId).build();
            }
        }
    }

    /**
     * With a team mounted this shows the field, applies the scheme if it changed and rebinds the
     * profile and every athlete slot; otherwise it shows the empty panel.
     */
    public void build() {
        imageButtonShare.setContentDescription(getContext().getString(R.string.custom_view_field_content_description_share));
        boolean isEmptyTitle = false;
        if (isTeamMounted) {
            // Show the soccer field scheme
            constraintLayoutChild.setVisibility(VISIBLE);
            constraintLayoutEmptyChild.setVisibility(GONE);
            // Verifying if has changes on scheme
            if (currentScheme != scheme) {
                currentScheme = scheme;
                // Applying scheme
                switch (scheme) {
                    // Scheme numbers 1 to 7 pick the 343 through 541 sets in that order; any other
                    // value applies nothing, yet currentScheme still records it, so the layout
                    // keeps its previous constraints.
                    case 1:
                        inflateScheme(constraintSet343);
                        break;
                    case 2:
                        inflateScheme(constraintSet352);
                        break;
                    case 3:
                        inflateScheme(constraintSet433);
                        break;
                    case 4:
                        inflateScheme(constraintSet442);
                        break;
                    case 5:
                        inflateScheme(constraintSet451);
                        break;
                    case 6:
                        inflateScheme(constraintSet532);
                        break;
                    case 7:
                        inflateScheme(constraintSet541);
                        break;
                }
            }

            customViewProfile.setShield(shield);
            customViewProfile.setPhoto(photo);
            customViewProfile.bindViews();

            // Each slot is fully rebound, and this view registers as its state listener so slot
            // events pass through the handlers below.
            if (athleteList != null) {
                for (int index = 0; index < athleteList.size(); index++) {
                    AthleteVO athleteVO = athleteList.get(index);
                    customViewAthleteFieldList.get(index)
                            .type(extractType(marketStatusVO, athleteVO))
                            .athleteVO(athleteVO).isCaptain(captainId != null && athleteVO.getAthleteId() == captainId)
                            .stateListener(this).build();
                }
            }
        } else {
            // Market status 6 hides both the title and the description, leaving the empty panel
            // without text; any other status, or a null market status, shows both.
            if (marketStatusVO != null && marketStatusVO.getMarketStatus() == 6) {
                isEmptyTitle = true;
            }

            constraintLayoutChild.setVisibility(GONE);
            constraintLayoutEmptyChild.setVisibility(VISIBLE);
            textViewEmptyTitle.setVisibility(isEmptyTitle ? GONE : VISIBLE);
            textViewEmptyDescription.setVisibility(isEmptyTitle ? GONE : VISIBLE);
        }

    }

    /**
     * The profile, pro badge and logo are shown and the share button hidden only for the capture
     * and reverted right after, so the saved image differs from what is on screen.
     */
    public void generateImageField() {
        Context context = getContext();
        if (context != null) {
            // Make visible root elements
            customViewProfile.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the badge's space in the capture when the user is
            // not pro.
            imageViewPro.setVisibility(isPro ? VISIBLE : INVISIBLE);
            imageViewLogo.setVisibility(VISIBLE);
            imageButtonShare.setVisibility(GONE);
            // Emit draw
            viewContentRoot.invalidate();
            // Take field screenshot
            Bitmap bitmap = generateBitmapByView(viewContentRoot);
            // Make GONE root elements
            customViewProfile.setVisibility(GONE);
            imageViewPro.setVisibility(GONE);
            imageViewLogo.setVisibility(GONE);
            imageButtonShare.setVisibility(VISIBLE);
            // insertImage returns the URI string of the stored image, or null if storing failed,
            // and that value is passed on unchanged; the image title is the application name
            // string.
            if (onFieldListener != null) {
                // Return image stored onto media store
                onFieldListener.onImageFieldGenerated(
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                                getContext().getString(R.string.application_name), null));
            }
        }
    }

    /**
     * Bound to clicks on the soccer field image; passes the field root to the listener.
     */
    void clickField() {
        if (onFieldListener != null) {
            onFieldListener.onClickField(viewContentRoot);
        }
    }

    /**
     * Share clicks use the same onClickField callback and are told apart only by the view passed,
     * here the share button.
     */
    void clickShare() {
        if (onFieldListener != null) {
            onFieldListener.onClickField(imageButtonShare);
        }
    }

    @Override
    public void onBuy(AthleteVO athleteVO) {
        if (onAthleteFieldListener != null) {
            onAthleteFieldListener.onBuy(athleteVO);
        }
    }

    @Override
    public void onSell(AthleteVO athleteVO) {
        if (onAthleteFieldListener != null) {
            onAthleteFieldListener.onSell(athleteVO);
        }
    }

    @Override
    public void onClickAthleteField(CustomViewAthleteField customViewAthleteField, AthleteVO athleteVO) {
        // A click while the long-press highlight is active, or with no athlete listener, only
        // clears the highlight and is not forwarded.
        if (onAthleteFieldListener == null || longPressedMode) {
            unselectAllAthletes();
            longPressedMode = false;
        } else {
            onAthleteFieldListener.onClickAthleteField(customViewAthleteField, athleteVO);
        }
    }

    @Override
    public void onLongClickAthleteField(CustomViewAthleteField customViewAthleteField, AthleteVO athleteVO, boolean isShowPandoraModal) {
        // Only with isShowPandoraModal set and market status 1 is the pressed slot expanded and
        // every other slot dimmed to half opacity; otherwise any highlight is cleared. The event
        // is forwarded in both cases.
        if (isShowPandoraModal && marketStatusVO != null && marketStatusVO.getMarketStatus() == 1) {
            longPressedMode = true;
            for (CustomViewAthleteField customViewField : customViewAthleteFieldList) {
                // Slots are compared by view id, so each slot needs a distinct id for exactly one
                // to be expanded.
                if (customViewField.getId() == customViewAthleteField.getId()) {
                    customViewField.alpha(1).expand();
                } else {
                    customViewField.alpha(0.5f).reduce();
                }
            }
        } else {
            longPressedMode = false;
            unselectAllAthletes();
        }
        if (onAthleteFieldListener != null) {
            onAthleteFieldListener.onLongClickAthleteField(customViewAthleteField, athleteVO, isShowPandoraModal);
        }
    }

    @Override
    public void onCaptain(CustomViewAthleteField customViewAthleteField, AthleteVO athleteVO, boolean isCaptain) {
        // When a slot becomes captain, every other slot, compared by view id, drops the flag
        // before the listener is told, keeping one captain on the field.
        if (isCaptain) {
            for (CustomViewAthleteField currentCustomViewField : customViewAthleteFieldList) {
                if (currentCustomViewField.getId() != customViewAthleteField.getId()) {
                    currentCustomViewField.removeCaptain();
                }
            }
        }
        if (onAthleteFieldListener != null) {
            onAthleteFieldListener.onCaptain(customViewAthleteField, athleteVO, isCaptain);
        }
    }

    private void inflateScheme(ConstraintSet constraintSet) {
        // The delayed transition is started on the parent before applyTo so the constraint change
        // animates with transitionSet instead of jumping.
        TransitionManager.beginDelayedTransition((ViewGroup) constraintLayoutChild.getParent(), transitionSet);
        constraintSet.applyTo(constraintLayoutChild);
    }

    // Maps the market status (and coach athletes) to the athlete field type code
    private int extractType(MarketStatusVO marketStatusVO, AthleteVO athleteVO) {
        // Worked cases: an athlete of type 4040 gets 1010 under market status 1 or 2 and 2020
        // under any other status; any other athlete gets 4040, 3030 or 6060 for status 1, 2 or 6.
        // A null market status, or another status for a non-4040 athlete, falls through to 5050.
        if (marketStatusVO != null) {
            if (athleteVO != null && athleteVO.getType() == 4040) {
                if (marketStatusVO.getMarketStatus() == 2 || marketStatusVO.getMarketStatus() == 1) {
                    return 1010;
                } else {
                    return 2020;
                }
            } else {
                if (marketStatusVO.getMarketStatus() == 1) {
                    return 4040;
                } else if (marketStatusVO.getMarketStatus() == 2) {
                    return 3030;
                } else if (marketStatusVO.getMarketStatus() == 6) {
                    return 6060;
                }
            }
        }
        return 5050;
    }

    private Bitmap generateBitmapByView(View view) {
        // The view must already be laid out, since createBitmap rejects a zero width or height;
        // RGB_565 has no alpha channel, which is why a background or white is painted before the
        // view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Callbacks for field and share clicks and for the stored image URI, which is null when
     * storing fails.
     */
    public interface OnFieldListener {

        void onClickField(View view);

        void onImageFieldGenerated(String uri);
    }
}
