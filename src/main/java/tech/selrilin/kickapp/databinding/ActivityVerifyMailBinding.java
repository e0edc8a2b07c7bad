/*
 * Binds the mail verification layout, rooted in a LinearLayout, giving typed access to its
 * description and title text views, image, progress bar and the getSmsButton button. inflate
 * builds the view tree and passes it to bind. bind resolves each child by ID in a fixed order and
 * returns an instance only once all five are found. Every field refers into the tree held as
 * rootView.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

@SuppressWarnings("all")
public final class ActivityVerifyMailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionSunrent;

    @NonNull
    public final Button getSmsButton;

    @NonNull
    public final ImageView imageSunrent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleSunrent;

    private ActivityVerifyMailBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView descriptionSunrent,
            @NonNull Button getSmsButton,
            @NonNull ImageView imageSunrent,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleSunrent) {
        this.rootView = rootView;
        this.descriptionSunrent = descriptionSunrent;
        this.getSmsButton = getSmsButton;
        this.imageSunrent = imageSunrent;
        this.progressBar = progressBar;
        this.titleSunrent = titleSunrent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyMailBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root that gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root stays the inflated LinearLayout;
        // attaching is done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_verify_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyMailBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so a break leaves id naming the missing view;
        // if progress_bar is absent, the first three lookups succeed and the exception names
        // progress_bar.
        missingId: {
            id = R.id.description_sunrent;
            TextView descriptionSunrent = rootView.findViewById(id);
            if (descriptionSunrent == null) {
                break missingId;
            }

            id = R.id.getSmsButton;
            Button getSmsButton = rootView.findViewById(id);
            if (getSmsButton == null) {
                break missingId;
            }

            id = R.id.image_sunrent;
            ImageView imageSunrent = rootView.findViewById(id);
            if (imageSunrent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_sunrent;
            TextView titleSunrent = rootView.findViewById(id);
            if (titleSunrent == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a root that is not a LinearLayout
            // throws ClassCastException here even when every child exists.
            return new ActivityVerifyMailBinding((LinearLayout) rootView, descriptionSunrent,
                    getSmsButton, imageSunrent, progressBar, titleSunrent);
        }
        // Reached only through a break, never after the return inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
