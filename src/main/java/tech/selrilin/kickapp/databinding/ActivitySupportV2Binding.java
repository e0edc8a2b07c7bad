/*
 * Wraps the second support layout, whose root is a ConstraintLayout with no child views bound, so
 * getRoot is the only accessor. inflate builds the view tree, and bind only checks and casts its
 * root, so no ID lookup can fail.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

@SuppressWarnings("all")
public final class ActivitySupportV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySupportV2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySupportV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupportV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then attached with addView, so the return value is
        // the layout root; if attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_support_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupportV2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new ActivitySupportV2Binding((ConstraintLayout) rootView);
    }
}
