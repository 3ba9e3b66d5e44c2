/*
 * Toolbar of six icon buttons (search, new, delete, edit, save, cancel) that forwards each press
 * to a JEditionListener and then switches which buttons are usable, so it works as a small state
 * machine for an edit cycle. Delete, edit and save first read the current object from the
 * JEditionDataProvider, or pass null when none is set. Each fire method returns false, or null for
 * search, when no listener is set or the listener throws. Any thrown exception goes to the
 * listener's cathException. For new, delete, edit, save and cancel, a false result leaves the
 * buttons as they were.
 */
package org.velvanor.beans;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Barra que maneja los botones para manejar eventos de edicion. Genera metodos
 * que pulsa el usuario y notifica por medio de un
 * <code>JEditionListener</code> y un
 * <code>JEditionDataProvider</code> el control para poder implementar una
 * transaccion, el panel no importa como esta constituido, solo que el mismo
 * implemente la intefaz
 * <code>JEditionDataProvider</code> y le delegue eso, por lo cual no importa si
 * esta compuesto de UI o los datos no los lee directamente.
 *
 * @see <code>JEditionDataProvider</code>
 * @see <code>JEditionListener</code>
 *
 */
public class JEditionBar<T> extends JPanel implements IEdition<T> {

    /**
     * Raw-typed references that start as null. The fire methods check listener before each call,
     * and the button handlers check data.
     */
    private JEditionListener listener = null;
    private JEditionDataProvider data = null;
    /**
     * Protected, so subclasses can reach them. The search button is shown or hidden rather than
     * enabled or disabled.
     */
    protected JButton JbtnNew;
    protected JButton jbtnCancel;
    protected JButton jbtnDel;
    protected JButton jbtnEdit;
    protected JButton jbtnSave;
    protected JButton jbtnSearch;

    public JEditionBar() {
        initComponents();
        // Every button starts disabled and the search button hidden until one of the active
        // methods is called.
        this.enableALL(false);
    }

    public void active() {
        // Default state: only New is enabled and Search is hidden.
        this.enableDefault();
    }

    /**
     * The parameter order differs from the order applied below. Each flag maps by name to its
     * button, and btnSearch toggles visibility rather than enablement.
     */
    public void active(boolean btnSearch, boolean btnNew, boolean btnDel,
            boolean btnEdit, boolean btnSave, boolean btnCancel) {
        this.enableNuevo(btnNew);
        this.enableBuscar(btnSearch);
        this.enableElimnar(btnDel);
        this.enableGuardar(btnSave);
        this.enableEditar(btnEdit);
        this.enableCancelar(btnCancel);

    }

    /**
     * poonemos el escucha de eventos.
     */
    public void setEditionListener(JEditionListener<T> l) {
        this.listener = l;
    }

    public void setDataProvider(JEditionDataProvider<T> data) {
        this.data = data;
    }

    /**
     * Metodo que habilita o des-habilta todos los botones.
     *
     * @param enable
     */
    protected void setEnable(boolean enable) {
        // Same as enableALL: false disables five buttons and hides search.
        enableALL(enable);
    }

