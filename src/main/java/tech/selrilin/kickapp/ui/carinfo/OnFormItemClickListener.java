package tech.selrilin.kickapp.ui.carinfo;

import kotlin.Unit;

/**
 * Returns Unit so Kotlin lambdas fit; Java callers return Unit.INSTANCE.
 */
public interface OnFormItemClickListener {
    Unit onFormItemClick(BaseItem item);
}
