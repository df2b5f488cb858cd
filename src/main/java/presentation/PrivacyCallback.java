/*
 * Declares one callback method through which a caller passes a Privacy value.
 */
package presentation;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy;

import org.jetbrains.annotations.NotNull;

public interface PrivacyCallback {
    void onPrivacyChanged(@NotNull final Privacy privacy);
}
