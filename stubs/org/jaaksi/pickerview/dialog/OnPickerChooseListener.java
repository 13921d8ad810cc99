/*
 * Stand-in for jaaksi pickerview (not served here): only the members this app calls.
 */
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    /** Returning false keeps the picker open. */
    boolean onConfirm();

    void onCancel();
}
