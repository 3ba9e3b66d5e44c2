/*
 * The columns of a RichTableModel, in the order they are shown.
 */
package org.velvanor.beans;

import java.util.ArrayList;

public class RichColumnModel extends ArrayList<RichDataColumn> {
}
