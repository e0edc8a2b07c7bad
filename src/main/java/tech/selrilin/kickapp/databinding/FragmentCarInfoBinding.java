/*
 * Wraps the car info layout, whose root is a FrameLayout with no children bound, so getRoot is the
 * only accessor. inflate produces the view tree, and bind only checks it for null and casts it.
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

@SuppressWarnings("all")
public final class FragmentCarInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentCarInfoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by addView below rather than by the inflater, so the returned root is
        // always the inflated FrameLayout; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_car_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view is not a FrameLayout.
        return new FragmentCarInfoBinding((FrameLayout) rootView);
    }
}
