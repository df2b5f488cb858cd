/*
 * One page of the league pre-raffle pager, showing an image, a title and a subtitle taken from its
 * fragment arguments. afterViews fills the three views once they are bound. The error hooks are
 * left empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_league_pre_raffle_viewpager)
public class LeaguePreRaffleFragment extends BaseFragment {

    @ViewById(R.id.fragment_league_pre_raffle_viewpager_imageview) AppCompatImageView imageView;
    @ViewById(R.id.fragment_league_pre_raffle_viewpager_textview_title) AppCompatTextView textViewTitle;
    @ViewById(R.id.fragment_league_pre_raffle_viewpager_textview_subtitle) AppCompatTextView textViewSubTitle;

    /**
     * The argument keys must match exactly those used by whoever builds this page. mainImage is
     * passed to Picasso's load(int), so it is a drawable resource ID.
     */
    @FragmentArg("PRE_RAFFLE__MAIN_IMAGE") int mainImage;
    @FragmentArg("PRE_RAFFLE__TITLE") String title;
    @FragmentArg("PRE_RAFFLE__SUB_TITLE") String subTitle;

    public LeaguePreRaffleFragment() {}

    @AfterViews
    void afterViews() {
        // ic_winner is shown until Picasso has loaded the image.
        Picasso.with(getContext()).load(mainImage).placeholder(R.drawable.ic_winner).into(imageView);
        textViewTitle.setText(title);
        textViewTitle.setTypeface(FontTypeImpl_.getInstance_(getActivity()).getOpenSansBold());
        textViewSubTitle.setText(subTitle);
        textViewSubTitle.setTypeface(FontTypeImpl_.getInstance_(getActivity()).getOpenSansRegular());
    }

    /**
     * Empty overrides: this page does nothing on errors, retries or dialog closes.
     */
    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {

    }

    public void onErrorRetry() {

    }

    public void onErrorClosed() {

    }
}
