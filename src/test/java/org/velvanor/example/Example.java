/*
 * Short example of the library: a window titled from the Messages bundle, with the edition
 * toolbar, a bean table and the status bar fed by a two-task ProcessWorker.
 */
package org.velvanor.example;

import java.awt.BorderLayout;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.velvanor.app.AppLocal;
import org.velvanor.app.BasicAppConfig;
import org.velvanor.beans.JBasicStatusBar;
import org.velvanor.beans.JEditionBar;
import org.velvanor.beans.JEditionListener;
import org.velvanor.beans.RichColumnModel;
import org.velvanor.beans.RichDataColumn;
import org.velvanor.beans.RichTableModel;
import org.velvanor.proc.MonitorProcessAdapter;
import org.velvanor.proc.ProcessItem;
import org.velvanor.proc.ProcessWorker;

public class Example {

    /**
     * The column properties "nombre" and "edad" match these getters. Only edad has a setter, which
     * matches the one editable column.
     */
    public static class Persona {
        private String nombre;
        private Integer edad;

        public Persona(String nombre, Integer edad) {
            this.nombre = nombre;
            this.edad = edad;
        }

        public String getNombre() {
            return nombre;
        }

        public Integer getEdad() {
            return edad;
        }

        public void setEdad(Integer edad) {
            this.edad = edad;
        }
    }

    /**
     * Tarea de ejemplo que tarda un segundo y agrega su nombre al resultado anterior.
     */
    static ProcessItem tarea(final String descripcion) {
        return new ProcessItem() {
            public String getDescription() {
                return descripcion;
            }

            // Concatenation turns a null first result into "null", so the chain yields "null
            // Cargando" and then "null Cargando Listo".
            public Object execute(Object lastResult) throws Exception {
                Thread.sleep(1000);
                return lastResult + " " + descripcion;
            }
        };
    }

    public static void main(String[] args) throws Exception {
        // Texts and configuration are loaded on the main thread before the window is built, and
        // show then runs on the event dispatch thread.
        AppLocal.init();
        BasicAppConfig config = new BasicAppConfig("ejemplo", "ejemplo.properties");
        config.load();
        SwingUtilities.invokeLater(() -> show(config));
    }

    static void show(BasicAppConfig config) {
        RichColumnModel columnas = new RichColumnModel();
        columnas.add(new RichDataColumn(String.class, "Nombre", "nombre", false));
        columnas.add(new RichDataColumn(Integer.class, "Edad", "edad", false, true));
        final RichTableModel<Persona> model = new RichTableModel<Persona>(columnas);
        model.addRow(new Persona("Ana", 30));
        model.addRow(new Persona("Luis", 41));
        final JTable table = new JTable(model);

        JEditionBar<Persona> bar = new JEditionBar<Persona>();
        // getSelectedRow is -1 with no selection, so the provider gives null. edit then returns
        // false and the bar stays as it was.
        bar.setDataProvider(() -> table.getSelectedRow() < 0 ? null : model.getRow(table.getSelectedRow()));
        bar.setEditionListener(new JEditionListener<Persona>() {
            public boolean cancel() {
                return true;
            }

            public Persona search() {
                // On an empty table search returns null and foundData rejects it.
                return model.getRowCount() > 0 ? model.getRow(0) : null;
            }

            public boolean newData() {
                // A placeholder row is appended so the user has something to edit.
                model.addRow(new Persona("Nueva", 0));
                return true;
            }

            public boolean edit(Persona objActual) {
                return objActual != null;
            }

            public boolean delete(Persona objActual) {
                model.remove(objActual);
                return true;
            }

            public boolean save(Persona objActual) {
                return true;
            }

            public void cathException(Exception ex) {
                ex.printStackTrace();
            }

            public boolean foundData(Persona objActual) {
                return objActual != null;
            }
        });
        bar.active();

        final JBasicStatusBar status = new JBasicStatusBar();
        // The limits 0..2 match the two tasks given to the worker.
        status.setLimitValues(0, 2);

        // The window title joins the bundle text with the version from the configuration, whose
        // defaults include "app.version".
        JFrame frame = new JFrame(AppLocal.getString("app.title") + " " + config.getString("app.version"));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(bar, BorderLayout.NORTH);
        frame.add(new JScrollPane(table), BorderLayout.CENTER);
        frame.add(status, BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);

        new ProcessWorker(Arrays.asList(tarea("Cargando"), tarea("Listo")), new MonitorProcessAdapter() {
            @Override
            public void startedNewTask(String nameTask, int valueProcess) {
                // valueProcess counts tasks from 1, as ProcessWorkerTest shows. Subtracting one
                // shows the finished count, so the bar moves 0, 1, 1, 2 across the two tasks.
                status.updateProcess(nameTask, valueProcess - 1);
            }

            @Override
            public void finishedTask(String nameTask, int value) {
                status.updateProcess(nameTask, value);
            }
        }).execute();
    }
}
