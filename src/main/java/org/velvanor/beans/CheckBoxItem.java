/*
 * Element of DefaultCheckBoxListModel: a text and whether it is checked.
 */
package org.velvanor.beans;

public class CheckBoxItem {

    private String text;
    private boolean checked;

    public CheckBoxItem(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * El texto que muestra una JList sobre el modelo.
     */
    @Override
    public String toString() {
        return text;
    }
}
