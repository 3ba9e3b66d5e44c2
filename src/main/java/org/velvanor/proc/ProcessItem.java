/*
 * One step of a ProcessWorker chain, written by the program that uses the worker.
 */
package org.velvanor.proc;

public interface ProcessItem {

    /**
     * Texto con el que el monitor reporta la tarea.
     */
    public String getDescription();

    /**
     * Ejecuta la tarea; recibe el resultado de la anterior (null en la primera) y regresa el
     * suyo para la siguiente.
     */
    public Object execute(Object lastResult) throws Exception;
}
