/*
 * Exercises the Swing beans through their visible effects: labels and progress, button enablement,
 * table and list model events, component positions and dialog ownership. The components keep their
 * children private, so the find helper walks the component tree to reach them. Where an update may
 * be posted to the event dispatch thread, flush waits for it before anything is read. JEditionBar
 * is driven through a recording listener, and its six-button state is encoded as a short string so
 * each transition fits in one assertion.
 */
package org.velvanor.beans;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;

import org.junit.Test;
import org.velvanor.example.Example.Persona;

public class BeansTest {

    /**
     * Depth-first search in component order. A matching container is still searched, so nested
     * matches follow their parent in the result.
     */
    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * invokeAndWait with an empty task returns only after every event queued earlier has run. It
     * must not be called from the event thread itself.
     */
    private static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    @Test
    public void statusBarShowsTaskAndHoldsIcons() throws Exception {
        JBasicStatusBar bar = new JBasicStatusBar();
        // The progress bar's model clamps to its maximum, so 9 against the limits 0..4 shows as 4.
        bar.setLimitValues(0, 4);
        bar.updateProcess("Tarea", 9);
        flush();
        JLabel text = find(bar, JLabel.class).get(0);
        JProgressBar progress = find(bar, JProgressBar.class).get(0);
        assertEquals("Tarea", text.getText());
        assertEquals(4, progress.getValue());
        // restore clears both the task text and the progress.
        bar.restore();
        flush();
        assertEquals("", text.getText());
        assertEquals(0, progress.getValue());

        ImageIcon icon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB));
        JGadgetIconBar given = new JGadgetIconBar("given", icon, "aviso");
        // Without an icon the gadget gets a default one, 16 pixels wide.
        JGadgetIconBar byDefault = new JGadgetIconBar("default");
        bar.add(given);
        bar.add(byDefault);
        assertSame(icon, bar.get(0).getIcon());
        assertEquals(16, bar.get(1).getIcon().getIconWidth());
        // get(i) follows the order of addition, so removing the first gadget moves the second one
        // to index 0.
        bar.remove(given);
        assertSame(byDefault, bar.get(0));
    }

    /**
     * Records every callback in calls. The boolean callbacks return answer, or throw failure when
     * it is set. cathException keeps what the bar passes on. search ignores answer and always
     * returns "found", so foundData receives that value.
     */
    static class Listener implements JEditionListener<String> {
        List<String> calls = new ArrayList<String>();
        boolean answer = true;
        RuntimeException failure;
        Exception caught;

        private boolean call(String what) {
            calls.add(what);
            if (failure != null) {
                throw failure;
            }
            return answer;
        }

        public boolean cancel() {
            return call("cancel");
        }

        public String search() {
            call("search");
            return "found";
        }

        public boolean newData() {
            return call("new");
        }

        public boolean edit(String objActual) {
            return call("edit " + objActual);
        }

        public boolean delete(String objActual) {
            return call("delete " + objActual);
        }

        public boolean save(String objActual) {
            return call("save " + objActual);
        }

        public void cathException(Exception ex) {
            caught = ex;
        }

        public boolean foundData(String objActual) {
            return call("foundData " + objActual);
        }
    }

    /**
     * First character: S or - for whether Search is visible. Then 1 or 0 for the enabled state of
     * New, Del, Edit, Save and Cancel. Example: "-00011" means Search is hidden and only Save and
     * Cancel can be pressed.
     */
    private static String enabled(JEditionBar<String> bar) {
        String s = "";
        for (JButton b : Arrays.asList(bar.jbtnSearch, bar.JbtnNew, bar.jbtnDel, bar.jbtnEdit, bar.jbtnSave, bar.jbtnCancel)) {
            s += b == bar.jbtnSearch ? (b.isVisible() ? "S" : "-") : (b.isEnabled() ? "1" : "0");
        }
        return s;
    }

    @Test
    public void editionBarCallsTheListenerAndEnablesTheNextButtons() {
        JEditionBar<String> bar = new JEditionBar<String>();
        Listener l = new Listener();
        bar.setEditionListener(l);
        // save, edit and delete get their object from this provider ("obj"), while foundData gets
        // what search returned.
        bar.setDataProvider(() -> "obj");
        bar.active();
        assertEquals("-10000", enabled(bar));
        bar.JbtnNew.doClick();
        assertEquals("-00011", enabled(bar));
        bar.jbtnSave.doClick();
        assertEquals("-10000", enabled(bar));
        // doClick fires even though Search is hidden at this point. After a found result only Edit
        // and Cancel are enabled, and Search is shown.
        bar.jbtnSearch.doClick();
        assertEquals("S00101", enabled(bar));
        bar.jbtnEdit.doClick();
        assertEquals("-01011", enabled(bar));
        bar.jbtnDel.doClick();
        assertEquals("-10000", enabled(bar));
        // Sets the six states directly so Cancel can be pressed from the start state.
        bar.active(true, false, false, false, false, true);
        bar.jbtnCancel.doClick();
        assertEquals("-10000", enabled(bar));
        assertEquals(Arrays.asList("new", "save obj", "search", "foundData found", "edit obj",
                "delete obj", "cancel"), l.calls);
    }

    @Test
    public void editionBarKeepsTheButtonsWhenTheListenerRefusesOrFails() {
        JEditionBar<String> bar = new JEditionBar<String>();
        Listener l = new Listener();
        bar.setEditionListener(l);
        bar.active();
        // A false answer from newData leaves the start state.
        l.answer = false;
        bar.JbtnNew.doClick();
        assertEquals("-10000", enabled(bar));
        // An exception from the listener is handed to cathException instead of leaving doClick,
        // and the buttons do not change.
        l.failure = new IllegalStateException();
        bar.JbtnNew.doClick();
        assertEquals("-10000", enabled(bar));
        assertSame(l.failure, l.caught);
    }

    @Test
    public void beanTableShowsEditsAndMovesRows() {
        RichColumnModel columns = new RichColumnModel();
        // The columns bind to Persona by property name. Edad accepts edits and Nombre does not, as
        // checked below.
        columns.add(new RichDataColumn(String.class, "Nombre", "nombre", false));
        columns.add(new RichDataColumn(Integer.class, "Edad", "edad", false, true));
        Persona ana = new Persona("Ana", 30);
        Persona luis = new Persona("Luis", 40);
        RichTableModel<Persona> model = new RichTableModel<Persona>(columns);
        JTable table = new JTable(model);
        List<String> events = new ArrayList<String>();
        model.addTableModelListener(e -> events.add(e.getType() + ":" + e.getFirstRow() + "-" + e.getLastRow()));

        model.addRow(ana);
        model.addRow(luis);
        assertEquals("Edad", table.getColumnName(1));
        assertEquals("Luis", table.getValueAt(1, 0));
        // Writes through to the bean's setEdad.
        table.setValueAt(31, 0, 1);
        assertEquals(Integer.valueOf(31), ana.getEdad());
        assertFalse(table.editCellAt(0, 0));
        assertTrue(table.isCellEditable(0, 1));

        // upRow and downRow return the row's new index. At the top or the bottom they return the
        // same index and fire no event.
        assertEquals(0, model.upRow(1));
        assertSame(luis, model.getRow(0));
        assertEquals(1, model.downRow(0));
        assertEquals(0, model.upRow(0));
        assertEquals(1, model.downRow(1));
        model.removeRow(0);
        model.remove(luis);
        model.addRow(ana);
        model.clear();
        assertEquals(0, table.getRowCount());
        // Types are TableModelEvent INSERT 1, UPDATE 0 and DELETE -1, and a last row of
        // Integer.MAX_VALUE marks all rows changed. Trace: two inserts, the cell edit on row 0,
        // two full changes for the real moves, none for the edge moves, then removeRow(0) drops
        // Ana. Luis, now at 0, is removed, Ana is inserted at 0, and clear fires a full change.
        assertEquals(Arrays.asList("1:0-0", "1:1-1", "0:0-0", "0:0-" + Integer.MAX_VALUE, "0:0-" + Integer.MAX_VALUE,
                "-1:0-0", "-1:0-0", "1:0-0", "0:0-" + Integer.MAX_VALUE), events);
    }

    @Test
    public void checkBoxListShowsTheItemsAsTheyChange() {
        DefaultCheckBoxListModel model = new DefaultCheckBoxListModel();
        JList<Object> list = new JList<Object>(model);
        List<String> events = new ArrayList<String>();
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                events.add("+" + e.getIndex0() + "-" + e.getIndex1());
            }

            public void intervalRemoved(ListDataEvent e) {
                events.add("-" + e.getIndex0() + "-" + e.getIndex1());
            }

            public void contentsChanged(ListDataEvent e) {
                events.add("~" + e.getIndex0() + "-" + e.getIndex1());
            }
        });
        CheckBoxItem uno = new CheckBoxItem("uno", true);
        model.add(uno);
        model.add(new CheckBoxItem("dos", false));
        assertTrue(list.getPreferredSize().height > 0);
        assertNotNull(list.getCellBounds(1, 1));
        model.add(0, new CheckBoxItem("cero", false));
        model.remove(uno);
        assertEquals("cero", list.getModel().getElementAt(0).toString());
        model.clear();
        // Trace: uno at 0 and dos at 1 are added, cero is inserted at 0, uno now sits at 1 when it
        // is removed, and clear removes the remaining two, 0 to 1.
        assertEquals(Arrays.asList("+0-0", "+1-1", "+0-0", "-1-1", "-0-1"), events);
    }

    @Test
    public void floatWindowShowsAndHidesThePanelAboveTheButton() throws Exception {
        // The demo builds its window on the event thread. It is then found as the visible
        // JFloatWindow among all frames.
        SwingUtilities.invokeAndWait(() -> JFloatWindow.mains(new String[0]));
        JFloatWindow window = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFloatWindow && f.isVisible()) {
                window = (JFloatWindow) f;
            }
        }
        JButton button = find(window.getContentPane(), JButton.class).get(0);
        JFloatPanel panel = find(window.getLayeredPane(), JFloatPanel.class).get(0);
        Point p = SwingUtilities.convertPoint(button.getParent(), button.getLocation(), window.getLayeredPane());
        assertFalse(panel.isVisible());
        button.doClick();
        assertTrue(panel.isVisible());
        assertEquals(p.x, panel.getX());
        // The panel sits just above the button: same x, with its bottom edge at the button's top.
        // Both positions are measured in layered-pane coordinates.
        assertEquals(p.y, panel.getY() + panel.getHeight());
        button.doClick();
        assertFalse(panel.isVisible());
        window.dispose();
    }

    @Test
    public void dialogIsOwnedByTheWindowOfTheComponent() {
        JFrame frame = new JFrame();
        Image icon = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        frame.setIconImage(icon);
        JPanel inner = new JPanel();
        frame.getContentPane().add(inner);
        ComponentDialog modal = new ComponentDialog(inner, true);
        // The owner is the window that contains the component, and the dialog takes that window's
        // icon.
        assertSame(frame, modal.getOwner());
        assertTrue(modal.isModal());
        assertSame(icon, modal.getIconImages().get(0));
        assertFalse(new ComponentDialog(inner, false).isModal());
        frame.dispose();
    }

    @Test
    public void reportViewerShowsTheLoadedPages() {
        JRViewerExt viewer = new JRViewerExt();
        // Before a report is loaded no label reads "Page ...".
        assertFalse(find(viewer, JLabel.class).stream().anyMatch(l -> l.getText().startsWith("Page")));
        JasperPrint print = new JasperPrint();
        print.setPageWidth(200);
        print.setPageHeight(100);
        print.addPage(new JRBasePrintPage());
        print.addPage(new JRBasePrintPage());
        viewer.loadReport(print);
        // Two added pages give the label "Page 1 of 2".
        assertTrue(find(viewer, JLabel.class).stream().anyMatch(l -> l.getText().equals("Page 1 of 2")));
    }

    @Test
    public void messageKindsGiveTitleAndIcon() {
        assertEquals("\u00a1Error!", TipoMsg.ERROR.getTitulo());
        // The icons are the standard option-pane icons from the current look and feel, so these
        // are identity checks.
        assertSame(UIManager.getIcon("OptionPane.errorIcon"), TipoMsg.ERROR.getIcono());
        assertSame(UIManager.getIcon("OptionPane.warningIcon"), TipoMsg.WARN.getIcono());
        assertEquals("Informacion!", TipoMsg.INFO.getTitulo());
        assertNotNull(TipoMsg.INFO.getIcono());
    }
}
