/*
 * Maps each StatusEnum ordinal to a case number: GAME_OVER 1, CLOSED 2 and OPEN 3. Every other
 * constant stays 0, so a switch can branch on the array.
 */
package app.status2;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

public final class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StatusEnum.values().length];
        try {
            mapping[StatusEnum.GAME_OVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StatusEnum.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StatusEnum.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
