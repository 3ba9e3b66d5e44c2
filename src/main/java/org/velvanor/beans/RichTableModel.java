/*
 * Swing table model over a list of beans whose cells are read and written by reflection. Each
 * column's property is capitalised and prefixed with get or set, and the setter is looked up with
 * the column's type as its parameter. Row operations change the list and then fire the matching
 * table event so attached views repaint. Reflection failures in cell access are logged and
 * rethrown as unchecked exceptions.
 */
package org.velvanor.beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

/**
 * This class is a generic version of <code>AbstractTableModel</code>
 * that allow to access directly to bean's method and make editable
 * your cells.
 *
 * @see AbstractTableModel
 *
 */
@SuppressWarnings("unchecked")
public class RichTableModel<E> extends AbstractTableModel {

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // The returned class is also the exact setter parameter type used in setValueAt, so both
        // must agree.
        return columnas.get(columnIndex).getType();
    }

    @Override
    public String getColumnName(int column) {

        return columnas.get(column).getName();

    }
    /**
     * The given list is held as-is, and getData hands back the same list; changing it directly
     * fires no table events.
     */
    private List<E> data;
    private RichColumnModel columnas;

    public RichTableModel(RichColumnModel columnas, List<E> data) {
        this.data = data;
        this.columnas = columnas;
    }

    public RichTableModel(RichColumnModel columnas) {
        // Starts with an empty ArrayList so addRow and addAll work without a caller-supplied list.
        this(columnas, new ArrayList<E>());
    }

    @Override
    public int getRowCount() {
        return data.size();

    }

    @Override
    public int getColumnCount() {
        return columnas.size();
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        try {
            // An empty property name fails at charAt(0) with an uncaught
            // StringIndexOutOfBoundsException, as in getValueAt.
            E row = data.get(rowIndex);
            String pro = columnas.get(columnIndex).getProperty();

            // Set method Name
            pro = Character.toUpperCase(pro.charAt(0)) + pro.substring(1);
            // getMethod matches parameter types exactly: a column typed Integer.class finds
            // setAge(Integer) but not setAge(int).
            Class type = columnas.get(columnIndex).getType();
            Method method = row.getClass().getMethod("set" + pro, type);

            // Set value
            method.invoke(row, aValue);

            //put values again in List
            data.set(rowIndex, row);

            //notify to events listener
            fireTableCellUpdated(rowIndex, columnIndex);

        } catch (NoSuchMethodException ex) {
            // Every reflective failure ends up as an unchecked exception, so callers of setValueAt
            // need not declare checked ones.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } catch (SecurityException ex) {
            ex.printStackTrace();
            throw ex;
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            Object row = data.get(rowIndex);
            String pro = columnas.get(columnIndex).getProperty();

            // Genera el nombre del metodo, el de la primera letra del nombre de la propiedad lo hace mayuscula
            pro = Character.toUpperCase(pro.charAt(0)) + pro.substring(1);
            // Property "name" becomes getName(), invoked with no arguments on the row's runtime
            // class, so a public getter is required.
            return row.getClass().getMethod("get" + pro).invoke(row);

        } catch (IllegalAccessException ex) {
            Logger.getLogger(RichTableModel.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(RichTableModel.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (InvocationTargetException ex) {
            Logger.getLogger(RichTableModel.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (NoSuchMethodException ex) {
            Logger.getLogger(RichTableModel.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (SecurityException ex) {
            Logger.getLogger(RichTableModel.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }

    }

    /*
     * Add new row in table and to view it
     */
    public void addRow(E row) {
        data.add(row);
        // The new row is always last, so the inserted range is the single final index.
        fireTableRowsInserted(data.size() - 1, data.size() - 1);
    }

    /*
     * Remove one row from table and aspect
     */
    public void removeRow(int index) {
        data.remove(index);
        // The index is removed first; an out-of-range index throws before any event is fired.
        fireTableRowsDeleted(index, index);
    }

    /*
     * Mover las filas hacia arriba
     */
    public int upRow(int index) {
        E auxInf = null;  // dato inferior
        E current = null; // dato superior
        int iInf = -1;
        // Example: index 3 swaps with row 2 and returns 2; index 0 or a one-row list returns the
        // index unchanged and fires nothing.
        if (data.size() > 1 && index > 0) {
            iInf = index - 1;
            auxInf = data.get(iInf);
            current = data.get(index);
            if (current != null) {
                data.set(iInf, current);
                data.set(index, auxInf);
            }

            //-- Notifica los cambios
            fireTableDataChanged();
            return iInf;
        }

        return index;
    }

    /*
     * Mover las filas hacia abajo operacion inversa a upRow
     */
    public int downRow(int index) {
        E auxSup = null;
        E current = null;
        int iSup = -1;

        // Mirror of upRow: index 2 swaps with row 3 and returns 3; the last index is returned
        // unchanged.
        if (data.size() > 1 && index < data.size() - 1) {
            iSup = index + 1;
            auxSup = data.get(iSup);
            current = data.get(index);
            if (current != null) {
                data.set(iSup, current);
                data.set(index, auxSup);
            }
            //--- Actualizo la vista
            fireTableDataChanged();
            return iSup;
        }
        return index;
    }

    public void remove(E object) {

        // The index is taken before removal because afterwards the object is gone; indexOf and
        // remove both use equals and affect the first match.
        int index = data.indexOf(object);
        if (data.remove(object)) {
            fireTableRowsDeleted(index, index);
        }
    }

    public List<E> getData() {
        return data;
    }

    public void addAll(List<E> datas) {
        if (data != null) {
            data.addAll(datas);
            fireTableDataChanged();
        }
    }

    public E getRow(int index) {
        // A null list yields null instead of an exception; an out-of-range index still throws.
        return data != null ? data.get(index) : null;
    }

    /*
     *  Redefinicion de metodo para permitir edicion de celdas
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {

        // Editability comes only from the column, so every row in a column behaves the same.
        return columnas.get(columnIndex).isEditable();
    }

    public void clear() {
        data.clear();
        fireTableDataChanged();
    }

}
