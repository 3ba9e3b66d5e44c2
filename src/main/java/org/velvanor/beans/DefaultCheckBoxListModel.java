package org.velvanor.beans;

import java.util.Collection;
import java.util.LinkedList;

import javax.swing.AbstractListModel;

/**
 * Modelo de lista para elementos <code>CheckBoxItem</code>.
 */
public class DefaultCheckBoxListModel extends AbstractListModel {

    /**
     * Changes made through these methods fire no list events, so a JList showing this model will
     * not repaint on its own.
     */
    LinkedList<CheckBoxItem> data = new LinkedList<CheckBoxItem>();

    @Override
    public int getSize() {
        return data.size();
    }

    @Override
    public Object getElementAt(int index) {
        // Indexed access on a LinkedList walks the list, so each call takes time proportional to
        // the index.
        return this.data.get(index);
    }

    public void addLast(CheckBoxItem item) {
        this.data.addLast(item);
    }

    public void addFirst(CheckBoxItem item) {
        this.data.addFirst(item);
    }

    public void addAll(Collection<CheckBoxItem> items) {
        this.data.addAll(items);

    }

    public void add(CheckBoxItem item) {
        this.data.add(item);
    }

    public void add(int index, CheckBoxItem item) {
        this.data.add(index, item);
    }

    public LinkedList<CheckBoxItem> getData() {
        return data;
    }

    public void setData(LinkedList<CheckBoxItem> data) {
        // Replaces the list itself; the model then shares it with the caller.
        this.data = data;
    }

    public void remove(CheckBoxItem item) {
        this.data.remove(item);
    }

    public void clear() {
        this.data.clear();
    }
}
