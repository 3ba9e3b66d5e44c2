package org.velvanor.beans;

/**
 * Manejador de eventos para el objeto JBasicStatusBar. Agrupa los metodos de
 * actualizacion por cambios en el proceso.
 *
 *
 */
public interface IUpdaterBarValueListener {

    /**
     * Setea los valores maximos y minimos del JPROGRESSBAR.
     *
     * @param min valor minimo.
     * @param max el maximo.
     */
    public void setLimitValues(int min, int max);

    /**
     * Actualiza el texto y el valor. 
     *
     * @param nameTask: la tarea a reportar.
     * @param value: el valor del progreso.
     */
    public void updateProcess(String nameTask, int value);

    /**
     * Restaura los valores a cero y limpia el texto.
     */
    public void restore();
}
