/*
 * Binds the list_switch layout: an InterceptingLinearLayout root that must contain a SwitchCompat
 * with id switch_view. Both inflate overloads hand the tree to bind. bind finds the switch and
 * returns a holder for it and the root, or throws an exception naming the missing id.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.inspection.InterceptingLinearLayout;

public final class ListSwitchBinding implements ViewBinding {
    @NonNull
    private final InterceptingLinearLayout rootView;

    @NonNull
    public final SwitchCompat switchView;

    private ListSwitchBinding(@NonNull InterceptingLinearLayout rootView, @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @NonNull
    @Override
    public InterceptingLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets it supply layout params. Attachment happens
        // next only if requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.list_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSwitchBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out past the return with id still set to switch_view. The code
        // after the block turns that id into a resource name for the error.
        missingId:
        {
            id = R.id.switch_view;
            SwitchCompat switchView = rootView.findViewById(id);
            if (switchView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not an InterceptingLinearLayout
            // throws ClassCastException.
            return new ListSwitchBinding((InterceptingLinearLayout) rootView, switchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
