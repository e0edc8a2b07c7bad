/*
 * Binds the legacy_list_two_tv_narrow layout: a ConstraintLayout root holding two required
 * AppCompatTextView children, left_text and right_text. Inflating always ends in bind. bind
 * resolves both children in that order and builds a holder that exposes them next to the root. If
 * either child is absent it throws instead.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class LegacyListTwoTvNarrowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    private LegacyListTwoTvNarrowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyListTwoTvNarrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyListTwoTvNarrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater for layout params only. Attaching is done separately
        // below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.legacy_list_two_tv_narrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyListTwoTvNarrowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the first view that
        // is missing. For example, if left_text is found but right_text is not, the message ends
        // with the resource name of right_text.
        missingId:
        {
            id = R.id.left_text;
            AppCompatTextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.right_text;
            AppCompatTextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            // The root is cast, not searched for. A root that is not a ConstraintLayout throws
            // ClassCastException.
            return new LegacyListTwoTvNarrowBinding((ConstraintLayout) rootView, leftText, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
