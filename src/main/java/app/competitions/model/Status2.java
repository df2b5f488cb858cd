/*
 * Immutable snapshot of a market status value plus a closing moment. The closing moment is kept
 * both as one long and as separate day, month, year, hour and minute fields. The two boolean
 * helpers test the status against single enum constants, while equality, hash and text cover all
 * seven fields.
 */
package app.competitions.model;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public final class Status2 {
    @NotNull
    public final StatusEnum status;
    public final long closingTime;
    public final int closingDay;
    public final int closingMonth;
    public final int closingYear;
    public final int closingHour;
    public final int closingMinute;

    /**
     * Values are stored as given, with no check that the split date fields match closingTime.
     */
    public Status2(@NotNull StatusEnum status, long closingTime, int closingDay, int closingMonth, int closingYear, int closingHour, int closingMinute) {
        this.status = status;
        this.closingTime = closingTime;
        this.closingDay = closingDay;
        this.closingMonth = closingMonth;
        this.closingYear = closingYear;
        this.closingHour = closingHour;
        this.closingMinute = closingMinute;
    }

    @NotNull
    public final StatusEnum getStatus() {
        return this.status;
    }

    public final boolean isClosed() {
        return this.status == StatusEnum.CLOSED;
    }

    public final boolean isGameOver() {
        return this.status == StatusEnum.GAME_OVER;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Status2) {
                Status2 other = (Status2)o;
                // Enum constants are singletons, so an identity comparison is enough here.
                if (this.status != other.status) {
                    return false;
                } else if (this.closingTime != other.closingTime) {
                    return false;
                } else if (this.closingDay != other.closingDay) {
                    return false;
                } else if (this.closingMonth != other.closingMonth) {
                    return false;
                } else if (this.closingYear != other.closingYear) {
                    return false;
                } else if (this.closingHour != other.closingHour) {
                    return false;
                } else {
                    return this.closingMinute == other.closingMinute;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // status is marked non-null; a null status would throw NullPointerException here.
        int result = this.status.hashCode();
        // Folds the long into an int by XOR of its high and low 32 bits, as Long.hashCode does;
        // for example closingTime 1L << 32 gives 1 ^ 0 = 1.
        result = result * 31 + ((int) (this.closingTime ^ this.closingTime >>> 32));
        result = result * 31 + this.closingDay;
        result = result * 31 + this.closingMonth;
        result = result * 31 + this.closingYear;
        result = result * 31 + this.closingHour;
        result = result * 31 + this.closingMinute;
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        // The text starts with "Status(enum=", not with the class name.
        return "Status(enum=" + this.status + ", closingTime=" + this.closingTime + ", closingDay=" + this.closingDay + ", closingMonth=" + this.closingMonth + ", closingYear=" + this.closingYear + ", closingHour=" + this.closingHour + ", closingMinute=" + this.closingMinute + ")";
    }
}
