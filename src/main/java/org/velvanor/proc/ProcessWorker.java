/*
 * Runs a list of ProcessItems in order on a SwingWorker background thread, passing each item's
 * result to the next. Progress goes out as property-change events that its ManagerMonitorProcess
 * forwards to an IMonitorProcess. The events are START_PROCESS once, START_TASK before each item,
 * and WORKING or ERROR after it. FINISHED comes from done().
 */
package org.velvanor.proc;

import java.util.List;

import javax.swing.SwingWorker;

/**
 * Simple process in a SwingWorker utility this class to managed and control
 * who process in background.
 *
 */
public class ProcessWorker extends SwingWorker<Void, Object> {

    /**
     * These names are the contract with ManagerMonitorProcess, which compares them to choose a
     * callback.
     */
    protected static final String ERROR = "ERROR";
    protected static final String START_PROC = "START_PROCESS";
    protected static final String START_TASK="START_TASK";
    protected static final String WORKING = "WORKING";
    protected static final String FINISHED = "FINISHED";
 //~ Instance fields --------------------------------------------------------------------------------------------------

    private ManagerMonitorProcess maProcess;
    private List<ProcessItem> lps;
 //~ Constructors -----------------------------------------------------------------------------------------------------

    public ProcessWorker(List<ProcessItem> lps, IMonitorProcess mp) {
        super();
        this.lps = lps;
        maProcess = new ManagerMonitorProcess(mp);
        // Registered in the constructor so that no event fired once the worker starts is missed.
        addPropertyChangeListener(maProcess);
    }

    @Override
    protected Void doInBackground() throws Exception {
        // 1-based counter; it only advances after an item succeeds, so on failure it holds the
        // failing item's position.
        int i =1;
        // Inicia el proceso: envia una señal para iniciar el proceso
        fireStartProcess();
        // Cada proceso recibe el resultado del anterior; el primer error detiene la cadena
        Object lastResult=null;
        for(ProcessItem pi:lps){
            try{
                fireStartTask(pi, i);
                // The first item receives null; each later one receives the previous item's return
                // value.
                lastResult=pi.execute(lastResult);
                fireUpdateProgress(pi, i,null);
                i++;
            }catch(Exception ex){
                ex.printStackTrace();
                fireUpdateProgress(pi, i, ex);
                // The first failure ends the loop, so later items never run; doInBackground still
                // returns normally.
                break;
            }
        }

        return null;
    }

    /**
     * Notifica una señal de que todo termino
     */
    @Override
    protected void done() {
        super.done();
        // Both values are null, so the change is always delivered; SwingWorker runs done() when
        // the background work ends, including cancellation.
        firePropertyChange(FINISHED, null, null);
    }

    /**
     * Enviar una señal indicando la ultima parte del proceso
     * que fue ejecutado y el ultimo valor del total de todos
     * los procesos.
     *
     * @param pi
     * @param value
     */
    private void fireUpdateProgress(ProcessItem pi, int value,Exception ex) {
        if (ex == null) {
            
            // The old value is always null, so each new ProcessValue counts as a change and is
            // delivered even for repeated positions.
            firePropertyChange(WORKING, null, new ProcessValue(pi, value));
        } else {
           
            firePropertyChange(ERROR, null, new ProcessValue(pi, value,ex));
        }
    }

    /**
     * Indica a todos los oyentes que se ha iniciado un nuevo proceso
     * y permite identificar el nombre del proceso y su ubicacion en la lista
     * de todos los procesos a ejecutar
     * 
     * @param pi
     * @param value
     */
    private void fireStartTask(ProcessItem pi, int value) {
       
        firePropertyChange(START_TASK, null, new ProcessValue(pi, value));
    }

    /**
     * Indica antes de ejecutar el primer proceso, esto permite
     * a otros procesos prepararse para la recepcion de valores
     */
    private void fireStartProcess() {

        // Fired before the first START_TASK, even when the list is empty, so a monitor always sees
        // a start and a FINISHED.
        firePropertyChange(START_PROC, null, null);
    }

   
}
