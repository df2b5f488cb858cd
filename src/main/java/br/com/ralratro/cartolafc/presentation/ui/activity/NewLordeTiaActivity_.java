/*
 * Wires NewLordeTiaActivity's dependencies, intent extras, saved state and views into the Android
 * lifecycle. onCreate makes this instance's notifier current and runs init_, which fetches the
 * input method service and presenter and reads extras and saved state. It then lets the superclass
 * create and inflates the league form layout. Inflating through any setContentView overload fires
 * onViewChanged, which binds the form views, attaches click and text listeners, and ends in
 * afterViews. The league, the mode and four validity flags survive recreation through the bundle,
 * and IntentBuilder_ packs the two extras when another screen opens this one.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.NewLordeTiaPresenterImpl_;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fills the view fields, intent extras and saved state of NewLordeTiaActivity, then hands
 * control to afterViews once the views exist.
 */
public final class NewLordeTiaActivity_ extends NewLordeTiaActivity implements HasViews, OnViewChangedListener {

	/**
	 * IntentBuilder_.leagueVO stores the league under this key and injectExtras_ reads it back, so
	 * both sides depend on this same string.
	 */
	public static final String LEAGUE_VO_EXTRA = "extra_league";
	public static final String EDIT_MODE_EXTRA = "extra_edit_mode";
	/**
	 * This notifier belongs to this instance and is current only while init_ and super.onCreate
	 * run, so listeners registered then attach here and not to another screen's notifier.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap must come before init_, because registerOnViewChangedListener attaches to
		// whichever notifier is current; the previous notifier is put back after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// init_ runs before super.onCreate, so the presenter, extras and restored flags are
		// already set when the superclass's onCreate executes.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set last; the overridden setContentView then triggers onViewChanged, so
		// afterViews runs inside this call.
		setContentView(R.layout.activity_new_league_classic);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
		presenter = NewLordeTiaPresenterImpl_.getInstance_(this);
		// Extras are read first and saved state second, so on recreation the saved leagueVO and
		// editMode overwrite whatever the intent carried.
		injectExtras_();
		restoreSavedInstanceState_(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying only after super.setContentView means the views exist when onViewChanged looks
		// them up; the two overloads below follow the same order.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked: the caller chooses T, so a wrong view type fails with
		// ClassCastException only where the result is assigned.
		return (T) findViewById(id);
	}

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	/**
	 * Each form view is looked up by id; a view missing from the layout leaves its field null, and
	 * the listener blocks below skip null views rather than fail.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_new_league_classic_toolbar));
		editTextName = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_new_league_classic_edit_text_name));
		editTextDescription = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_new_league_classic_edit_text_description));
		textViewErrorName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_classic_text_view_error_name));
		textViewErrorDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_classic_text_view_error_description));
		textViewErrorPrivacy = ((AppCompatTextView) hasViews.internalFindViewById(R.id.privacyChooserError));
		textViewLength = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_classic_text_view_length));
		buttonCreate = ((CustomButton) hasViews.internalFindViewById(R.id.activity_new_league_classic_button_create));
		buttonSave = ((CustomButton) hasViews.internalFindViewById(R.id.activity_new_league_classic_button_save));
		privacyRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.privacyChooserRadioGroup));
		privacyPublicRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.privacyChooserRadioButtonPublic));
		privacyModeratedRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.privacyChooserRadioButtonModerated));
		privacyPrivateRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.privacyChooserRadioButtonPrivate));
		captainRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.captainChooserRadioGroup));
		captainEnabledRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.captainChooserRadioButtonCaptainEnabled));
		captainDisabledRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.captainChooserRadioButtonCaptainDisabled));
		textViewErrorCaptain = ((AppCompatTextView) hasViews.internalFindViewById(R.id.captainChooserErrorMessage));
		captainKnowMoreText = ((AppCompatTextView) hasViews.internalFindViewById(R.id.captainChooserKnowMore));
		if (buttonCreate != null) {
			buttonCreate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NewLordeTiaActivity_.this.clickCreate();
				}
			});
		}
		if (buttonSave != null) {
			buttonSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NewLordeTiaActivity_.this.clickSave();
				}
			});
		}
		{
			// The name field is looked up again as a plain TextView; only afterTextChanged
			// forwards, so each edit passes the full current name text to onAfterTextChangeName.
			TextView view = ((TextView) hasViews.internalFindViewById(R.id.activity_new_league_classic_edit_text_name));
			if (view != null) {
				view.addTextChangedListener(new TextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						NewLordeTiaActivity_.this.onAfterTextChangeName(s);
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
			}
		}
		{
			// The description field works the same way, feeding onAfterTextChangeLeagueDescription
			// after each edit.
			TextView view = ((TextView) hasViews.internalFindViewById(R.id.activity_new_league_classic_edit_text_description));
			if (view != null) {
				view.addTextChangedListener(new TextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						NewLordeTiaActivity_.this.onAfterTextChangeLeagueDescription(s);
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
			}
		}
		// afterViews comes last so every field and listener above is in place when it runs.
		afterViews();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		// With no extras, or with a key absent, the matching field keeps its current value instead
		// of being reset.
		if (extras_ != null) {
			if (extras_.containsKey(LEAGUE_VO_EXTRA)) {
				leagueVO = ((LeagueVO) extras_.getSerializable(LEAGUE_VO_EXTRA));
			}
			if (extras_.containsKey(EDIT_MODE_EXTRA)) {
				editMode = extras_.getBoolean(EDIT_MODE_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reading extras here makes a later setIntent replace leagueVO and editMode with the
		// new intent's values; keys absent from the new intent leave the old values in place.
		injectExtras_();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// These keys must match restoreSavedInstanceState_ exactly; leagueVO travels as a
		// Serializable.
		savedInstanceState.putSerializable("leagueVO", leagueVO);
		savedInstanceState.putBoolean("editMode", editMode);
		savedInstanceState.putBoolean("nameValid", nameValid);
		savedInstanceState.putBoolean("descriptionValid", descriptionValid);
		savedInstanceState.putBoolean("privacyValid", privacyValid);
		savedInstanceState.putBoolean("captainValid", captainValid);
	}

	private void restoreSavedInstanceState_(Bundle savedInstanceState) {
		// A first launch passes null, so only the extras set the fields.
		if (savedInstanceState == null) {
			return ;
		}
		// Missing keys read back as null for leagueVO and false for the flags, following the
		// Bundle defaults.
		leagueVO = ((LeagueVO) savedInstanceState.getSerializable("leagueVO"));
		editMode = savedInstanceState.getBoolean("editMode");
		nameValid = savedInstanceState.getBoolean("nameValid");
		descriptionValid = savedInstanceState.getBoolean("descriptionValid");
		privacyValid = savedInstanceState.getBoolean("privacyValid");
		captainValid = savedInstanceState.getBoolean("captainValid");
	}

	/**
	 * Builds the intent that opens this activity; leagueVO and editMode chain extras under the
	 * same keys that injectExtras_ reads.
	 */
	public static class IntentBuilder_
			extends ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, NewLordeTiaActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// The fragment's host activity serves as the context, and the fragment is kept so that
			// startForResult can route the result to it.
			super(fragment.getActivity(), NewLordeTiaActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Dispatch order: the fragment first so its result callback receives the result, then
			// an Activity context through ActivityCompat with any stored options; a non-Activity
			// context can only start the screen, so requestCode and options are dropped.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		public IntentBuilder_ leagueVO(LeagueVO leagueVO) {
			return super.extra(LEAGUE_VO_EXTRA, leagueVO);
		}

		public IntentBuilder_ editMode(boolean editMode) {
			return super.extra(EDIT_MODE_EXTRA, editMode);
		}

	}

}
