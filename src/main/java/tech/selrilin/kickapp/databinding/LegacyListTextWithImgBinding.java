/*
 * Wraps the legacy_list_text_with_img layout: an InterceptingLinearLayout root that must contain
 * an AppCompatTextView with id text_view. Inflating builds the tree and hands it to bind. bind
 * finds the child and returns a holder for both views, or throws an exception that names the
 * missing id.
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
import tech.selrilin.kickapp.ui.inspection.InterceptingLinearLayout;

public final class LegacyListTextWithImgBinding implements ViewBinding {
    @NonNull
    private final InterceptingLinearLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    private LegacyListTextWithImgBinding(@NonNull InterceptingLinearLayout rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public InterceptingLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyListTextWithImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyListTextWithImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but without attaching lets the parent supply layout params.
        // Attachment happens next only when asked for, and then parent must not be null.
        View root = inflater.inflate(R.layout.legacy_list_text_with_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyListTextWithImgBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup skip the return. id still holds the id that was
        // searched for, so the code after the block can turn it into a readable resource name for
        // the error.
        missingId:
        {
            id = R.id.text_view;
            AppCompatTextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not an
            // InterceptingLinearLayout throws ClassCastException.
            return new LegacyListTextWithImgBinding((InterceptingLinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
