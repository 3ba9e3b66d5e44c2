/*
 * Swing list model backed by a linked list of CheckBoxItem entries. Each mutator changes the list
 * and then fires the matching interval event, so attached JList views repaint only the affected
 * rows. getData hands out the live list, so changes made through it raise no events.
 */
package org.velvanor.beans;

import java.util.Collection;
import java.util.LinkedList;

import javax.swing.AbstractListModel;

/**
 * Modelo de lista para elementos <code>CheckBoxItem</code>.
 */
public class DefaultCheckBoxListModel extends AbstractListModel {

    LinkedList<CheckBoxItem> data = new LinkedList<CheckBoxItem>();

    @Override
    public int getSize() {
        return data.size();
    }

    @Override
    public Object getElementAt(int index) {
        return this.data.get(index);
    }

    public void addLast(CheckBoxItem item) {
        this.data.addLast(item);
        fireIntervalAdded(this, data.size() - 1, data.size() - 1);
    }

    public void addFirst(CheckBoxItem item) {
        this.data.addFirst(item);
        fireIntervalAdded(this, 0, 0);
    }

    public void addAll(Collection<CheckBoxItem> items) {
        // The size taken before appending is the first new index. For example, 3 items plus 2 new
        // ones fire an added event for 3..4. An empty collection makes addAll return false, so no
        // event fires.
        int index = data.size();
        if (this.data.addAll(items)) {
            fireIntervalAdded(this, index, data.size() - 1);
        }
    }

    public void add(CheckBoxItem item) {
        this.data.add(item);
        fireIntervalAdded(this, data.size() - 1, data.size() - 1);
    }

    public void add(int index, CheckBoxItem item) {
        this.data.add(index, item);
        fireIntervalAdded(this, index, index);
    }

    public LinkedList<CheckBoxItem> getData() {
        return data;
    }

    public void setData(LinkedList<CheckBoxItem> data) {
        // Takes the larger of the old and new sizes so the change event covers every row that
        // existed before or after the swap. For example, going from 5 rows to 2 reports 0..4.
        int size = Math.max(this.data.size(), data.size());
        this.data = data;
        fireContentsChanged(this, 0, size - 1);
    }

    public void remove(CheckBoxItem item) {
        // The index is looked up before removal because it cannot be found afterwards. Only the
        // first equal item is removed, and an absent item fires nothing.
        int index = data.indexOf(item);
        if (this.data.remove(item)) {
            fireIntervalRemoved(this, index, index);
        }
    }

    public void clear() {
        int size = data.size();
        this.data.clear();
        // No event is fired for an already empty list, since the range would be 0..-1.
        if (size > 0) {
            fireIntervalRemoved(this, 0, size - 1);
        }
    }
}
