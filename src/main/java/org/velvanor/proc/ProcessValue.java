/*
 * Payload carried by ProcessWorker's property-change events and unpacked by ManagerMonitorProcess.
 * It pairs the ProcessItem concerned with its 1-based position in the worker's list and, only for
 * error events, the exception the item threw.
 */
package org.velvanor.proc;

/**
 * This class contains relevant information about
 * <code>ProcessItem</code>.
 *
 * @see ProcessItem
 */
public class ProcessValue {
     //~ Instance fields ----------------------------------------------------------------------------------------------

    private ProcessItem process;
    /**
     * Set from the worker's counter: the first item is 1, the second 2, and so on.
     */
    private int value;
    /**
     * Null unless built with the three-argument constructor, which the worker uses only for ERROR
     * events.
     */
    private Exception ex;

     //~ Constructors -------------------------------------------------------------------------------------------------

    public ProcessValue () {
        // Leaves process and ex null and value 0 until the setters are used.
        super();
    }

    public ProcessValue(ProcessItem process, int value) {
        this.process = process;
        this.value = value;
        this.ex = null;
    }

    public ProcessValue(ProcessItem process, int value, Exception ex) {
        this.process = process;
        this.value = value;
        this.ex = ex;
    }

     //~ Methods ------------------------------------------------------------------------------------------------------

    public ProcessItem getProcess() {
        return process;
    }

    public void setProcess(ProcessItem process) {
        this.process = process;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Exception getException() {
        return ex;
    }

}
