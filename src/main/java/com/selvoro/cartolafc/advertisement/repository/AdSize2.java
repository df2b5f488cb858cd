/*
 * Immutable width and height pair with value equality: two instances are equal exactly when both
 * dimensions match. toString prints them under the label AdvertisementSize.
 */
package com.selvoro.cartolafc.advertisement.repository;

import org.jetbrains.annotations.NotNull;

public final class AdSize2 {

    public final int height;
    public final int width;

    public AdSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdSize2)) {
            return false;
        }
        AdSize2 advertisementSize = (AdSize2) obj;
        return this.width == advertisementSize.width && this.height == advertisementSize.height;
    }

    @Override
    public final int hashCode() {
        // Width is weighted by 31 so swapped dimensions usually hash differently; for example
        // (320, 50) gives 320 * 31 + 50 = 9970, while (50, 320) gives 1870.
        return (this.width * 31) + this.height;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("AdvertisementSize(width=");
        builder.append(this.width);
        builder.append(", height=");
        return builder.append(this.height).append(")").toString();
    }
}
