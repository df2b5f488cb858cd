/*
 * Each holder is built from createItemView and the clickListener current at that moment. It is
 * bound by handing the item to the view, with the holder as the view's click listener, and the
 * view is cleaned up when recycled. Mutating list methods take lock, change items and send the
 * matching notification in the same block, while reads delegate straight to items without the
 * lock. Subclasses must supply createItemView.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/*
 * A RecyclerView adapter that is also the List of its items; every change to the list notifies the adapter.
 */

public abstract class ListRecyclerAdapter<T, V extends View & ItemViewHolder.ItemBinder<T>, L extends ItemViewHolder.ItemClickListener> extends RecyclerView.Adapter implements List<T> {
    /**
     * Captured by each holder at creation, so reassigning it only reaches holders created
     * afterwards.
     */
    public L clickListener;

    /**
     * Guards each mutation together with its notification; reads, and the iteration in removeAll
     * and retainAll, do not take it.
     */
    public final Object lock = new Object();
    public final ArrayList<T> items = new ArrayList<>();

    public abstract View createItemView(ViewGroup parent);

    public void onBindViewHolder(ItemViewHolder<T, V> holder, int position) {
        holder.itemView.bind(position, items.get(position));
        // The holder becomes the view's click listener so it can relay clicks with its adapter
        // position.
        holder.itemView.setClickListener(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ItemViewHolder<T, V>) holder, position);
    }

    // final so we dont override in a sub-type
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The unchecked cast relies on createItemView returning a view that implements ItemBinder;
        // otherwise a later call such as bind throws ClassCastException.
        return new ItemViewHolder<T, V>((V) createItemView(parent), clickListener);
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // After the base handling, the view is told to clean up before the holder is reused for
        // another item.
        super.onViewRecycled(holder);
        ((ItemViewHolder<T, V>) holder).itemView.cleanUp();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Create/delete
    @Override
    public final boolean add(T item) {
        synchronized (lock) {
            // The size before adding is the index the appended item takes: with 3 items it lands
            // at 3.
            int position = items.size();
            if (!items.add(item)) {
                return false;
            }
            notifyItemInserted(position);
        }
        return true;
    }
    @Override
    public final void add(int index, T element) {
        synchronized (lock) {
            items.add(index, element);
            notifyItemInserted(index);
        }
    }
    @Override
    public final boolean addAll(Collection<? extends T> collection) {
        synchronized (lock) {
            if (collection == null || !items.addAll(collection)) return false;
            // Bulk inserts send a full data-set change rather than item insertions; a null
            // collection returns false without notifying.
            notifyDataSetChanged();
        }
        return true;
    }
    @Override
    public final boolean addAll(int index, Collection<? extends T> c) {
        synchronized (lock) {
            if (!items.addAll(index, c)) return false;
            notifyDataSetChanged();
        }
        return true;
    }
    /**
     * Holds both the instance monitor and lock; an empty list sends no notification, otherwise the
     * old count is reported as removed from index 0.
     */
    @Override
    public final synchronized void  clear() {
        synchronized (lock) {
            int oldCount = items.size();
            if (oldCount > 0) {
                items.clear();
                notifyItemRangeRemoved(0, oldCount);
            }
        }
    }
    @Override
    public final T remove(int index) {
        synchronized (lock) {
            // An invalid index throws from items.remove before any notification is sent.
            T removed = items.remove(index);
            notifyItemRemoved(index);
            return removed;
        }
    }
    @Override
    public boolean remove(Object object) {
        synchronized (lock) {
            // The index is read before removal, and both indexOf and items.remove act on the first
            // equal element, so the notified index is the removed one.
            int index = indexOf(object);
            if (!items.remove(object)) {
                return false;
            }
            notifyItemRemoved(index);
        }
        return true;
    }
    @Override
    public final boolean removeAll(@NonNull final Collection<?> c) {
        boolean changed = false;
        // Earlier equal elements were already removed, so indexOf finds the iterator's current
        // element: [a, b, a] with c = {a} removes index 0, keeps b, then removes the second a at
        // index 1.
        for (final Iterator<T> it = items.iterator(); it.hasNext(); ) {
            T item = it.next();
            if (c.contains(item)) {
                int position;
                synchronized (lock) {
                    position = indexOf(item);
                    it.remove();
                    changed = true;
                    notifyItemRemoved(position);
                }
            }
        }
        return changed;
    }
    @Override
    public final boolean retainAll(@NonNull final Collection<?> c) {
        boolean changed = false;
        // Same pattern as removeAll with the test inverted; each removal is notified at the item's
        // current index.
        for (final Iterator<T> it = items.iterator(); it.hasNext(); ) {
            T item = it.next();
            if (!c.contains(item)) {
                int position;
                synchronized (lock) {
                    position = indexOf(item);
                    it.remove();
                    changed = true;
                    notifyItemRemoved(position);
                }
            }
        }
        return changed;
    }
    @Override
    public final T set(int index, T element) {
        T old;
        synchronized (lock) {
            old = items.set(index, element);
            notifyItemChanged(index);
        }
        return old;
    }
    // Read
    @Override
    public final T get(int position) {
        return items.get(position);
    }
    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }
    @Override
    public final boolean isEmpty() {
        return items.isEmpty();
    }
    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }
    @Override
    public final boolean containsAll(@NonNull Collection<?> collection) {
        return items.containsAll(collection);
    }
    @Override
    public int size() {
        return items.size();
    }
    @NonNull
    @Override
    public final Iterator<T> iterator() {
        return items.iterator();
    }
    @NonNull
    @Override
    public final Object[] toArray() {
        return items.toArray();
    }
    @Override
    @NonNull
    public final <T> T[] toArray(@NonNull T[] a) {
        return items.toArray(a);
    }
    @NonNull
    @Override
    public final List<T> subList(int fromIndex, int toIndex) {
        // Returns a view backed by items, so changes made through it, like those made through the
        // iterators, reach the list without an adapter notification.
        return items.subList(fromIndex, toIndex);
    }

    @Override
    @NonNull
    public final ListIterator<T> listIterator() {
        return items.listIterator();
    }
    @Override
    @NonNull
    public final ListIterator<T> listIterator(int index) {
        return items.listIterator(index);
    }

    // object

    @Override
    public final boolean equals(Object o) {
        // Any List with the same elements in the same order is equal, and hashCode comes from
        // items, keeping both consistent.
        return o instanceof List && items.equals(o);
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }
}
