/*
 * Declares no methods; implementing it adds only the type.
 */
package org.velvanor.beans;

public interface ViewerJReport {
}
