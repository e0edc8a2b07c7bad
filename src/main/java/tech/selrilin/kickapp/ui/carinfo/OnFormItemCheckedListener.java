package tech.selrilin.kickapp.ui.carinfo;

import kotlin.Unit;

/**
 * Returns kotlin.Unit so Kotlin lambdas can implement it; Java implementations must return
 * Unit.INSTANCE.
 */
public interface OnFormItemCheckedListener {
    Unit onFormItemChecked(BaseItem item, boolean isChecked);
}
