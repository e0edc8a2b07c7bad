/*
 * Binds the second mail verification layout, which has the same five children and LinearLayout
 * root as the first but is inflated from activity_verify_mail_v2. bind looks up
 * description_sunrent, getSmsButton, image_sunrent, progress_bar and title_sunrent in that order
 * and stops at the first one findViewById cannot find. Callers either create the tree with inflate
 * or wrap an existing one with bind. Children are then reached through the public final fields,
 * and the root through getRoot.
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
public final class ActivityVerifyMailV2Binding implements ViewBinding {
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

    private ActivityVerifyMailV2Binding(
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
    public static ActivityVerifyMailV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a root that is not placed in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyMailV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout parameters; when attachToParent is true the root is
        // added afterwards, so a null parent in that case fails at addView.
        View root = inflater.inflate(R.layout.activity_verify_mail_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyMailV2Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the shared error path with id still set
        // to the ID that failed.
        missingId: {
            id = R.id.description_sunrent;
            // findViewById searches rootView and its descendants, so with duplicate IDs only one
            // of the views is bound.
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

            // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all lookups pass.
            return new ActivityVerifyMailV2Binding((LinearLayout) rootView, descriptionSunrent,
                    getSmsButton, imageSunrent, progressBar, titleSunrent);
        }
        // For example, a layout lacking title_sunrent reaches this line with id equal to
        // R.id.title_sunrent, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
