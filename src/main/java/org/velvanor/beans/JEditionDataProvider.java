package org.velvanor.beans;

/**
 * Interface para implementar un origen de los datos a regresar al ser usado por
 * <code>JEditionBar</code>.
 * 
 * @see <code>JEditionBar</code>
 * @see <code>JEditionListener</code>
 * 
 */
public interface JEditionDataProvider<T> {

    /**
     * Debera regresar la informacion actual del objeto a editar, eliminar o
     * guardar.
     * 
     * @return
     */
    public T getCurrentData();
}
