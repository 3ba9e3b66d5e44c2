/*
 * Callbacks for a ProcessWorker run, delivered through ManagerMonitorProcess. The order is
 * startProcess, then for each item startedNewTask followed by finishedTask or processAborted, and
 * finally done.
 */
package org.velvanor.proc;

/**
 * This class controls when start and finish all process in worker
 * or associated with <code>SwingWorker</code>
 * 
 */
public interface IMonitorProcess {

     //~ Methods --------------------------------------------------------------------------------------------------------
    public void done();


    /*
     * Este metodo sirve para controlar cuando el conjunto de procesos
     * comienza a ejecutarse
     */
    public void startProcess();

    /*
     * Este metodo permite controlar cuando ha finalizado un proceso
     * @param nameTask proceso que finalizo
     * @param value indica la ubicacion del proceso en la lista
     */
    public void finishedTask(String nameTask, int value);

    /*
     * Este metodo permite controlar cuando existe un error durante un proceso
     */
    public void processAborted(String nameTask, int value, Exception ex);

    /**
     * valueProcess is the item's 1-based position in the worker's list.
     */
    public void startedNewTask(String nameTask, int valueProcess);
}
