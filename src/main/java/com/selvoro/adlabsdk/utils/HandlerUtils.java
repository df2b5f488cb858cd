/*
 * Random delay offsets from a fresh Random per call; an interval of zero or less makes nextInt
 * throw.
 */
package com.selvoro.adlabsdk.utils;

import java.util.Random;

public class HandlerUtils {
    public static int randomNoise(int interval) {
        return new Random().nextInt(interval);
    }

    public static int randomNoiseToDuration(int durationTime, int interval) {
        return new Random().nextInt(interval) + durationTime;
    }
}
