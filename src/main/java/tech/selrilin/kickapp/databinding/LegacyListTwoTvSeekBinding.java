/*
 * Binds the legacy_list_two_tv_seek layout: a ConstraintLayout root with two required
 * AppCompatTextView children, bottom_text and top_text. Both inflate overloads pass the fresh tree
 * to bind. bind finds the children in that order and returns a holder for them and the root.
 * Otherwise it throws, naming the first id it could not find.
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

public final class LegacyListTwoTvSeekBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bottomText;

    @NonNull
    public final AppCompatTextView topText;

    private LegacyListTwoTvSeekBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bottomText, @NonNull AppCompatTextView topText) {
        this.rootView = rootView;
        this.bottomText = bottomText;
        this.topText = topText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyListTwoTvSeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyListTwoTvSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent without attaching lets the inflater pick matching layout params. The
        // optional attach below then requires parent to be non-null.
        View root = inflater.inflate(R.layout.legacy_list_two_tv_seek, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyListTwoTvSeekBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it points at the view that failed. If
        // both children are absent, bottom_text is named, because it is checked first.
        missingId:
        {
            id = R.id.bottom_text;
            AppCompatTextView bottomText = rootView.findViewById(id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.top_text;
            AppCompatTextView topText = rootView.findViewById(id);
            if (topText == null) {
                break missingId;
            }

            // The root is cast directly, so a root that is not a ConstraintLayout fails with
            // ClassCastException.
            return new LegacyListTwoTvSeekBinding((ConstraintLayout) rootView, bottomText, topText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
