/*
 * Describes one table column for RichTableModel. Its type supplies the column class and the
 * setter's parameter type. Its bean property name becomes the get/set method names, and its name
 * is the header text.
 */
package org.velvanor.beans;

public class RichDataColumn {
    private Class type;
    private String name;
    private String property;
    private boolean allowNull;
    private boolean editable;

    /**
     * Columns built this way are never editable.
     */
    public RichDataColumn(Class type, String name,String property, boolean allowNull) {
        this.type = type;
        this.name = name;
        this.allowNull = allowNull;
        this.property=property;
        this.editable = false; // por defecto a falso no es editable
    }

    public RichDataColumn(Class type, String name,String property, boolean allowNull,boolean isEditable) {
        this.type = type;
        this.name = name;
        this.property=property;
        this.allowNull = allowNull;
        this.editable = isEditable;
    }
    
    public boolean isEditable() {
        return editable;
        
    }

    public String getName() {
        return name;
    }

    public Class getType() {
        return type;
    }

    public boolean isAllowNull() {
        return allowNull;
    }

    public String getProperty() {
        return property;
    }

    /**
     * The property is the only mutable field, so a column can be repointed at another bean
     * property after creation.
     */
    public void setProperty(String property) {
        this.property = property;
    }

}
