/*
 * Wraps the legacy_list_view_header layout, whose root is itself an AppCompatTextView with no
 * children to look up. Inflating hands the tree to bind. bind stores the same view as both the
 * root and headerTextView.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class LegacyListViewHeaderBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView headerTextView;

    private LegacyListViewHeaderBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView headerTextView) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyListViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyListViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params. The attach step below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.legacy_list_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyListViewHeaderBinding bind(@NonNull View rootView) {
        // The null check runs despite the @NonNull annotation, so a null argument fails fast with
        // a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields end up as one object, so changing headerTextView changes the root itself. A
        // root that is not an AppCompatTextView fails the cast.
        return new LegacyListViewHeaderBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
