/*
 * Binds the L variant of the car sheet layout, rooted in a CoordinatorLayout. It exposes two pairs
 * of text views, the card button, the separator view and the llCard container. inflate creates the
 * tree and calls bind, which checks seven IDs in a fixed order and builds the instance only after
 * every one resolves. The first missing ID ends binding with a NullPointerException that names it.
 * The fields are final, so if a child is replaced after binding, its field still points at the old
 * view.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

@SuppressWarnings("all")
public final class FragmentCarSheetLBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView bottomFirstTextView;

    @NonNull
    public final TextView bottomSecondTextView;

    @NonNull
    public final Button cardButton;

    /**
     * Typed as plain View, so a view of any class with this ID satisfies the lookup.
     */
    @NonNull
    public final View cardTarifSeparator;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout llCard;

    @NonNull
    public final TextView secondTextView;

    private FragmentCarSheetLBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView bottomFirstTextView,
            @NonNull TextView bottomSecondTextView,
            @NonNull Button cardButton,
            @NonNull View cardTarifSeparator,
            @NonNull TextView firstTextView,
            @NonNull LinearLayout llCard,
            @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.bottomFirstTextView = bottomFirstTextView;
        this.bottomSecondTextView = bottomSecondTextView;
        this.cardButton = cardButton;
        this.cardTarifSeparator = cardTarifSeparator;
        this.firstTextView = firstTextView;
        this.llCard = llCard;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarSheetLBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarSheetLBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; doing that with addView keeps the return value as the
        // layout root. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_car_sheet_l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarSheetLBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the error path knows which view failed; for
        // example, with both bottom text views present but cardButton absent, the break leaves id
        // as R.id.cardButton.
        missingId: {
            id = R.id.bottomFirstTextView;
            // A view with the right ID but a class other than TextView throws ClassCastException
            // at this assignment, not the missing-ID error.
            TextView bottomFirstTextView = rootView.findViewById(id);
            if (bottomFirstTextView == null) {
                break missingId;
            }

            id = R.id.bottomSecondTextView;
            TextView bottomSecondTextView = rootView.findViewById(id);
            if (bottomSecondTextView == null) {
                break missingId;
            }

            id = R.id.cardButton;
            Button cardButton = rootView.findViewById(id);
            if (cardButton == null) {
                break missingId;
            }

            id = R.id.cardTarifSeparator;
            View cardTarifSeparator = rootView.findViewById(id);
            if (cardTarifSeparator == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            TextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.llCard;
            LinearLayout llCard = rootView.findViewById(id);
            if (llCard == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            TextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missingId;
            }

            // The root cast requires a CoordinatorLayout; any other root throws
            // ClassCastException.
            return new FragmentCarSheetLBinding((CoordinatorLayout) rootView, bottomFirstTextView,
                    bottomSecondTextView, cardButton, cardTarifSeparator, firstTextView, llCard,
                    secondTextView);
        }
        // The name includes package, type and entry, so the message identifies the exact missing
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
