/*
 * Applies a round limit that depends on market status, through one shared instance.
 */
package app.market.status;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public final class MarketLimitRuleImpl implements MarketLimitRule {

	@NotNull
	public static final MarketLimitRuleImpl instance = new MarketLimitRuleImpl();
	
	@Override
	public final boolean isBeyondLimit(int round, @NotNull StatusEnum status) {
		// An open market allows up to round 36 and any other status up to 35, so round 36 returns
		// true unless the status is OPEN.
		return round > (status == StatusEnum.OPEN ? 36 : 35);
	}
}
