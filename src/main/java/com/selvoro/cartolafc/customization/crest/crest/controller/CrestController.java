/*
 * ViewModel that turns crest screen actions into coroutines in its viewModelScope, so running jobs
 * are cancelled when the ViewModel is cleared. Each public action launches one job and returns at
 * once. The job's body is a separate top-level function, such as getCrests,
 * checkAvailabilityToProceed, save or randomize, which receives this controller and reaches the
 * repositories, editor, randomizer, view and completion callback through its public fields.
 * Loading crests runs on the Default dispatcher; the other actions run on IO.
 */
package com.selvoro.cartolafc.customization.crest.crest.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.formats.provider.FormatProvider;
import app.formats.provider.FormatProviderAdapter;

import com.selvoro.cartolafc.customization.crest.crest.edit.CrestEditor;
import com.selvoro.cartolafc.customization.crest.crest.edit.CrestEditorImpl;
import com.selvoro.cartolafc.customization.crest.crest.presenter.CrestPresenterImpl;
import com.selvoro.cartolafc.customization.crest.crest.randomizer.CrestRandomizer;
import com.selvoro.cartolafc.customization.crest.crest.randomizer.CrestRandomizerImpl;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class CrestController extends ViewModel {

    @NotNull
    public final FormatProvider crestRepository;
    @NotNull
    public final CrestEditor crestEditor;
    @NotNull
    public final CrestRandomizer crestRandomizer;
    @NotNull
    public final CrestView view;
    @NotNull
    public final TeamRepository teamRepository;
    @NotNull
    public final CrestCompletionCallback completionCallback;

    /**
     * The parameters are concrete implementation classes, but they are stored in fields typed by
     * their interfaces. Callers must therefore pass those classes or their subclasses, while the
     * rest of the code sees only the interfaces.
     */
    public CrestController(@NotNull FormatProviderAdapter crestRepository,
        @NotNull CrestEditorImpl crestEditor,
        @NotNull CrestRandomizerImpl crestRandomizer,
        @NotNull CrestPresenterImpl view,
        @NotNull TeamRepositoryImpl teamRepository,
        @NotNull CrestCompletionCallback completionCallback) {
        this.crestRepository = crestRepository;
        this.crestEditor = crestEditor;
        this.crestRandomizer = crestRandomizer;
        this.view = view;
        this.teamRepository = teamRepository;
        this.completionCallback = completionCallback;
    }

    @NotNull
    public final void loadCrests() {
        // Like the other actions, this one is given the ViewModel scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
            (scope, continuation) -> GetCrestsKt.getCrests(this, continuation));
    }

    @NotNull
    public final void checkAvailabilityToProceed(int formatId, int patternId, int ornamentId) {
        // The ids are captured by the lambda. Repeated calls launch independent jobs, so when
        // several are running their results can finish in any order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            (scope, continuation) -> CheckAvailabilityToProceedKt.checkAvailabilityToProceed(this, formatId, patternId, ornamentId, continuation));
    }

    @NotNull
    public final void save(int formatId, @NotNull String backgroundColor, @NotNull String primaryColor, int patternId,
        int ornamentId, @NotNull String secondaryColor, @NotNull String borderColor) {
        // SaveKt.save takes the three ids before the four colors, unlike this method's own
        // parameter order, so the arguments are reordered here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            (scope, continuation) -> SaveKt.save(this, formatId, patternId, ornamentId, backgroundColor, primaryColor,
                secondaryColor, borderColor, continuation));
    }

    // Removes every '#' from the given color value.
    public static final String stripHashes(CrestController controller, String value) {
        // All occurrences are removed, not just a leading one; for example "#1A#2B" becomes
        // "1A2B".
        return value.replace("#", "");
    }

    @NotNull
    public final void randomize() {
        // Like save, this runs on the IO dispatcher. CrestClickListener action 0 triggers it
        // through CrestActivity's controller.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            (scope, continuation) -> RandomizeKt.randomize(this, continuation));
    }
}
