/*
 * Callback for when a form item's checked state changes, with its new state.
 */
package tech.selrilin.kickapp.ui.carinfo;

public interface OnFormItemCheckedListener {
    void onFormItemChecked(BaseItem item, boolean isChecked);
}
