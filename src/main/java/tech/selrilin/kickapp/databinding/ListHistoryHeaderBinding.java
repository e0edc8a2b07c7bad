/*
 * Holds the view from the list_history_header layout, whose root is a FrameLayout. No child views
 * are looked up, so the binding keeps only the root. Both inflate paths end in bind.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ListHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ListHistoryHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. Attachment is done below on request and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHistoryHeaderBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so null is caught here explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException.
        return new ListHistoryHeaderBinding((FrameLayout) rootView);
    }
}
