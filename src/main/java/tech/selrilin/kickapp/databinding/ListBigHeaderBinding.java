/*
 * Binds the list_big_header layout: a LinearLayout root holding two required TextView children,
 * big_header_text and small_header_text. Each inflate overload passes the tree to bind. bind
 * resolves both children in that order and returns a holder with them and the root. If either is
 * missing it throws an exception naming that id.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ListBigHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bigHeaderText;

    @NonNull
    public final TextView smallHeaderText;

    private ListBigHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView bigHeaderText, @NonNull TextView smallHeaderText) {
        this.rootView = rootView;
        this.bigHeaderText = bigHeaderText;
        this.smallHeaderText = smallHeaderText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBigHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBigHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while not attaching lets the inflater produce matching layout params.
        // attachToParent set to true then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_big_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBigHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so breaking out keeps the id of the first missing child.
        // If big_header_text is found but small_header_text is not, the error names
        // small_header_text.
        missingId:
        {
            id = R.id.big_header_text;
            TextView bigHeaderText = rootView.findViewById(id);
            if (bigHeaderText == null) {
                break missingId;
            }

            id = R.id.small_header_text;
            TextView smallHeaderText = rootView.findViewById(id);
            if (smallHeaderText == null) {
                break missingId;
            }

            // The root is cast, not searched for, so a non-LinearLayout root fails with
            // ClassCastException.
            return new ListBigHeaderBinding((LinearLayout) rootView, bigHeaderText, smallHeaderText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
