/*
 * RecyclerView adapter that is also a List: every List method reads or changes currentList, and
 * each mutating List method fires the matching RecyclerView notification so the list on screen
 * follows the data. Subclasses supply item views through onCreateItemView, while binding, click
 * wiring and recycle cleanup go through the view's Binder methods. A second list, originalList,
 * changes only through addAllOriginal and clearOriginal, so it keeps what was loaded while
 * ordinary List calls edit currentList. Mutators hold lock around each change together with its
 * notification, while reads take no lock.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * V must be both a View and a Binder of T, which lets onBindViewHolder and onViewRecycled call
 * bind, click and cleanUp on the same object the wrapper holds.
 */
public abstract class BaseRecyclerViewAdapter<T, V extends View & RecyclerViewWrapper.Binder<T>, L extends RecyclerViewWrapper.OnItemClickListener> extends RecyclerView.Adapter<RecyclerViewWrapper<T, V>> implements List<T> {

    private final Object lock = new Object();

    private L listener;
    /**
     * Subclasses may read or change it directly, but such changes fire no notification.
     */
    protected List<T> currentList;
    private List<T> originalList;

    public BaseRecyclerViewAdapter(){
        currentList = new ArrayList<>();
        originalList = new ArrayList<>();
    }

    @Override
    public final RecyclerViewWrapper<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Final, so every holder is a RecyclerViewWrapper; each holder receives whatever listener
        // getListener returns at the moment it is created.
        return new RecyclerViewWrapper<>(onCreateItemView(parent, viewType), getListener());
    }

    @Override
    public void onBindViewHolder(RecyclerViewWrapper<T, V> holder, int position) {
        // bind gets both the item and its position, and click then gets the holder so the view can
        // hook its clicks to it.
        holder.getView().bind(getItem(position), position);
        holder.getView().click(holder);
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    public T getItem(int pos) {
        return currentList.get(pos);
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    @Override
    public void add(int location, T object) {
        synchronized (lock) {
            currentList.add(location, object);
            notifyItemInserted(location);
        }

    }

    @Override
    public boolean add(T object) {
        synchronized (lock) {
            // Size is read before adding, so it equals the new item's index: with 3 items the
            // object lands at 3 and notifyItemInserted(3) fires.
            int pos = currentList.size();
            boolean result = currentList.add(object);

            if (result) {
                notifyItemInserted(pos);
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean addAll(int location, Collection<? extends T> collection) {
        synchronized (lock) {
            boolean result = currentList.addAll(location, collection);

            if (result) {
                // Any successful insert at a location refreshes the whole list, not just a range.
                notifyDataSetChanged();
                return true;
            }
            return false;
        }
    }

    public void addAllOriginal(Collection<? extends T> collection) {
        // Items go into originalList first, then through addAll so only currentList is notified;
        // unlike addAll there is no null guard, so a null collection fails on the first call.
        this.originalList.addAll(collection);
        this.addAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        synchronized (lock) {
            // Null counts as nothing to add: it returns false and sends no notification.
            if (collection == null) {
                return false;
            }


            if (currentList.addAll(collection)) {
                notifyDataSetChanged();
                return true;
            }
            return false;
        }
    }

    public synchronized void clearOriginal() {
        // Empties both lists, but only the currentList removal is notified, because the adapter
        // displays only currentList.
        synchronized (lock) {
            int size = currentList.size();
            if (size > 0) {
                currentList.clear();
                notifyItemRangeRemoved(0, size);
            }
            originalList.clear();
        }
    }

    @Override
    public synchronized void clear() {
        synchronized (lock) {
            // Clearing an empty adapter sends nothing; otherwise one range removal covers
            // everything, so 5 items give notifyItemRangeRemoved(0, 5). originalList is left
            // intact.
            int size = currentList.size();
            if (size > 0) {
                currentList.clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public boolean contains(Object object) {
        return currentList.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return currentList.containsAll(collection);
    }

    @Override
    public T get(int location) {
        return currentList.get(location);
    }

    @Override
    public int indexOf(Object object) {
        return currentList.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return currentList.isEmpty();
    }

    public List<T> getList(){
        // Live list: changes made through it reach the adapter without any notify call.
        return currentList;
    }

    public List<T> getOriginalList() {
        return originalList;
    }

    @Override
    public Iterator<T> iterator() {
        // Removals through this iterator, as through listIterator and subList, skip the adapter
        // notifications.
        return currentList.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return currentList.lastIndexOf(object);
    }

    @Override
    public ListIterator<T> listIterator() {
        return currentList.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int location) {
        return currentList.listIterator(location);
    }

    public T remove(int location) {
        synchronized (lock) {
            T t = currentList.remove(location);
            // Notifies the same index that was removed; an out-of-range index throws from the list
            // before any notification.
            notifyItemRemoved(location);
            return t;
        }
    }

    @Override
    public boolean remove(Object object) {
        synchronized (lock) {
            // The index is taken before removing so the notification names the old position, so
            // removing the item at index 2 notifies 2. If the object is absent, indexOf gives -1,
            // but remove returns false and nothing is notified.
            int location = indexOf(object);
            boolean result = currentList.remove(object);

            if (result) {
                notifyItemRemoved(location);
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // The lock is taken for each removed item, not around the whole pass.
        boolean changed = false;

        Iterator<T> iterator = currentList.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (collection.contains(item)) {
                synchronized (lock) {
                    // Equal items earlier in the list were already removed by this loop, so
                    // indexOf finds this item and gives its current position before
                    // iterator.remove shifts the rest.
                    int location = indexOf(item);
                    iterator.remove();
                    notifyItemRemoved(location);
                    changed = true;
                }
            }
        }

        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean changed = false;

        Iterator<T> iterator = currentList.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            // Mirror of removeAll: each item not in the collection is removed on its own, with its
            // own notification.
            if (!collection.contains(item)) {
                synchronized (lock) {
                    int location = indexOf(item);
                    iterator.remove();
                    notifyItemRemoved(location);
                    changed = true;
                }
            }
        }

        return changed;
    }

    @Override
    public T set(int location, T object) {
        synchronized (lock) {
            T t = currentList.set(location, object);
            // A replacement is reported as a change at the same position, not as a removal plus an
            // insertion.
            notifyItemChanged(location);
            return t;
        }
    }

    @Override
    public int size() {
        return currentList.size();
    }

    @Override
    public List<T> subList(int start, int end) {
        return currentList.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return currentList.toArray();
    }

    @Override
    public <T1> T1[] toArray(T1[] array) {
        return currentList.toArray(array);
    }

    @Override
    public boolean equals(Object object) {
        // The adapter equals any List with the same elements in the same order, such as an
        // ArrayList holding the same items; hashCode follows currentList to stay consistent with
        // this.
        return object instanceof List && currentList.equals(object);
    }

    @Override
    public int hashCode() {
        return currentList.hashCode();
    }

    public L getListener() {
        return listener;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void onViewRecycled(RecyclerViewWrapper<T, V> holder) {
        super.onViewRecycled(holder);
        // Lets the item view release what it set up in bind before the holder is reused.
        holder.getView().cleanUp();
    }

}
