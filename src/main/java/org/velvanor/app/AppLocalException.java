/*
 * Checked exception with an optional message, raised by AppLocal.setData when bundle loading
 * fails.
 */
package org.velvanor.app;

public class AppLocalException extends Exception{
    public AppLocalException() {
    }

    public AppLocalException(String msg) {
        super(msg);
    }
}
