package norretro;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

/**
 * Tracks favorite-related events.
 *
 * @param [Tracker] tracker the tracker responsible for registering the events
 */
public final class FavoriteTracker {

	@NotNull
	public final Tracker tracker;

	/**
	 * Every method below sends its event through this tracker, so one instance decides where all
	 * favorite events go.
	 */
	public FavoriteTracker(@NotNull Tracker tracker) {
		this.tracker = tracker;
	}

	/**
	 * Tracks when the favorite feature is used and a favorite is added.
	 *
	 * @param [Category] category the category of the added favorite
	 */
	public final void trackFavoriteAdded(@NotNull Category category) {
		// A new builder is made on every call, so no field can carry over from an earlier event.
		// The category comes from the caller, and the label tells add apart from remove.
		Event2.Builder builder = new Event2.Builder();
		builder.category = category.getValue();
		builder.action = Action.FAVORITE.getValue();
		builder.label = Label.FAVORITE_ADD.getValue();
		Event2 event = builder.build();
		tracker.trackAction(event);
	}

	/**
	 * Tracks when the favorite feature is used and the favorites limit dialog is closed.
	 */
	public final void trackFavoriteLimitDialogClosed() {
		// Unlike add and remove, the category here is always LINEUP_AND_MARKET, whatever category
		// the favorite had.
		Event2.Builder builder = new Event2.Builder();
		builder.category = Category.LINEUP_AND_MARKET.getValue();
		builder.action = Action.FAVORITE.getValue();
		builder.label = Label.FAVORITE_LIMIT_DIALOG_CLOSE.getValue();
		Event2 event = builder.build();
		tracker.trackAction(event);
	}

	/**
	 * Tracks when the favorite feature is used and a favorite is removed.
	 *
	 * @param [Category] category the category of the removed favorite
	 */
	public final void trackFavoriteRemoved(@NotNull Category category) {
		// Same as trackFavoriteAdded except for the label, so the two events share a category and
		// an action and differ only in the label.
		Event2.Builder builder = new Event2.Builder();
		builder.category = category.getValue();
		builder.action = Action.FAVORITE.getValue();
		builder.label = Label.FAVORITE_REMOVE.getValue();
		Event2 event = builder.build();
		tracker.trackAction(event);
	}

	/**
	 * Tracks when the favorite feature is used and the "Know more" button is clicked
	 */
	public final void trackFavoriteKnowMore() {
		Event2.Builder builder = new Event2.Builder();
		builder.category = Category.LINEUP_AND_MARKET.getValue();
		builder.action = Action.FAVORITE.getValue();
		builder.label = Label.FAVORITE_KNOW_MORE.getValue();
		Event2 event = builder.build();
		tracker.trackAction(event);
	}

	/**
	 * Tracks when the favorite feature is used and the "Understood" button is clicked
	 */
	public final void trackFavoriteKnowMoreUnderstood() {
		Event2.Builder builder = new Event2.Builder();
		builder.category = Category.LINEUP_AND_MARKET.getValue();
		builder.action = Action.FAVORITE.getValue();
		builder.label = Label.FAVORITE_KNOW_MORE_UNDERSTOOD.getValue();
		Event2 event = builder.build();
		tracker.trackAction(event);
	}
}
