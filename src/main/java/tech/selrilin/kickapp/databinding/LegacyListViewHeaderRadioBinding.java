/*
 * Holds the view from the legacy_list_view_header_radio layout, whose root is an
 * AppCompatRadioButton. The layout has no child views to find, so the binding keeps only that
 * root. Both inflate paths go through bind.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class LegacyListViewHeaderRadioBinding implements ViewBinding {
    @NonNull
    private final AppCompatRadioButton rootView;

    private LegacyListViewHeaderRadioBinding(@NonNull AppCompatRadioButton rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public AppCompatRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyListViewHeaderRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyListViewHeaderRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params, not attachment. Attaching is done below on request
        // and then requires a non-null parent.
        View root = inflater.inflate(R.layout.legacy_list_view_header_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyListViewHeaderRadioBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null argument at runtime, so the check throws with the
        // parameter name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an AppCompatRadioButton throws ClassCastException here.
        return new LegacyListViewHeaderRadioBinding((AppCompatRadioButton) rootView);
    }
}
