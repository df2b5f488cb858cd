/*
 * Decides whether a round lies past the allowed market range for a given status.
 */
package app.market.status;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface MarketLimitRule {

	boolean isBeyondLimit(int round, @NotNull StatusEnum status);
}
