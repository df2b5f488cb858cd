/*
 * Holds either the shared EventBus instance (kind 0, no-arg constructor) or a list of value
 * entries (kind 1) in one Object field. isStatic and getValues cast that field to List, so they
 * require the list constructor.
 */
package br.com.ralratro.cartolafc.base.repository.service;

import bus.EventBus;
import entry.ValueEntry;
import holder.ValueHolder;

import java.util.Arrays;
import java.util.List;

public abstract class ParameterList implements ValueHolder {

    public final int kind;
    public final Object values;

    public ParameterList() {
        kind = 0;
        values = EventBus.getInstance();
    }

    public ParameterList(List values) {
        kind = 1;
        this.values = values;
    }

    @Override
    public final boolean isStatic() {
        final List values = (List) this.values;
        // An empty list counts as static, and so does a single entry that is itself static; two or
        // more entries are never static.
        return values.isEmpty() || (values.size() == 1 && ((ValueEntry) values.get(0)).isStatic());
    }

    @Override
    public final List getValues() {
        return (List) values;
    }

    @Override
    public final String toString() {
        // Kind 1 prints its entries, or an empty string when the list is empty; any other kind
        // falls back to Object's default text.
        switch (kind) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                final List values = (List) this.values;
                if (!values.isEmpty())
                    sb.append("values=").append(Arrays.toString(values.toArray()));
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
