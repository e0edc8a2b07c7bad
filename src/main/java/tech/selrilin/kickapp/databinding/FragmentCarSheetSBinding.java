/*
 * Binds the S variant of the car sheet layout: a CoordinatorLayout root with only the card button
 * and the llCard container bound. inflate produces the tree, and bind resolves cardButton and then
 * llCard. It fails with a NullPointerException that names the first absent ID. Both fields and
 * getRoot refer to the same view tree.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

@SuppressWarnings("all")
public final class FragmentCarSheetSBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button cardButton;

    @NonNull
    public final LinearLayout llCard;

    private FragmentCarSheetSBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button cardButton,
            @NonNull LinearLayout llCard) {
        this.rootView = rootView;
        this.cardButton = cardButton;
        this.llCard = llCard;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarSheetSBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarSheetSBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_car_sheet_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarSheetSBinding bind(@NonNull View rootView) {
        int id;
        // With cardButton present but llCard absent, the second lookup returns null, id is left as
        // R.id.llCard and the message names llCard. If cardButton is absent, the lookup of llCard
        // never runs.
        missingId: {
            id = R.id.cardButton;
            Button cardButton = rootView.findViewById(id);
            if (cardButton == null) {
                break missingId;
            }

            id = R.id.llCard;
            LinearLayout llCard = rootView.findViewById(id);
            if (llCard == null) {
                break missingId;
            }

            // Requires the root to be a CoordinatorLayout; otherwise ClassCastException is thrown.
            return new FragmentCarSheetSBinding((CoordinatorLayout) rootView, cardButton, llCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
