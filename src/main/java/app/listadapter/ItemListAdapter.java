/*
 * Adapter logic that keeps its own item list and sends every change notification through a
 * DelegatingAdapter wrapper, which it registers itself into on construction. Rows are mapped to
 * view types, definitions and holders through an ItemTypeRegistry. Neighbouring items whose
 * timestamps fall within a time window, and whose ids match when both are identifiable, count as
 * one entry. An item's holder gets prepareAnimation when a same-entry item follows it and
 * clearAnimation otherwise. This is applied at bind time and when items are added to or removed
 * from the end. The RecyclerView reference exists only between attach and detach, so last-holder
 * lookups return null outside that span.
 */
package app.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AdapterDelegate;
import app.adapters.DelegatingAdapter;
import app.adapters.ItemEventListener;

import chat.feed.holders.BindableHolder;
import holders.ItemFactory;
import chat.feed.holders.ItemInitializer;
import chat.feed.holders.ItemTypeDefinition;
import chat.feed.holders.ItemTypeRegistry;

import java.util.ArrayList;

public final class ItemListAdapter implements AdapterDelegate<RecyclerView.ViewHolder>, ViewHolderLifecycle {

    /**
     * Cast to ItemTypeRegistry wherever view types, holder classes or definitions are looked up,
     * so any other implementation fails those casts.
     */
    public final ItemTypeSource registry;
    public final ItemEventListener listener;
    /**
     * Receives all notify calls; the constructor points its delegate back at this object.
     */
    public final DelegatingAdapter<RecyclerView.ViewHolder> wrapper;

    /**
     * Set in onAttachedToRecyclerView and cleared on detach, so it is null while the adapter is
     * not attached.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Largest gap in milliseconds between two timestamps for them to count as one entry.
     */
    public final long timeWindow;
    /**
     * Backing list whose order matches adapter positions; each insertion or removal is followed by
     * the matching notify call on the wrapper.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Inserts at the given position. When the item is appended right after the current last item
     * and belongs to the same entry, the last visible holder is first told to prepare its
     * animation.
     */
    public final void insertItem(int position, Object item) {
        int itemCount = this.items.size();
        // Only an insertion at the end can join the current last item
        if (position == itemCount || position == itemCount + 1) {
            int lastItem = this.items.size() - 1;
            // The bounds checks reduce to "list not empty"; on an empty list null is compared,
            // which isSameEntry rejects.
            if (this.isSameEntry(!this.items.isEmpty() && lastItem < this.items.size() && lastItem >= 0 ? this.items.get(lastItem) : null, item)) {
                RecyclerView.ViewHolder viewHolder = this.findLastViewHolder();
                if (viewHolder != null && viewHolder instanceof ItemAnimationCallback) {
                    ((ItemAnimationCallback)viewHolder).prepareAnimation();
                }
            }
        }
        // The list changes before the notification so that the wrapper sees the new size when it
        // reads getItemCount.
        this.items.add(position, item);
        this.wrapper.notifyItemInserted(position);
    }

    /**
     * Appends to the end using the same grouping check as insertItem, then notifies the new last
     * index, e.g. a list of 4 items notifies position 4.
     */
    public final void addItem(Object item) {
        int lastItem = this.items.size() - 1;
        if (this.isSameEntry(!this.items.isEmpty() && lastItem < this.items.size() && lastItem >= 0 ? this.items.get(lastItem) : null, item)) {
            RecyclerView.ViewHolder viewHolder = this.findLastViewHolder();
            if (viewHolder == null || !(viewHolder instanceof ItemAnimationCallback)) {
                viewHolder = null;
            }
            if (viewHolder != null) {
                ((ItemAnimationCallback)viewHolder).prepareAnimation();
            }
        }
        this.items.add(item);
        int index = this.items.size() - 1;
        wrapper.notifyItemInserted(index);
    }

