/*
 * Describes a holder of four texts and three ints that are set together by update and reset
 * together by clear.
 */
package app.session.state;

import org.jetbrains.annotations.NotNull;

public interface SessionState {
    void clear();

    String getFirstText();

    String getSecondText();

    String getThirdText();

    String getFourthText();

    Integer getFirstInt();

    Integer getSecondInt();

    Integer getThirdInt();

    /**
     * The parameters interleave ints and texts, so callers must match each argument by position,
     * not just by type.
     */
    void update(
            int firstInt,
            @NotNull String firstText,
            @NotNull String secondText,
            int secondInt,
            int thirdInt,
            @NotNull String thirdText,
            @NotNull String fourthText
    );
}
