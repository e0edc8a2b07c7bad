package tech.selrilin.kickapp.ui.carinfo;

/**
 * value is the slider's percentage.
 */
public interface OnFormItemSlideListener {
    void onFormItemSlide(BaseItem item, int value);
}
