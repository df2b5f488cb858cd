/*
 * Immutable value holding a tornezo id, an option id, a score and a correctness flag. equals
 * compares all four fields and hashCode mixes the same four, so equal instances hash alike and
 * work as keys in hash-based collections.
 */
package tornezo.model;

import org.jetbrains.annotations.NotNull;

public final class SelectedClosedOption {
    public final int tornezoId;
    public final int optionId;
    public final int score;
    public final boolean isCorrect;

    public SelectedClosedOption(final int tornezoId, final int optionId, final int score, final boolean isCorrect) {
        this.tornezoId = tornezoId;
        this.optionId = optionId;
        this.score = score;
        this.isCorrect = isCorrect;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // Also rejects null; the class is final, so no subclass instance can compare equal.
        if (!(obj instanceof SelectedClosedOption)) return false;
        final SelectedClosedOption that = (SelectedClosedOption) obj;
        return tornezoId == that.tornezoId && optionId == that.optionId && score == that.score && isCorrect == that.isCorrect;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, and the boolean contributes 1231 or
        // 1237. For tornezoId 1, optionId 2, score 3 and isCorrect true: 1*31+2 = 33, 33*31+3 =
        // 1026, 1026*31+1231 = 33037. Overflow wraps silently.
        int result = tornezoId;
        result = 31 * result + optionId;
        result = 31 * result + score;
        result = 31 * result + (isCorrect ? 1231 : 1237);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "SelectedClosedOption(tornezoId=" + tornezoId + ", optionId=" + optionId + ", score=" + score + ", isCorrect=" + isCorrect + ")";
    }
}