    /**
     * Returns the holder laid out at the last position, or null when the adapter is detached, the
     * list is empty or that row is not currently laid out.
     */
    public final RecyclerView.ViewHolder findLastViewHolder() {
        RecyclerView.ViewHolder viewHolder;
        if (this.recyclerView != null && !this.items.isEmpty()) {
            viewHolder = this.recyclerView.findViewHolderForAdapterPosition(this.items.size() - 1);
        } else {
            viewHolder = null;
        }
        return viewHolder;
    }

    // Two items belong together when they follow within the time window (and, for identifiable items, share the id)
    public final boolean isSameEntry(Object lastItem, Object item) {
        // Null on either side never matches, which covers the first item's predecessor and the
        // last item's successor.
        if (lastItem != null && item != null) {
            if (IdentifiableItem.class.isInstance(lastItem) && IdentifiableItem.class.isInstance(item)) {
                IdentifiableItem lastIdentifiableItem = (IdentifiableItem)lastItem;
                IdentifiableItem newIdentifiableItem = (IdentifiableItem)item;
                // Identifiable pairs match when the new timestamp is at most timeWindow ms after
                // the last one and the ids are equal. With a 60000 ms window, a 30000 ms gap with
                // equal ids matches and a 90000 ms gap does not. A new item older than the last
                // one gives a negative gap, which also passes the time test.
                return newIdentifiableItem.getTimestamp().getTime() - lastIdentifiableItem.getTimestamp().getTime() <= this.timeWindow && lastIdentifiableItem.getId().equals(newIdentifiableItem.getId());
            }

            // Plain timestamped pairs compare time only; a pair where just one side is
            // identifiable falls through to false.
            if (TimestampedItem.class.isInstance(lastItem) && TimestampedItem.class.isInstance(item) && !IdentifiableItem.class.isInstance(lastItem) && !IdentifiableItem.class.isInstance(item)) {
                TimestampedItem lastTimestampedItem = (TimestampedItem)lastItem;
                TimestampedItem newTimestampedItem = (TimestampedItem)item;
                if (newTimestampedItem.getTimestamp().getTime() - lastTimestampedItem.getTimestamp().getTime() <= this.timeWindow) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void updateItem(Object item) {
        // Items not in the list are ignored; indexOf uses equals, so the first equal item is the
        // one refreshed.
        if (!this.items.contains(item)) {
            return;
        }

        int index = this.items.indexOf(item);
        this.wrapper.notifyItemChanged(index);
    }

    public final void removeItem(Object item) {
        // Removes the first item equal to the argument; items not in the list are ignored.
        if (!this.items.contains(item)) {
            return;
        }

        int index = this.items.indexOf(item);
        this.items.remove(index);
        // When the removed item was the last one, the holder at the new last position clears its
        // animation, because it now has no item following it.
        RecyclerView.ViewHolder viewHolder = index == this.items.size() ? this.findLastViewHolder() : null;
        ItemAnimationCallback itemAnimation = null;
        if (viewHolder != null && viewHolder instanceof ItemAnimationCallback) {
            itemAnimation = (ItemAnimationCallback)viewHolder;
        }

        if (itemAnimation != null) {
            itemAnimation.clearAnimation();
        }

        // Notification is sent with the index the item had, after the new last holder has already
        // been updated.
        this.wrapper.notifyItemRemoved(index);
    }

    /**
     * Copies the builder settings and registers this object as the wrapper's delegate, so the
     * builder's wrapper must be set. timeWindow is unboxed from a Long, so a null window throws
     * NullPointerException here.
     */
    public ItemListAdapter(ItemListAdapterBuilder builder) {

        this.registry = builder.registry;
        this.listener = builder.listener;
        this.wrapper = builder.wrapper;
        this.wrapper.delegate = (AdapterDelegate)this;
        this.timeWindow = builder.timeWindow;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the wrapper rather than from the items themselves.
        return this.wrapper.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        Object item = items.get(position);
        ItemTypeRegistry reg = (ItemTypeRegistry) registry;
        // Linear search of the registry's class list for an exact class match. A subclass of a
        // registered class does not match and reaches the exception below.
        for(int index = 0; index < reg.itemClasses.g(); ++index) {
            Object itemClass = reg.itemClasses.h(index);
            if (itemClass == item.getClass()) {
                return reg.itemClasses.e(index);
            }
        }

        throw new IllegalArgumentException("Unknown item type: " + item.getClass().getCanonicalName());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The cast throws ClassCastException when the list uses a layout manager that is not a
        // LinearLayoutManager.
        this.layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        Object item = items.get(position);
        ItemAnimationCallback itemAnimation = null;
        // Looks one item ahead: the holder prepares its animation when the next item belongs to
        // the same entry and clears it otherwise. The last item always clears, because its next
        // item is null.
        int next = position + 1;
        Object nextItem;
        if (!items.isEmpty() && next < items.size() && next >= 0) {
            nextItem = items.get(next);
        } else {
            nextItem = null;
        }
        if (isSameEntry(item, nextItem)) {
            if (viewHolder != null) {
                if (viewHolder instanceof ItemAnimationCallback) {
                    itemAnimation = (ItemAnimationCallback) viewHolder;
                }
                ItemAnimationCallback itemAnimationCallback = itemAnimation;
                if (itemAnimationCallback != null) {
                    itemAnimationCallback.prepareAnimation();
                }
            }
        } else {
            if (viewHolder != null) {
                if (viewHolder instanceof ItemAnimationCallback) {
                    itemAnimation = (ItemAnimationCallback) viewHolder;
                }
                ItemAnimationCallback itemAnimationCallback = itemAnimation;
                if (itemAnimationCallback != null) {
                    itemAnimationCallback.clearAnimation();
                }
            }
        }

        // The holder's view type must have a registered holder class, or binding throws.
        int viewType = viewHolder.getItemViewType();
        Class holderClass = (Class) ((ItemTypeRegistry) registry).holderClasses.d(viewType, null);
        if (holderClass == null) {
            throw new IllegalArgumentException("Unknown ViewHolder for viewType: " + viewType);
        }

        // Only holders implementing BindableHolder receive the item; other holders are left
        // unbound.
        if (viewHolder instanceof BindableHolder) {
            ((BindableHolder)viewHolder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemTypeRegistry reg = (ItemTypeRegistry) registry;
        // Each view type needs a registered definition, which supplies both the layout and the
        // holder builder.
        if (reg.definitions.d(viewType, null) == null) {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        ItemTypeDefinition definition = (ItemTypeDefinition) reg.definitions.d(viewType, null);
        int layout = definition.layoutRes();
        // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
        View view = inflater.inflate(layout, viewGroup, false);

        // The init parameters and the two registry callbacks are handed to the definition before
        // it builds the holder.
        if (definition instanceof ItemInitializer) {
            ((ItemInitializer) definition).init(reg.initParams);
        }
        if (definition instanceof ItemFactory.Builder) {
            ItemFactory.Builder factoryBuilder = (ItemFactory.Builder)definition;
            factoryBuilder.primaryCallback = reg.primaryCallback;
            factoryBuilder.secondaryCallback = reg.secondaryCallback;
        }
        return definition.holderBuilder(view).build();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // References are cleared only when the detaching list is the one recorded, so detaching
        // from another list leaves them in place.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
            this.layoutManager = null;
        }
    }

    /**
     * Mutable settings object, read once by the adapter constructor.
     */
    public static final class ItemListAdapterBuilder {
        public ItemTypeSource registry;
        public ItemEventListener listener;
        public DelegatingAdapter<RecyclerView.ViewHolder> wrapper;
        /**
         * Boxed window in milliseconds; it must be non-null when the adapter is built.
         */
        public Long timeWindow;
    }
}
