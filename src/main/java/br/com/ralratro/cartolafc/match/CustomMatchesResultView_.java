/*
 * Adds a layout and view lookups to a match-result view. The constructor registers the view with
 * its own OnViewChangedNotifier. The first onFinishInflate inflates the view_matches_result layout
 * into the view and then fires that notifier with the view acting as its own ViewFinder.
 * injectViews fills the five image fields, applies the stored direction and binds any result array
 * already held. The result array is saved with the superclass state in a Bundle so it survives a
 * state save and restore.
 */
package br.com.ralratro.cartolafc.match;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.OnViewChangedNotifier;

import matchview.CustomMatchesResultView;
import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class CustomMatchesResultView_ extends CustomMatchesResultView implements ViewFinder, ViewInjectionTarget {
  public boolean inflated = false;
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public CustomMatchesResultView_(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Register this view with its own notifier, then restore the previous one
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public final void injectViews(ViewFinder finder) {
    this.imageViewFive = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_image_view_five);
    this.imageViewFour = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_image_view_four);
    this.imageViewThree = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_image_view_three);
    this.imageViewTwo = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_image_view_two);
    this.imageViewOne = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_image_view_one);
    // The direction and results are applied only after all five image views are assigned. A null
    // resultList skips binding, leaving the images as the layout defines them.
    setupDirection(this.direction);
    if (this.resultList != null) {
      bindResults(this.resultList);
    }
  }

  @Override
  public final void onFinishInflate() {
    // The flag stops the layout from being inflated and injected a second time if onFinishInflate
    // runs again; super is called either way.
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), br.com.ralratro.cartolafc.R.layout.view_matches_result, this);
      this.viewInjector.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // The cast expects the Bundle built by onSaveInstanceState and throws ClassCastException for
    // any other Parcelable. The base View gets back its own state from the "instanceState" key.
    Bundle bundle = (Bundle) state;
    Parcelable superState = bundle.getParcelable("instanceState");
    this.resultList = bundle.getStringArray("resultList");
    super.onRestoreInstanceState(superState);
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    Bundle bundle = new Bundle();
    bundle.putParcelable("instanceState", superState);
    bundle.putStringArray("resultList", this.resultList);
    return bundle;
  }

  @Override
  public final <T extends View> T findView(int id) {
    // findViewById returns null when no child has the id.
    return findViewById(id);
  }
}
