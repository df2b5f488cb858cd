/*
 * Defines the shirt editing operations, which match the crest editor without the ornament or
 * border. saveShirt, checkAvailability and loadShirt suspend and can fail with IOException, and
 * saveShirt can also fail with ProItemWithFreeUserException. saveShirtLocally and getPattern
 * return at once.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.edit;

import app.shirt.CustomShirt;
import com.selvoro.cartolafc.customization.ProItemWithFreeUserException;
import pattern.CustomPattern;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ShirtEditor {
    
    /**
     * @throws IOException
     * @throws ProItemWithFreeUserException
     */
    Object saveShirt(
        int selectedFormatId,
        int selectedPatternId,
        @NotNull String selectedBackgroundColor,
        @NotNull String selectedPrimaryColor,
        @NotNull String selectedSecondaryColor,
        @NotNull Continuation<? super Unit> $completion
    ) throws IOException, ProItemWithFreeUserException;

    /**
     * @throws IOException
     */
    Object checkAvailability(
        int selectedFormatId,
        int selectedPatternId,
        @NotNull Continuation<? super Boolean> $completion
    ) throws IOException;

    /**
     * ShirtSaveObserver calls this with the colors already stripped of their leading #, in the
     * same parameter order as saveShirt.
     */
    void saveShirtLocally(
        int selectedFormatId,
        int selectedPatternId,
        @NotNull String selectedBackgroundColor,
        @NotNull String selectedPrimaryColor,
        @NotNull String selectedSecondaryColor
    );

    /**
     * @throws IOException
     */
    Object loadShirt(@NotNull Continuation<? super CustomShirt> $completion) throws IOException;

    @NotNull
    CustomPattern getPattern(int pattern);

    /**
     * Starts with a null teamRepository, which callers must assign before use.
     */
    final class ShirtEditorRepositoryHolder {
        public com.selvoro.cartolafc.team.team.repository.TeamRepository teamRepository;
    }
}
