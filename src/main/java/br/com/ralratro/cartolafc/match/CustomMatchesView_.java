/*
 * Adds a layout and view lookups to a match-card view. The constructor registers the view with its
 * own OnViewChangedNotifier and loads the crest placeholder drawable. The first onFinishInflate
 * inflates the custom_view_matches layout into this view and then fires the notifier with the view
 * as its own ViewFinder. injectViews then copies thirteen child views into superclass fields. The
 * transmission object, date, local, hour and both shield image paths are packed with the
 * superclass state into a Bundle and read back on restore.
 */
package br.com.ralratro.cartolafc.match;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.OnViewChangedNotifier;

import br.com.ralratro.cartolafc.model.entities.TransmissionVO;

import compat.ColorResolver;
import matchview.CustomMatchesView;
import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class CustomMatchesView_ extends CustomMatchesView implements ViewFinder, ViewInjectionTarget {
  public boolean inflated = false;
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public CustomMatchesView_(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Register this view with its own notifier, then restore the previous one
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The placeholder is resolved from the context just passed to super, so it is available before
    // any layout inflation or view lookup happens.
    this.crestPlaceholderDrawable = ColorResolver.getDrawable(getContext(), br.com.ralratro.cartolafc.R.drawable.ic_crest_placeholder_white);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public final void injectViews(ViewFinder finder) {
    // Every lookup goes through this view's findView, so a field is null when the inflated layout
    // lacks that id. Unlike the result view, nothing is bound here; the fields are only assigned.
    this.houseScoreTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_house_score);
    this.visitingScoreTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_visiting_score);
    this.dateTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_date);
    this.housePositionTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_house_position);
    this.visitingPositionTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_visiting_position);
    this.houseAbbreviationTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_house_abbreviation);
    this.visitingAbbreviationTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_visiting_abbreviation);
    this.matchesInvalidTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_matches_invalid);
    this.houseShieldImageView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_house_shield);
    this.visitingShieldImageView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_image_view_visiting_shield);
    this.houseResultView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_result_view_house);
    this.visitingResultView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_result_view_visiting);
    this.externalUrlTextView = finder.findView(br.com.ralratro.cartolafc.R.id.custom_view_matches_text_view_external_url);
  }

  @Override
  public final void onFinishInflate() {
    // The inflated flag keeps the layout from being added twice if onFinishInflate is called
    // again.
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), br.com.ralratro.cartolafc.R.layout.custom_view_matches, this);
      this.viewInjector.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // Keys match those written in onSaveInstanceState. A missing key yields null for that field,
    // and the cast requires the stored object to be a TransmissionVO. The superclass state is
    // handed back last.
    Bundle bundle = (Bundle) state;
    Parcelable superState = bundle.getParcelable("instanceState");
    this.transmissionVO = (TransmissionVO) bundle.getSerializable("transmissionVO");
    this.date = bundle.getString("date");
    this.local = bundle.getString("local");
    this.hour = bundle.getString("hour");
    this.houseShieldImagePath = bundle.getString("houseShieldImagePath");
    this.visitingShieldImagePath = bundle.getString("visitingShieldImagePath");
    super.onRestoreInstanceState(superState);
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    // The superclass state is taken first and nested under "instanceState". putSerializable means
    // the transmission object must be Serializable to survive parceling; null fields are stored as
    // null.
    Parcelable superState = super.onSaveInstanceState();
    Bundle bundle = new Bundle();
    bundle.putParcelable("instanceState", superState);
    bundle.putSerializable("transmissionVO", this.transmissionVO);
    bundle.putString("date", this.date);
    bundle.putString("local", this.local);
    bundle.putString("hour", this.hour);
    bundle.putString("houseShieldImagePath", this.houseShieldImagePath);
    bundle.putString("visitingShieldImagePath", this.visitingShieldImagePath);
    return bundle;
  }

  @Override
  public final <T extends View> T findView(int id) {
    // findViewById returns null when no child has the id.
    return findViewById(id);
  }
}
