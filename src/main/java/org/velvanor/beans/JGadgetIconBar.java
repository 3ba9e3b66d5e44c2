/*
 * Small 16 by 16 label that shows a gadget icon with a tooltip. When no icon is given, it falls
 * back to a bundled default icon with a hand cursor and a single-space text.
 */
package org.velvanor.beans;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A visual representation of a gadget in IconBar.
 */
public class JGadgetIconBar extends JLabel {

    /**
     * This path never calls adjustSize, so the label keeps whatever size its default icon and text
     * give it.
     */
    public JGadgetIconBar(String name) {
        super();
        setName(name);
        setToolTipText("Notify Item");
        createIconDefault();
    }

    public JGadgetIconBar(String name,Icon icon,String tooltip) {
       super("",icon,SwingConstants.CENTER);
       setName(name);
       setToolTipText(tooltip);
       // Only a null icon gets the default icon and the hand cursor; a supplied icon keeps the
       // ordinary cursor.
       if(icon==null)createIconDefault();

       adjustSize();
    }





    private void createIconDefault(){
        ImageIcon ic=new ImageIcon(getClass().getResource("/org/velvanor/icons/c1blue.png"));
        setIcon(ic);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setText(" ");

        
    }

    /**
     * Size, preferred and minimum sizes are all pinned so layouts cannot shrink the label below 16
     * by 16.
     */
    private void adjustSize(){
        // Ajustar el tamaño de la notificacion
        Dimension dim=new Dimension(16, 16);
        setSize(dim);
        setPreferredSize(dim);
        setMinimumSize(dim);

    }



}
