/*
 * Concrete PageFragment that AndroidAnnotations hooks into the fragment lifecycle. onCreate
 * registers it on a private notifier, then reads the arguments and then the saved state, so saved
 * values win. onCreateView inflates fragment_page when the base returns no view, and onViewCreated
 * fires the notifier, whose onViewChanged binds the four views, wires the button and calls
 * afterViews. onDestroyView drops every view reference, and builder() creates instances with their
 * arguments.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.PagesVO;

import com.airbnb.lottie.LottieAnimationView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PageFragment_
    extends PageFragment
    implements HasViews, OnViewChangedListener
{

    public final static String PAGES_VO_ARG = "extra_page";
    public final static String TYPE_ARG = "extra_type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps a static current notifier, so the registration in init_ lands on
        // this fragment's notifier; restoring the previous one afterwards keeps other creations
        // separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView or after onDestroyView.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base may already supply a view; otherwise the layout is inflated here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_page, container, false);
        }
        return contentView_;
    }

    /**
     * Clearing the fields lets the animation callback's null check see that the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        lottieAnimationView = null;
        textViewTitle = null;
        textViewDescription = null;
        buttonAction = null;
    }

    /**
     * Arguments are read first, so any restored state overwrites them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    public static PageFragment_.FragmentBuilder_ builder() {
        return new PageFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lottieAnimationView = ( (LottieAnimationView) hasViews.internalFindViewById(R.id.fragment_page_lottie_animation_view) );
        textViewTitle = ( (AppCompatTextView) hasViews.internalFindViewById(R.id.fragment_page_text_view_title) );
        textViewDescription = ( (AppCompatTextView) hasViews.internalFindViewById(R.id.fragment_page_text_view_description) );
        buttonAction = ( (AppCompatButton) hasViews.internalFindViewById(R.id.fragment_page_button_action) );

        if (buttonAction != null) {
            buttonAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PageFragment_.this.clickAction();
                }
            });
        }

        // Called last so every field it touches is already bound.
        afterViews();
    }

    /**
     * Absent keys leave the defaults: pagesVO null and type 0.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(PAGES_VO_ARG)) {
                pagesVO = ( (PagesVO) args.getParcelable(PAGES_VO_ARG) );
            }
            if (args.containsKey(TYPE_ARG)) {
                type = args.getInt(TYPE_ARG);
            }
        }
    }

    /**
     * These keys differ from the argument keys; restoreSavedInstanceState_ reads the same three.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pagesVO", pagesVO);
        outState.putInt("type", type);
        outState.putBoolean("isAlreadyAnimationStarted", isAlreadyAnimationStarted);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on first creation, when the injected arguments stand.
        if (savedInstanceState == null) {
            return;
        }
        pagesVO = ( (PagesVO) savedInstanceState.getParcelable("pagesVO") );
        type = savedInstanceState.getInt("type");
        isAlreadyAnimationStarted = ( (boolean) savedInstanceState.getBoolean("isAlreadyAnimationStarted") );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PageFragment>
    {


        /**
         * Applies the args collected by pagesVO() and type() to a new instance.
         */
        @Override
        public PageFragment build() {
            PageFragment_ fragment_ = new PageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ pagesVO(PagesVO pagesVO) {
            args.putParcelable(PAGES_VO_ARG, pagesVO);
            return this;
        }

        public FragmentBuilder_ type(int type) {
            args.putInt(TYPE_ARG, type);
            return this;
        }
    }
}
