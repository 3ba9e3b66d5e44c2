/*
 * Builds a fixed-size window holding a label, a button and a hidden 100 by 100 JFloatPanel. Once
 * the form is laid out, the constructor places the panel just above the button in the frame's
 * popup layer, so it floats over the content. Each button click flips panelVisible and the panel's
 * visibility together.
 */
package org.velvanor.beans;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.GroupLayout;
import javax.swing.JLayeredPane;
import javax.swing.LayoutStyle;

public class JFloatWindow extends javax.swing.JFrame {

    /** Creates new form JFloatWindow */
    public JFloatWindow() {
        initComponents();

        // initComponents ends with pack(), so the button already has its laid-out location here;
        // before layout it would still be at 0,0.
        Point p = jButton1.getLocation();
        floatPanel = new JFloatPanel();
        floatPanel.setSize(new Dimension(100, 100));
        // This height is what setLocation subtracts: a button at y 150 puts the panel's top at y
        // 50.
        floatPanel.setPreferredSize(new Dimension(100, 100));

        // The floating panel sits right above the button
        floatPanel.setLocation(p.x, p.y - floatPanel.getHeight());
        // Starts hidden so that visibility agrees with panelVisible's initial false.
        floatPanel.setVisible(false);

        // The layered pane lays out nothing itself, so the explicit size and location above are
        // what place the panel; POPUP_LAYER draws it over the content pane.
        getLayeredPane().add(floatPanel, JLayeredPane.POPUP_LAYER);

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // The panel's position is computed only once, in the constructor; resizing could stretch
        // the vertical gap and move the button away from the panel.
        setResizable(false);

        jButton1.setText("click!!");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/velvanor/icons/c1blue.png"))); // NOI18N
        jLabel1.setText("Label Inferior");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(62, 62, 62)
                .addComponent(jButton1)
                .addContainerGap(85, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(44, Short.MAX_VALUE)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(32, 32, 32))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(84, 84, 84)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
                .addComponent(jButton1)
                .addContainerGap())
        );

        pack();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Each click inverts visibility and keeps panelVisible equal to it.
        if (panelVisible) {
            floatPanel.setVisible(false);
            panelVisible = false;
        } else {
            floatPanel.setVisible(true);
            panelVisible = true;
        }
    }

    /**
     * @param arg the command line arguments
     */
    public static void mains(String[] arg) {
        // The constructor has already built the layout and added the hidden panel before the
        // window is shown.
        new JFloatWindow().setVisible(true);
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private boolean panelVisible = false;
    private JFloatPanel floatPanel;
}
