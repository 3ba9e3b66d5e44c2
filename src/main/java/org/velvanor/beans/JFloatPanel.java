/*
 * The panel that JFloatWindow floats above its button; the border makes it visible over the window.
 */
package org.velvanor.beans;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class JFloatPanel extends JPanel {

    public JFloatPanel() {
        setBorder(BorderFactory.createLineBorder(Color.BLACK));
    }
}
