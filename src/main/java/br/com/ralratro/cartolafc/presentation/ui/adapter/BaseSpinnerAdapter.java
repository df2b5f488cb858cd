/*
 * Keeps a spinner's options in one list that the count and lookups read; clear and addAll change
 * it and ask the spinner to redraw.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter over a list of options; the subclass draws the closed view and the dropdown rows.
 */
public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {

    private final List<T> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public T get(int position) {
        return list.get(position);
    }

    /**
     * Returns the live list, not a copy; changes made through it redraw nothing until clear or
     * addAll runs.
     */
    public List<T> getList() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }
}