    /**
     * Inicializa objetos de la clase y sus componentes.
     */
    private void initComponents() {

        jbtnSearch = new JButton();
        JbtnNew = new JButton();
        jbtnDel = new JButton();
        jbtnEdit = new JButton();
        jbtnSave = new JButton();
        jbtnCancel = new JButton();

        setBackground(SystemColor.control);
        // The layout is a right-aligned flow, and the buttons appear in the order added: search,
        // new, delete, edit, save, cancel.
        setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Each icon is read from the classpath at construction. getResource gives null for a
        // missing path, and ImageIcon cannot be built from a null URL, so every icon path must
        // resolve.
        jbtnSearch.setIcon(new ImageIcon(getClass().getResource("/org/velvanor/icons/search.png"))); // NOI18N
        jbtnSearch.setBorderPainted(false);
        jbtnSearch.setMaximumSize(new Dimension(35, 35));
        jbtnSearch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnSearchActionPerformed(evt);
            }
        });
        add(jbtnSearch);

        JbtnNew.setIcon(new ImageIcon(getClass().getResource("/org/velvanor/icons/filenew.png"))); // NOI18N
        JbtnNew.setBorderPainted(false);
        JbtnNew.setMaximumSize(new Dimension(35, 35));
        JbtnNew.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                JbtnNewActionPerformed(evt);
            }
        });
        add(JbtnNew);

        jbtnDel.setIcon(new ImageIcon(getClass().getResource("/org/velvanor/icons/delete.png"))); // NOI18N
        jbtnDel.setBorderPainted(false);
        jbtnDel.setMaximumSize(new Dimension(35, 35));
        jbtnDel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnDelActionPerformed(evt);
            }
        });
        add(jbtnDel);

        jbtnEdit.setIcon(new ImageIcon(getClass().getResource("/org/velvanor/icons/edit.png"))); // NOI18N
        jbtnEdit.setBorderPainted(false);
        jbtnEdit.setMaximumSize(new Dimension(35, 35));
        jbtnEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnEditActionPerformed(evt);
            }
        });
        add(jbtnEdit);

        jbtnSave.setIcon(new ImageIcon(getClass().getResource("/org/velvanor/icons/save.png"))); // NOI18N
        jbtnSave.setBorderPainted(false);
        jbtnSave.setMaximumSize(new Dimension(35, 35));
        // Only save and cancel also get a 34-pixel minimum and preferred size. The other buttons
        // keep the size taken from their icon.
        jbtnSave.setMinimumSize(new Dimension(34, 34));
        jbtnSave.setPreferredSize(new Dimension(34, 34));
        jbtnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnSaveActionPerformed(evt);
            }
        });
        add(jbtnSave);

        jbtnCancel.setIcon(new ImageIcon(getClass().getResource("/org/velvanor/icons/cancel.png"))); // NOI18N
        jbtnCancel.setBorderPainted(false);
        jbtnCancel.setMaximumSize(new Dimension(35, 35));
        jbtnCancel.setMinimumSize(new Dimension(34, 34));
        jbtnCancel.setPreferredSize(new Dimension(34, 34));
        jbtnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnCancelActionPerformed(evt);
            }
        });
        add(jbtnCancel);
    }

    private void jbtnSearchActionPerformed(ActionEvent evt) {

        // The search result goes straight to foundData even when it is null. When foundData
        // returns true, search, edit and cancel stay available while new, delete and save turn
        // off.
        if (this.listener.foundData(this.fireSearch())) {
            enableBuscar(true);
            enableNuevo(false);
            enableElimnar(false);
            enableEditar(true);
            enableGuardar(false);
            enableCancelar(true);
        }


    }

    private void JbtnNewActionPerformed(ActionEvent evt) {
        // Once New is accepted, only save and cancel remain usable and search is hidden, so the
        // user must finish or abort the new record.
        if (this.fireNuevo()) {
            enableBuscar(false);
            enableNuevo(false);
            enableElimnar(false);
            enableEditar(false);
            enableGuardar(true);
            enableCancelar(true);
        }

    }

    private void jbtnDelActionPerformed(ActionEvent evt) {
        // The current object is pulled from the provider at press time. A successful delete
        // returns the bar to the enableDefault state, with only New enabled.
        if (this.fireBorrar(this.data != null ? this.data.getCurrentData() : null)) {
            enableBuscar(false);
            enableNuevo(true);
            enableElimnar(false);
            enableEditar(false);
            enableGuardar(false);
            enableCancelar(false);
        }

    }

    private void jbtnEditActionPerformed(ActionEvent evt) {
        // An accepted edit unlocks delete, save and cancel, while search is hidden and new is
        // disabled.
        if (this.fireEditar(this.data != null ? this.data.getCurrentData() : null)) {
            enableBuscar(false);
            enableNuevo(false);
            enableElimnar(true);
            enableEditar(false);
            enableGuardar(true);
            enableCancelar(true);
        }

    }

    private void jbtnSaveActionPerformed(ActionEvent evt) {
        // An accepted save ends the cycle in the same state as enableDefault, so a new record or
        // cancel can follow.
        if (this.fireGuardar(this.data != null ? this.data.getCurrentData() : null)) {
            enableBuscar(false);
            enableNuevo(true);
            enableElimnar(false);
            enableEditar(false);
            enableGuardar(false);
            enableCancelar(false);
        }
    }

    private void jbtnCancelActionPerformed(ActionEvent evt) {
        // An accepted cancel ends in the same state as save and delete: New enabled and search
        // hidden.
        if (this.fireCancelar()) {
            enableBuscar(false);
            enableNuevo(true);
            enableElimnar(false);
            enableEditar(false);
            enableGuardar(false);
            enableCancelar(false);
        }
    }

    @Override
    public boolean fireNuevo() {
        // The result stays false when no listener is set or the listener throws, so the button
        // handler keeps the current state in both cases.
        boolean t = false;
        try {
            if (this.listener != null) {
                t = this.listener.newData();
            }
        } catch (Exception ex) {
            fireError(ex);
        }
        return t;
    }

    @Override
    public <T> boolean fireEditar(T obj) {
        boolean t = false;
        try {
            if (this.listener != null) {
                t = this.listener.edit(obj);
            }
        } catch (Exception ex) {
            fireError(ex);
        }
        return t;
    }

    @Override
    public <T> boolean fireBorrar(T obj) {
        boolean t = false;
        try {
            if (this.listener != null) {
                t = this.listener.delete(obj);
            }
        } catch (Exception ex) {
            fireError(ex);
        }
        return t;
    }

    @Override
    public <T> boolean fireGuardar(T obj) {
        boolean t = false;
        try {
            if (this.listener != null) {
                t = this.listener.save(obj);
            }
        } catch (Exception ex) {
            fireError(ex);
        }
        return t;
    }

    @Override
    public boolean fireCancelar() {
        boolean t = false;
        try {
            if (this.listener != null) {
                t = this.listener.cancel();
            }
        } catch (Exception ex) {
            fireError(ex);
        }
        return t;
    }

    @Override
    public T fireSearch() {
        // Returns null when there is no listener or search throws. The unchecked cast to T cannot
        // fail here, because of erasure.
        Object t = null;
        try {
            if (this.listener != null) {
                t = this.listener.search();
            }
        } catch (Exception ex) {
            fireError(ex);
        }
        return (T) t;
    }

    public void enableGuardar(boolean val) {
        this.jbtnSave.setEnabled(val);
    }

    public void enableEditar(boolean val) {
        this.jbtnEdit.setEnabled(val);
    }

    public void enableElimnar(boolean val) {
        this.jbtnDel.setEnabled(val);
    }

    public void enableNuevo(boolean val) {
        this.JbtnNew.setEnabled(val);
    }

    public void enableBuscar(boolean val) {
        // Search is hidden, not disabled. FlowLayout skips invisible components, so the other
        // buttons close the gap while it is off.
        this.jbtnSearch.setVisible(val);
    }

    public void enableCancelar(boolean val) {
        this.jbtnCancel.setEnabled(val);

    }

    /**
     * Each call touches one button, so the order of these calls does not change the result.
     */
    protected void enableALL(boolean val) {
        this.enableNuevo(val);
        this.enableBuscar(val);
        this.enableElimnar(val);
        this.enableGuardar(val);
        this.enableEditar(val);
        this.enableCancelar(val);
    }

    protected void enableDefault() {
        this.enableNuevo(true);
        this.enableBuscar(false);
        this.enableElimnar(false);
        this.enableGuardar(false);
        this.enableEditar(false);
        this.enableCancelar(false);
    }

    @Override
    public void fireError(Exception ex) {
        // With no listener set, the exception is dropped without any report.
        if (this.listener != null) {
            this.listener.cathException(ex);
        }
    }
}
