/*
 * Shows a swipeable sequence of pages, built from the PagesVO list in the launching Intent, in one
 * of two modes set by the type extra: news or onboarding. The mode decides which text action is
 * shown, the analytics category for click events, and whether page views are sent as screens. The
 * presenter is attached once views are bound. setupViewPager and setupActionButtons build the
 * pager and buttons, and each page change updates arrow and text visibility from the selected
 * index. The activity is also the ObdeRix login callback: doLogin starts a login, and a completed
 * login syncs friends and then goes home.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.PagesVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.presentation.presenter.WizardPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.WizardPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ConstantViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fragment.PageFragment_;

import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.UserServiceAuthorizationCallback;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.GloboUser;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_wizard)
public class WizardActivity extends BaseActivity implements WizardView {

    /**
     * onBackPressed reports RESULT_CODE_WIZARD to the caller, while closing through the news text
     * sets no result here.
     */
    public static final int REQUEST_CODE_WIZARD = 7771;
    public static final int RESULT_CODE_WIZARD = 1117;

    public static final String EXTRA_SCREEN = "extra_screen";
    /**
     * These values must match the keys the companion subclass reads in injectExtras_ and writes in
     * its IntentBuilder_.
     */
    public static final String EXTRA_LIST_PAGES = "extra_list_pages";
    public static final String EXTRA_TYPE = "extra_type";

    // Wizard types passed through EXTRA_TYPE
    private static final int TYPE_WIZARD_NEWS = 4234;
    /**
     * Any other type value, including 0 when the extra is absent, matches neither mode: no news or
     * skip text is shown, no screens are sent, and clicks are tracked under "onboarding".
     */
    private static final int TYPE_WIZARD_ONBOARDING = 4654;

    @Bean(WizardPresenterImpl.class)
    WizardPresenter presenter;

    @ViewById(R.id.activity_wizard_image_view_previous)
    AppCompatImageView imageViewPrevious;

    @ViewById(R.id.activity_wizard_image_view_next)
    AppCompatImageView imageViewNext;

    @ViewById(R.id.activity_wizard_text_view_skip)
    AppCompatTextView textViewSkip;

    @ViewById(R.id.activity_wizard_text_view_news)
    AppCompatTextView textViewNews;

    @ViewById(R.id.activity_wizard_view_pager)
    ViewPager viewPager;

    @ViewById(R.id.activity_wizard_circle_indicator)
    CircleIndicator circleIndicator;

    /**
     * Pages to display, one fragment each. The setup and visibility code treats null as an empty
     * list.
     */
    @Extra(EXTRA_LIST_PAGES)
    @InstanceState
    ArrayList<PagesVO> pagesVOArrayList;

    @Extra(EXTRA_TYPE)
    @InstanceState
    int type;

    /**
     * Zero-based index of the selected page. onPageSelected updates it, it is kept across
     * recreation, and it labels skip clicks and onboarding screens.
     */
    @InstanceState
    int currentPage;

    @AfterViews
    void afterViews() {
        // This runs only after the widgets are bound, so any call the presenter makes back into
        // this view finds them set.
        this.presenter.attachView(this);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type already holds the extra or saved value here, because the subclass injects extras
        // and saved state before it calls this onCreate.
        if (this.type == TYPE_WIZARD_NEWS) {
            this.setTitle(R.string.activity_wizard_label_news);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super so it is recorded before the activity finishes.
        this.setResult(RESULT_CODE_WIZARD);
        super.onBackPressed();
    }

    @Override
    public void setupActionButtons() {
        // A null list counts as no pages. With one page (size 1) the next arrow and the dot
        // indicator are removed entirely.
        final boolean hasMoreThanOneSection = this.pagesVOArrayList != null && this.pagesVOArrayList.size() > 1;
        this.textViewNews.setVisibility(this.type == TYPE_WIZARD_NEWS ? View.VISIBLE : View.GONE);
        this.textViewSkip.setVisibility(this.type == TYPE_WIZARD_ONBOARDING ? View.VISIBLE : View.GONE);
        this.imageViewNext.setVisibility(hasMoreThanOneSection ? View.VISIBLE : View.GONE);
        this.circleIndicator.setVisibility(hasMoreThanOneSection ? View.VISIBLE : View.GONE);
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void setupViewPager() {
        // Each PagesVO becomes a PageFragment_ that carries the page and the mode. Registering
        // this activity as the listener sends page changes to onPageSelected, and the indicator is
        // tied to the pager only after the adapter is set.
        this.viewPager.setAdapter(new ConstantViewPagerAdapter(this.getSupportFragmentManager(), this.builderSectionsBean(this.pagesVOArrayList)));
        this.viewPager.addOnPageChangeListener(this);
        this.circleIndicator.setViewPager(this.viewPager);
        this.viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        this.currentPage = position;
        this.manageCurrentPage(this.currentPage);
        this.sendScreen();
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void sendScreen() {
        // Only onboarding pages are reported, with the zero-based page index as the label; the
        // third page sends "2".
        if (this.type != TYPE_WIZARD_ONBOARDING) {
            return;
        }
        this.tracking.sendScreen("#!/onboarding/", String.valueOf(currentPage));
    }

    @Override
    public void onCompleted(final GloboUser globoUser) {
        // The friends list syncs on every completed login. A user without a obdeRix goes home
        // without setupUserConfigurations.
        this.presenter.syncFriendsList();
        if (globoUser == null || globoUser.obdeRix() == null) {
            super.redirectToHome();
            return;
        }

        // The authorization check answers through the callback. Authorized users are configured
        // with canParticipate true, and both a denial and a failed check still go home with false.
        ObdeRixManager.getInstance().checkIfUserIsAllowedToUseService(globoUser, "<OBDERIX_SERVICE_ID>", new UserServiceAuthorizationCallback() {
            @Override
            public void onAuthorized() {
                WizardActivity.this.redirectToHome(globoUser, true);
            }

            @Override
            public void onNotAuthorized() {
                WizardActivity.this.redirectToHome(globoUser, false);
            }

            @Override
            public void onFailure(final ObdeRixException e) {
                WizardActivity.this.redirectToHome(globoUser, false);
            }
        });
    }

    @Override
    public void onFailure(final Exception e) {
        // ObdeRix errors map no-internet to a connection message and every other type to a generic
        // one. Any other exception shows the login error.
        if (e instanceof ObdeRixException) {
            final ObdeRixException exception = (ObdeRixException) e;
            switch (exception.getType()) {
                case ERROR_TYPE_NOINTERNET:
                    super.showMessage(R.string.connection_error);
                    break;
                default:
                    super.showMessage(R.string.generic_error);
                    break;
            }
            return;
        }
        super.showMessage(R.string.activity_login_error_generic);
    }

    @Override
    public void onCancel() {
    }

    @Click(R.id.activity_wizard_image_view_previous)
    void clickPrevious() {
        // Positions are zero-based and the tracked label is the target index, so going back from
        // page 2 logs "1". manageCurrentPage hides this arrow on the first page.
        final int position = this.viewPager.getCurrentItem() - 1;
        this.trackingEvent(this.extractCategoryByType(), "navegar", String.valueOf(position));
        this.viewPager.setCurrentItem(position);
    }

    @Click(R.id.activity_wizard_image_view_next)
    void clickNext() {
        // Going forward from page 1 logs "2". manageCurrentPage hides this arrow on the last page.
        final int position = this.viewPager.getCurrentItem() + 1;
        this.trackingEvent(this.extractCategoryByType(), "navegar", String.valueOf(position));
        this.viewPager.setCurrentItem(position);
    }

    @Click(R.id.activity_wizard_text_view_skip)
    void clickSkip() {
        // The event label is the page being skipped from. The pager then jumps straight to the
        // last index, where manageCurrentPage hides the skip text.
        this.trackingEvent(this.extractCategoryByType(), "pular", String.valueOf(currentPage));
        this.viewPager.setCurrentItem(this.pagesVOArrayList.size() - 1);
    }

    @Click(R.id.activity_wizard_text_view_news)
    void clickNews() {
        // Closes the wizard without setting RESULT_CODE_WIZARD, unlike a back press.
        this.finish();
    }

    public void doLogin() {
        // This activity is passed as the login callback, so the outcome arrives in onCompleted,
        // onFailure or onCancel.
        ObdeRixManager.getInstance().logIn(this, "<OBDERIX_LOGIN_SERVICE_ID>", this);
    }

    private void redirectToHome(@NonNull final GloboUser globoUser, final boolean canParticipate) {
        // User configuration is applied before the base redirect moves on to the home screen.
        this.presenter.setupUserConfigurations(globoUser, canParticipate);
        super.redirectToHome();
    }

    @AnalyticsCategoryVO.Category
    private String extractCategoryByType() {
        // Only the news type is checked, so every other type value maps to the onboarding
        // category.
        return this.type != TYPE_WIZARD_NEWS ? "onboarding" : "novidades";
    }

    @NonNull
    private List<SectionBeanVO> builderSectionsBean(@Nullable final List<PagesVO> pagesVOList) {
        // A null list yields an empty list, never null, which leaves the adapter with no pages.
        final List<SectionBeanVO> fragments = new ArrayList<>();
        if (pagesVOList != null) {
            for (final PagesVO vo : pagesVOList) {
                final Fragment fragment = PageFragment_.builder()
                        .arg("extra_page", vo)
                        .arg("extra_type", type)
                        .build();
                fragments.add(new SectionBeanVO(fragment));
            }
        }
        return fragments;
    }

    private void manageCurrentPage(int currentPage) {
        final int size = this.pagesVOArrayList != null ? this.pagesVOArrayList.size() : 0;
        // The last index is size - 1, or 0 when there are no pages. With 3 pages, index 0 is first
        // and 2 is last. With 1 page, index 0 is both, so both arrows are hidden.
        final boolean isLastPage = currentPage == (size < 1 ? 0 : size - 1);
        final boolean isFirstPage = currentPage == 0;
        // The arrows use INVISIBLE so they keep their layout space, unlike the GONE used in
        // setupActionButtons.
        this.imageViewPrevious.setVisibility(isFirstPage ? View.INVISIBLE : View.VISIBLE);
        this.imageViewNext.setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);

        // The mode's text action is hidden on the last page and shown on every other page. Other
        // type values change no text view.
        switch (this.type) {
            case TYPE_WIZARD_NEWS:
                this.textViewNews.setVisibility(isLastPage ? View.GONE : View.VISIBLE);
                break;
            case TYPE_WIZARD_ONBOARDING:
                this.textViewSkip.setVisibility(isLastPage ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

}
