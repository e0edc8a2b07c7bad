package tech.selrilin.kickapp.ui.carinfo;

import kotlin.Unit;

/**
 * pos is passed through as given by the caller; Unit lets Kotlin lambdas implement it.
 */
public interface OnFormItemSlideListener {
    Unit onFormItemSlide(BaseItem item, int pos);
}
