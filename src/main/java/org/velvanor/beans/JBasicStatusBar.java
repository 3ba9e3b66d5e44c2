/*
 * Status-bar panel with a task label and progress bar in the centre, a row of JGadgetIconBar icons
 * on the east side and an empty fixed-size area on the west. Callers drive it through
 * IUpdaterBarValueListener: setLimitValues sets the bar range, updateProcess posts the label text
 * and progress value, and restore clears both. Text, value and reset updates are queued onto the
 * Swing event thread, while setLimitValues and the icon methods act directly on the components.
 */
package org.velvanor.beans;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Barra de estado con un texto de proceso, una barra de progreso y un panel
 * de iconos de notificacion.
 */
public class JBasicStatusBar extends JPanel implements IUpdaterBarValueListener {

    private JLabel jl_labelprocess;
    private JPanel jpanel_alert_bar;
    private JPanel jpanel_notify_bar;
    private JPanel jpanel_process_bar;
    private JProgressBar jprogress_bar_view;

    /**
     * Constructor
     */
    public JBasicStatusBar() {
        initComponents();
        // restore must follow initComponents because it touches the label and bar. It also queues
        // the reset, so the placeholder text is replaced by an empty label once the event thread
        // runs.
        restore();
    }

    /**
     * Este metodo setea los valores maximo y minimo para el jprogress.
     *
     * @param min, el valor minimo.<br>
     * @param max, el valor maximo.<br>
     */
    @Override
    public void setLimitValues(int min, int max) {
        // Applied at once on the calling thread instead of being queued like the text and value
        // setters.
        this.jprogress_bar_view.setMinimum(min);
        this.jprogress_bar_view.setMaximum(max);
    }

    public void setTextValue(final String value) {
        // The captured final value is applied later on the event dispatch thread, and successive
        // calls apply in the order they were submitted.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                jl_labelprocess.setText(value);
            }
        });
    }

    /**
     * Sintoniza el valor de <code>value</code> desde el EDT.
     *
     * @param value
     */
    public void setProcessValue(final int value) {

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                jprogress_bar_view.setValue(value);
            }
        });
    }

    /**
     * Agregamos objetos dentro del panel jpanel_notify_bar.
     *
     * @param gi
     */
    public void add(JGadgetIconBar gi) {
        // Icons go into the east BoxLayout row and are laid out left to right in the order they
        // were added.
        this.jpanel_notify_bar.add(gi);
    }

    public void remove(JGadgetIconBar gi) {
        this.jpanel_notify_bar.remove(gi);
    }

    public JGadgetIconBar get(int index) {
        // The cast fails if the component at index is not a JGadgetIconBar, and an index outside
        // the panel's child count also throws.
        return (JGadgetIconBar) this.jpanel_notify_bar.getComponent(index);
    }

    /**
     * inicializa objetos.
     */
    private void initComponents() {

        jpanel_notify_bar = new JPanel();
        jpanel_process_bar = new JPanel();
        jl_labelprocess = new JLabel();
        jprogress_bar_view = new JProgressBar();
        jpanel_alert_bar = new JPanel();

        setLayout(new BorderLayout());

        // The east panel keeps at least 127 by 26 pixels even when it holds no icons.
        jpanel_notify_bar.setMinimumSize(new Dimension(127, 26));
        jpanel_notify_bar.setLayout(new BoxLayout(jpanel_notify_bar, BoxLayout.X_AXIS));
        add(jpanel_notify_bar, BorderLayout.EAST);

        jpanel_process_bar.setLayout(new GridBagLayout());

        jl_labelprocess.setText("<texto a mostrar del proceso>");
        // A fixed 250 by 15 size keeps the label width constant, so changing task text does not
        // shift the progress bar.
        jl_labelprocess.setMaximumSize(new Dimension(250, 15));
        jl_labelprocess.setMinimumSize(new Dimension(250, 15));
        jl_labelprocess.setPreferredSize(new Dimension(250, 15));
        jpanel_process_bar.add(jl_labelprocess, new GridBagConstraints());

        jprogress_bar_view.setMaximumSize(new Dimension(150, 16));
        jprogress_bar_view.setMinimumSize(new Dimension(150, 16));
        jprogress_bar_view.setPreferredSize(new Dimension(150, 16));
        jpanel_process_bar.add(jprogress_bar_view, new GridBagConstraints());

        add(jpanel_process_bar, BorderLayout.CENTER);

        // The west panel has no children. Its GroupLayout only reserves a stretchable gap of 65 by
        // 26 pixels.
        GroupLayout jpanel_alert_barLayout = new GroupLayout(jpanel_alert_bar);
        jpanel_alert_bar.setLayout(jpanel_alert_barLayout);
        jpanel_alert_barLayout.setHorizontalGroup(
                jpanel_alert_barLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 65, Short.MAX_VALUE));
        jpanel_alert_barLayout.setVerticalGroup(
                jpanel_alert_barLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 26, Short.MAX_VALUE));

        add(jpanel_alert_bar, BorderLayout.WEST);
    }

    @Override
    public void updateProcess(String nameTask, int value) {
        // These are two separate invokeLater tasks. The label changes first and the value follows
        // in a later event-thread pass.
        setTextValue(nameTask);
        setProcessValue(value);
    }

    @Override
    public void restore() {
        // Besides zeroing the value, restore forces the bar visible and turns on its painted
        // percentage string.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                jl_labelprocess.setText("");
                jprogress_bar_view.setValue(0);
                jprogress_bar_view.setVisible(true);
                jprogress_bar_view.setStringPainted(true);
            }
        });

    }
}
