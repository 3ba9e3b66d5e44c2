package org.velvanor.beans;

/**
 * Interface para manejar el evento del objeto <code>JEditionBar</code>, es una
 * barra con botones que se usan comunmente para crear, eliminar, buscar,
 * editar, guardar, etc, datos.
 * <p>
 * De esta forma podemos implementar el uso especifico de cada funcion como
 * cancelar, buscar salvar edicion, etc. Dependira del programador para crear
 * una logica.
 */
public interface JEditionListener<T> {

    /**
     * Evento que se llama cuando se presiona el boton de cancelar operacion.
     *
     * @return
     */
    public boolean cancel();

    /**
     * Metodo que se lanza cuando se pulsa el boton de <b>search</b>, cuando
     * presion este boton se le solicitara al usuario una informacion para
     * encontrar los datos.
     */
    public T search();

    /**
     * Evento cuando se presiona el boton de <b>new</b>, esto solo hara que se
     * habiliten otros botones.
     */
    public boolean newData();

    /**
     * Evento cuando se presiona el boton de<b>edit</b>, esto solo hara que se
     * habiliten otros botones e preparar el objeto para ser editado.
     */
    public boolean edit(T objActual);

    /**
     * Evento cuando se presiona el boton de<b>delete</b>, esto solo hara que se
     * habiliten otros botones e este metodo tirara el proceso de la eliminacion
     * del objeto.
     */
    public boolean delete(T objActual);

    /**
     * Evento cuando se presiona el boton de <b>save</b>, esto solo hara que se
     * deshabiliten otros botones e este metodo tirara el proceso del guardado o
     * edicion.
     */
    public boolean save(T objActual);

    /**
     * Receives any exception thrown by the other listener methods when they run from the bar.
     */
    public void cathException(Exception ex);

    /**
     * Este metodo se llama rigurosamente despues de llamar <code>search()</code>
     * y se encontro o no el objeto
     * 
     * @param objActual
     * @return 
     */
    public boolean foundData(T objActual);
}
