/*
 * Callback receiving the form item that was clicked.
 */
package tech.selrilin.kickapp.ui.carinfo;

public interface OnFormItemClickListener {
    void onFormItemClick(BaseItem item);
}
