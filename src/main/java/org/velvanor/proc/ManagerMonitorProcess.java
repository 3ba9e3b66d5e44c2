/*
 * Turns the property-change events fired by ProcessWorker into calls on an IMonitorProcess. The
 * property name selects the callback. ProcessValue payloads supply the task description, position
 * and any exception.
 */
package org.velvanor.proc;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ManagerMonitorProcess implements PropertyChangeListener {

    /**
     * May be null, in which case every event is ignored.
     */
    private IMonitorProcess mP;

    public ManagerMonitorProcess(IMonitorProcess mP) {
        this.mP = mP;
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {

            // SwingWorker also fires its own "state" and "progress" changes; those names match no
            // branch and are dropped.
            String status = evt.getPropertyName();
            if (mP != null) {
                if (status.equals(ProcessWorker.START_PROC)) {
                    mP.startProcess();
                }else  if (status.equals(ProcessWorker.START_TASK)) {
                    ProcessValue pv = (ProcessValue) evt.getNewValue();
                    mP.startedNewTask(pv.getProcess().getDescription(), pv.getValue());
                }else if (status.equals(ProcessWorker.WORKING)) {                 // Si aun no termina
                    ProcessValue pv = (ProcessValue) evt.getNewValue();
                    mP.finishedTask(pv.getProcess().getDescription(), pv.getValue());
                }else if (status.equals(ProcessWorker.ERROR)) {
                    ProcessValue pv = (ProcessValue) evt.getNewValue();
                    mP.processAborted(pv.getProcess().getDescription(), pv.getValue(), pv.getException());
                }else if(status.equals(ProcessWorker.FINISHED)){
                    mP.done();
                }

            }
        }

    }
