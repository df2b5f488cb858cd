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

import kotlin.text.StringsKt;

import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;
import kotlinx.coroutines.l0_2;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModel holding the crest collaborators. Each public action hands its work to a task object
 * built with this controller and its arguments.
 */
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
     * Takes concrete implementations but stores them as their interfaces.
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
        // Unlike the other actions, this one is not given the ViewModel scope.
        g_2.c(l0_2.a, null, null, new CrestController$getCrests$1(this, null), 3);
    }

    @NotNull
    public final void checkAvailabilityToProceed(int formatId, int patternId, int ornamentId) {
        // Work started in viewModelScope is cancelled when this ViewModel is cleared.
        g_2.c(ViewModelKt.getViewModelScope(this), Y_2.c, null,
            new CrestController$checkAvailabilityToProceed$1(this, formatId, patternId, ornamentId, null), 2);
    }

    @NotNull
    public final void save(int formatId, @NotNull String backgroundColor, @NotNull String primaryColor, int patternId,
        int ornamentId, @NotNull String secondaryColor, @NotNull String borderColor) {
        g_2.c(ViewModelKt.getViewModelScope(this), Y_2.c, null,
            new CrestController$save$1(this, formatId, patternId, ornamentId, backgroundColor, primaryColor,
                secondaryColor, borderColor, null), 2);
    }

    // Removes every '#' from the given color value.
    public static final String stripHashes(CrestController controller, String value) {
        // A value with no '#' comes back unchanged.
        return StringsKt.D(value, "#", "");
    }

    @NotNull
    public final void randomize() {
        // Uses the same scope as save and the availability check.
        g_2.c(ViewModelKt.getViewModelScope(this), Y_2.c, null, new CrestController$randomize$1(this, null), 2);
    }
}
