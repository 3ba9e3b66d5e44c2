/*
 * Message kinds, each pairing a dialog title with a UIManager key for the look and feel's matching
 * option-pane icon.
 */
package org.velvanor.beans;

import javax.swing.Icon;
import javax.swing.UIManager;

public enum TipoMsg {
	ERROR("\u00a1Error!", "OptionPane.errorIcon"), WARN(
			"\u00a1Atencion!", "OptionPane.warningIcon"), INFO("Informacion!",
			"OptionPane.informationIcon");
	String titulo;
	String icono;

	TipoMsg(String titulo, String icono) {
		this.titulo = titulo;
		this.icono = icono;
	}

	public Icon getIcono() {
		// The icon is looked up on every call, so it follows the look and feel currently
		// installed.
		return UIManager.getIcon(icono);
	}

	public String getTitulo() {
		return titulo;
	}
}
