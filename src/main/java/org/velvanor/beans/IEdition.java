package org.velvanor.beans;

/**
 * Esta es la interface que controla los eventos generados en la clase 
 * <code>JEditionBar</code>.
 *  
 * @see    JEditionBar.java
 * 
 */
public interface IEdition<T> {

    /**
     * Each method returns true when the action succeeded, and JEditionBar changes which buttons
     * are enabled only on true.
     */
    public boolean fireNuevo();
    public <T> boolean fireEditar(T obj);
    public <T> boolean fireBorrar(T obj);
    public <T> boolean fireGuardar(T obj);
    public boolean fireCancelar();
    public T fireSearch();
    public void fireError(Exception ex);
}
