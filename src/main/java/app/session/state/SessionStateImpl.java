/*
 * Keeps the session values in static fields, so every SessionStateImpl object, not only instance,
 * reads and writes one shared set. Each value is null until the first update and again after
 * clear. Getters return the values as stored.
 */
package app.session.state;

import org.jetbrains.annotations.NotNull;

public final class SessionStateImpl implements SessionState {

    /**
     * These fields are public and static, so code can also assign them directly without going
     * through update.
     */
    public static String firstText;

    public static String secondText;

    public static String thirdText;

    public static String fourthText;

    public static Integer firstInt;

    public static Integer secondInt;

    public static Integer thirdInt;

    @NotNull
    public static final SessionStateImpl instance = new SessionStateImpl();

    @Override
    public void clear() {
        // Nulls every value, so afterwards each Integer getter returns null rather than 0.
        firstText = null;
        secondText = null;
        thirdText = null;
        fourthText = null;
        firstInt = null;
        secondInt = null;
        thirdInt = null;
    }

    @Override
    public String getFirstText() {
        return firstText;
    }

    @Override
    public String getSecondText() {
        return secondText;
    }

    @Override
    public String getThirdText() {
        return thirdText;
    }

    @Override
    public String getFourthText() {
        return fourthText;
    }

    @Override
    public Integer getFirstInt() {
        return firstInt;
    }

    @Override
    public Integer getSecondInt() {
        return secondInt;
    }

    @Override
    public Integer getThirdInt() {
        return thirdInt;
    }

    @Override
    public void update(
            int firstInt,
            @NotNull String firstText,
            @NotNull String secondText,
            int secondInt,
            int thirdInt,
            @NotNull String thirdText,
            @NotNull String fourthText
    ) {
        // Each parameter shadows the static field of the same name, so the class prefix is
        // required; a bare firstInt = firstInt would change nothing. The int arguments are boxed
        // to Integer here.
        SessionStateImpl.firstInt = firstInt;
        SessionStateImpl.secondInt = secondInt;
        SessionStateImpl.thirdInt = thirdInt;
        SessionStateImpl.firstText = firstText;
        SessionStateImpl.secondText = secondText;
        SessionStateImpl.thirdText = thirdText;
        SessionStateImpl.fourthText = fourthText;
    }
}
