/*
 * Adds an optional listener to a Decoro mask watcher. After each edit, the listener is told
 * whether the mask is completely filled.
 */
package tech.selrilin.kickapp.utils;

import android.text.Editable;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

/**
 * Расширяет класс MaskFormatWatcher интерфейсом колбэк, для определения состояния введенной строки: заполнена или нет.
 */
public class MaskFormatWatcherWithCallback extends MaskFormatWatcher {

    private OnMaskFilled onMaskFilledListener;

    public MaskFormatWatcherWithCallback(MaskImpl mask) {
        super(mask);
    }

    public MaskFormatWatcherWithCallback(MaskImpl mask, OnMaskFilled filled) {
        super(mask);
        this.setOnMaskFilledListener(filled);
    }

    public void setOnMaskFilledListener(OnMaskFilled listener) {
        onMaskFilledListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The parent applies the mask first, so filled() sees the formatted text. The listener
        // fires on every change, not only when the filled state flips.
        super.afterTextChanged(s);
        if(onMaskFilledListener != null) {
            onMaskFilledListener.onMaskFilled(getMask().filled());
        }
    }

    public interface OnMaskFilled {
        void onMaskFilled(boolean filled);
    }
}
