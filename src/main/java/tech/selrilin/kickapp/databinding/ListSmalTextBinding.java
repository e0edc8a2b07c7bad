/*
 * Wraps the list_smal_text layout, whose root is an AppCompatTextView with no children to find.
 * Inflating sends the tree to bind. bind stores that one view as both the root and footerText.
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

public final class ListSmalTextBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView footerText;

    private ListSmalTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSmalTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSmalTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is for layout params only. Attaching is done below on request and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_smal_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSmalTextBinding bind(@NonNull View rootView) {
        // A null argument is rejected here even though the parameter is annotated @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // footerText and the root are the same object, so text set on footerText changes the root.
        // A root of another type fails the cast.
        return new ListSmalTextBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
