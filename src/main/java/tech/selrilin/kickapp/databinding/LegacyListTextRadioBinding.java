/*
 * Holds the view inflated from the legacy_list_text_radio layout, whose root must be a
 * TwoTextRadioButton. The layout exposes no child views, so the root is the only view kept. Both
 * inflate overloads build the view tree and pass it to bind, so a binding made either way is
 * checked the same way.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.inspection.TwoTextRadioButton;

public final class LegacyListTextRadioBinding implements ViewBinding {
    @NonNull
    private final TwoTextRadioButton rootView;

    private LegacyListTextRadioBinding(@NonNull TwoTextRadioButton rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TwoTextRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyListTextRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyListTextRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build layout params of the right
        // type, and the view is never attached here. Attaching is done by hand below, and asking
        // for it requires a non-null parent.
        View root = inflater.inflate(R.layout.legacy_list_text_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyListTextRadioBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        return new LegacyListTextRadioBinding((TwoTextRadioButton) rootView);
    }
}
