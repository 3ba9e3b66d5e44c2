/*
 * No-op IMonitorProcess that callers extend to override only the callbacks they need. The single
 * exception is startProcess, which prints a start message to standard output.
 */
package org.velvanor.proc;

/**
 * A simple  <code>MonitorProcessAdapter</code> that allows to receive and to know the
 * <code>ProcessItem</code> status and sequence in worker.
 * 
 */
public class MonitorProcessAdapter implements IMonitorProcess {

    @Override
    public void done() {
        
    }

    @Override
    public void finishedTask(String nameTask, int value) {
        
    }

    @Override
    public void processAborted(String nameTask, int value, Exception ex) {

    }

    @Override
    public void startedNewTask(String nameTask, int valueProcess) {
        
    }

    @Override
    public void startProcess() {
        // This is the only callback with a visible effect, so overriding it silences the console
        // line.
        System.out.println("Iniciando proceso");
    }

}
