/*
 * Defines the operations for editing a team crest built from a format id, an ornament id, a
 * pattern id and four color strings. The methods taking a Continuation are Kotlin suspending
 * calls. Saving can fail with IOException or ProItemWithFreeUserException, the availability check
 * yields a Boolean, and loading yields a CustomCrest. applyCrest and the two lookups return at
 * once.
 */
package com.selvoro.cartolafc.customization.crest.crest.edit;

import app.ornament.CustomOrnament;
import com.selvoro.cartolafc.customization.ProItemWithFreeUserException;
import com.selvoro.cartolafc.customization.crest.CustomCrest;
import pattern.CustomPattern;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CrestEditor {
    
    /**
     * @throws IOException
     * @throws ProItemWithFreeUserException
     */
    Object saveCrest(
        int selectedFormatId,
        int selectedOrnamentId,
        int selectedPatternId,
        @NotNull String selectedBackgroundColor,
        @NotNull String selectedPrimaryColor,
        @NotNull String selectedSecondaryColor,
        @NotNull String selectedBorderColor,
        @NotNull Continuation<? super Unit> $completion
    ) throws IOException, ProItemWithFreeUserException;

    /**
     * @throws IOException
     */
    Object checkAvailability(
        int selectedFormatId,
        int selectedOrnamentId,
        int selectedPatternId,
        @NotNull Continuation<? super Boolean> $completion
    ) throws IOException;

    /**
     * Takes the same values as saveCrest but in a different order, with the color strings mixed in
     * among the ids, so arguments must be matched by name, not by position.
     */
    void applyCrest(
        int selectedFormatId,
        @NotNull String selectedBackgroundColor,
        @NotNull String selectedPrimaryColor,
        int selectedOrnamentId,
        int selectedPatternId,
        @NotNull String selectedSecondaryColor,
        @NotNull String selectedBorderColor
    );

    /**
     * @throws IOException
     */
    Object loadCrest(@NotNull Continuation<? super CustomCrest> $completion) throws IOException;

    @NotNull
    CustomOrnament getPalette(int colors);

    @NotNull
    CustomPattern getPattern(int pattern);

    final class CrestEditorRepositoryHolder {
        public com.selvoro.cartolafc.team.team.repository.TeamRepository teamRepository;
    }
}
