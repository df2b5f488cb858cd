/*
 * Declares the alias-table operations as abstract methods and builds takeExpiredTags from two of
 * them: select the expired tags, then delete exactly that list.
 */
package app.aliases;

import app.alias.AliasEntity;

import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class AliasDao {
	public abstract void deleteByTag(@NotNull String tag);

	public abstract void deleteTags(@NotNull List<String> tags);

	@NotNull
	public abstract ArrayList<String> selectExpiredTags(long timestamp);

	@NotNull
	public abstract List<Long> insertAliases(@NotNull AliasEntity... aliases);

	@NotNull
	public abstract FlowableFlatMapMaybe observeAliases();

	/** Selects the tags that expired at or before the timestamp, deletes them and returns them. */
	@NotNull
	public List<String> takeExpiredTags(long timestamp) {
		// The same list is passed to deleteTags and then returned, so the caller receives the tags
		// that were removed.
		List<String> expiredTags = selectExpiredTags(timestamp);
		deleteTags(expiredTags);
		return expiredTags;
	}
}
