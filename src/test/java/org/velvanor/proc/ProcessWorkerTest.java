/*
 * Tests ProcessWorker by recording, in order, every monitor callback and every item execution. The
 * monitor may be called from another thread, so both lists are synchronized. run blocks on a latch
 * until done fires, then returns the events for comparison. Each task is reported with its
 * position counted from 1, and the result of one item becomes the input of the next.
 */
package org.velvanor.proc;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

import org.junit.Test;

public class ProcessWorkerTest {

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> runs = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Counted down in done. The await in run also makes the values written by the worker, such as
     * aborted, visible to the test thread.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private Exception aborted;

    /**
     * Records the item's name together with the result it received, then returns whatever work
     * computes from it.
     */
    private ProcessItem item(final String name, final UnaryOperator<Object> work) {
        return new ProcessItem() {
            public String getDescription() {
                return name;
            }

            public Object execute(Object lastResult) {
                runs.add(name + " " + lastResult);
                return work.apply(lastResult);
            }
        };
    }

    private List<String> run(ProcessItem... items) throws Exception {
        new ProcessWorker(Arrays.asList(items), new IMonitorProcess() {
            public void done() {
                events.add("done");
                done.countDown();
            }

            public void startProcess() {
                events.add("start");
            }

            public void finishedTask(String nameTask, int value) {
                events.add("finished " + nameTask + " " + value);
            }

            public void processAborted(String nameTask, int value, Exception ex) {
                aborted = ex;
                events.add("aborted " + nameTask + " " + value);
            }

            public void startedNewTask(String nameTask, int valueProcess) {
                events.add("started " + nameTask + " " + valueProcess);
            }
        }).execute();
        // Fails the test if done is not reported within ten seconds, instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return events;
    }

    @Test
    public void runsTheItemsInOrderPassingEachResult() throws Exception {
        assertEquals(Arrays.asList("start", "started a 1", "finished a 1", "started b 2", "finished b 2", "done"),
                run(item("a", r -> "x"), item("b", r -> r + "y")));
        // The first item receives null. b receives a's result "x", and returns "xy".
        assertEquals(Arrays.asList("a null", "b x"), runs);
    }

    @Test
    public void failingItemAbortsTheChain() throws Exception {
        final IllegalStateException failure = new IllegalStateException("falla");
        // After b throws, its position 2 is reported as aborted with the same exception. c never
        // runs, and done is still called.
        assertEquals(Arrays.asList("start", "started a 1", "finished a 1", "started b 2", "aborted b 2", "done"),
                run(item("a", r -> "x"), item("b", r -> {
                    throw failure;
                }), item("c", r -> r)));
        assertSame(failure, aborted);
        assertEquals(Arrays.asList("a null", "b x"), runs);
    }
}
