/*
 * Builds, once at class load, a table from each Environment constant's ordinal to a fixed number,
 * 1 for MOCK up to 7 for PROD.
 */
package app.vending;

import com.selvoro.globovendassdk.Environment;

public final class EnvironmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to every constant; any constant not listed below keeps the default 0.
        final int[] mapping = new int[Environment.values().length];
        // If a listed constant does not exist at run time, NoSuchFieldError is caught and only
        // that slot stays 0, so class loading still succeeds.
        try {
            mapping[Environment.MOCK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Environment.DEV1.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Environment.QA1.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Environment.UAT1.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Environment.STG1.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Environment.STG.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Environment.PROD.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
