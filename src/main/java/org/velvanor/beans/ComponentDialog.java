package org.velvanor.beans;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Clase para usar <code>JDialog</code>. Toma como padre la ventana que
 * contiene al componente y usa su primer icono.
 */
public class ComponentDialog extends JDialog {

    public ComponentDialog(Component parent, boolean modal) {
        // getWindow is called twice, so a null or unparented component creates two separate hidden
        // JFrames, and the icon is read from the second one rather than the owner.
        super(getWindow(parent), (modal) ? JDialog.ModalityType.APPLICATION_MODAL : JDialog.ModalityType.MODELESS);
        List<Image> imgs = getWindow(parent).getIconImages();
        if (!imgs.isEmpty()) {
            setIconImage(imgs.get(0));
        }
    }

    /**
     * Obtenemos el padre de donde se creo el componente, en caso de que sea
     * null o no sea un Frame/Dialog. Se creara un JFrame.
     *
     * @param parent, representa el padre, donde se creara el dialog.
     * @return el <code>Window</code>, donde se invoco al Dialog.
     */
    protected static Window getWindow(Component parent) {
        // Walks up the container chain until it finds a Frame or Dialog; a chain that ends without
        // one falls back to a new JFrame.
        if (parent == null) {
            return new JFrame();
        } else if (parent instanceof Frame || parent instanceof Dialog) {
            return (Window) parent;
        }
        return getWindow(parent.getParent());
    }
}
