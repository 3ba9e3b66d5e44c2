/*
 * Jasper report viewer that starts with no report and, when given a JasperPrint, loads it and
 * redraws the current page straight away.
 */
package org.velvanor.beans;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class JRViewerExt extends JRViewer implements ViewerJReport{

    /**
     * create a viewer for reports
     */
    public JRViewerExt() {
        super(null);
        initComponents();
    }

    /**
     * loads the report
     * @param jprint jasper print ready
     */
    @Override
    public void loadReport(JasperPrint jprint) {
        super.loadReport(jprint);
        // Redraws at once so the new report shows without further interaction.
        super.refreshPage();
    }

    private void initComponents() {
    }

}
