/*
 * Wraps the list_button layout, whose root is an AppCompatButton with no children to find.
 * Inflating passes the tree to bind. bind keeps the one view both as the root and as
 * listItemNormalButton.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ListButtonBinding implements ViewBinding {
    @NonNull
    private final AppCompatButton rootView;

    @NonNull
    public final AppCompatButton listItemNormalButton;

    private ListButtonBinding(@NonNull AppCompatButton rootView, @NonNull AppCompatButton listItemNormalButton) {
        this.rootView = rootView;
        this.listItemNormalButton = listItemNormalButton;
    }

    @NonNull
    @Override
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ListButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only shapes layout params. Attaching happens below if requested, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.list_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListButtonBinding bind(@NonNull View rootView) {
        // A null argument is rejected despite the annotation, with the parameter name as the
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive the same object, so listItemNormalButton and the root are one
        // button. A root of another type fails the cast.
        return new ListButtonBinding((AppCompatButton) rootView, (AppCompatButton) rootView);
    }
}
