/*
 * Immutable value holding whether the previous, next and skip buttons are visible. Equality,
 * hashing and printing are all based on those three flags.
 */
package app.onboarding;

import org.jetbrains.annotations.NotNull;

public final class OnboardingViewState {

    public final boolean isPreviousButtonVisible;

    public final boolean isNextButtonVisible;

    public final boolean isSkipButtonVisible;

    public OnboardingViewState(
            boolean isPreviousButtonVisible,
            boolean isNextButtonVisible,
            boolean isSkipButtonVisible
    ) {
        this.isPreviousButtonVisible = isPreviousButtonVisible;
        this.isNextButtonVisible = isNextButtonVisible;
        this.isSkipButtonVisible = isSkipButtonVisible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also returns false for null.
        if (!(o instanceof OnboardingViewState)) return false;
        OnboardingViewState that = (OnboardingViewState) o;
        if (isPreviousButtonVisible != that.isPreviousButtonVisible) return false;
        if (isNextButtonVisible != that.isNextButtonVisible) return false;
        return isSkipButtonVisible == that.isSkipButtonVisible;
    }

    @Override
    public int hashCode() {
        // Each flag maps to 1231 or 1237, the same values Boolean.hashCode uses, and the three are
        // combined with multiplier 31. With all three true: 1231, then 31*1231+1231=39392, then
        // 31*39392+1231=1222383.
        int result = (isPreviousButtonVisible ? 1231 : 1237);
        result = 31 * result + (isNextButtonVisible ? 1231 : 1237);
        result = 31 * result + (isSkipButtonVisible ? 1231 : 1237);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // The printed label is OnboardingViewModel, not this class's name, so searches in log
        // output must use that text.
        return "OnboardingViewModel(" +
                "isPreviousButtonVisible=" + isPreviousButtonVisible +
                ", isNextButtonVisible=" + isNextButtonVisible +
                ", isSkipButtonVisible=" + isSkipButtonVisible +
                ')';
    }
}
