/*
 * Supplies the ordered list of steps shown during onboarding.
 */
package app.onboarding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OnboardingSlidesSource {
    @NotNull List<OnboardingStep> getSlides();
}
