/*
 * Binds the M variant of the car sheet layout. It has the same text views, card button, separator
 * and llCard as the L variant, plus four image buttons and three RelativeLayout containers.
 * inflate builds the CoordinatorLayout tree and passes it to bind, which performs fourteen ID
 * lookups in a fixed order and builds the instance only when all of them succeed. The first
 * missing ID stops the lookups and is reported by name in a NullPointerException. All public
 * fields refer into the single tree that getRoot returns.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

@SuppressWarnings("all")
public final class FragmentCarSheetMBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView bottomFirstTextView;

    @NonNull
    public final TextView bottomSecondTextView;

    @NonNull
    public final Button cardButton;

    @NonNull
    public final View cardTarifSeparator;

    /**
     * Bound from the ID first_button, which uses underscores, unlike the camel-case text view IDs.
     */
    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final LinearLayout llCard;

    /**
     * RelativeLayout fields exist for the second, third and fourth buttons only; none is bound for
     * first_button.
     */
    @NonNull
    public final RelativeLayout rlFourthButton;

    @NonNull
    public final RelativeLayout rlSecondButton;

    @NonNull
    public final RelativeLayout rlThirdButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ImageButton thirdButton;

    private FragmentCarSheetMBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView bottomFirstTextView,
            @NonNull TextView bottomSecondTextView,
            @NonNull Button cardButton,
            @NonNull View cardTarifSeparator,
            @NonNull ImageButton firstButton,
            @NonNull TextView firstTextView,
            @NonNull ImageButton fourthButton,
            @NonNull LinearLayout llCard,
            @NonNull RelativeLayout rlFourthButton,
            @NonNull RelativeLayout rlSecondButton,
            @NonNull RelativeLayout rlThirdButton,
            @NonNull ImageButton secondButton,
            @NonNull TextView secondTextView,
            @NonNull ImageButton thirdButton) {
        this.rootView = rootView;
        this.bottomFirstTextView = bottomFirstTextView;
        this.bottomSecondTextView = bottomSecondTextView;
        this.cardButton = cardButton;
        this.cardTarifSeparator = cardTarifSeparator;
        this.firstButton = firstButton;
        this.firstTextView = firstTextView;
        this.fourthButton = fourthButton;
        this.llCard = llCard;
        this.rlFourthButton = rlFourthButton;
        this.rlSecondButton = rlSecondButton;
        this.rlThirdButton = rlThirdButton;
        this.secondButton = secondButton;
        this.secondTextView = secondTextView;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarSheetMBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree whose root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarSheetMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root the parent's layout parameters without
        // attaching it; attaching happens below, so a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_car_sheet_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarSheetMBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so at a break it names the view that failed. For example,
        // if every view up to llCard is present but rl_fourth_button is absent, nine lookups run,
        // the ninth returns null, and the message names rl_fourth_button.
        missingId: {
            id = R.id.bottomFirstTextView;
            // A view with the right ID but another class makes this assignment throw
            // ClassCastException instead of reaching the missing-ID path.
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
            // Any view class matches here because the target type is View.
            View cardTarifSeparator = rootView.findViewById(id);
            if (cardTarifSeparator == null) {
                break missingId;
            }

            id = R.id.first_button;
            ImageButton firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            TextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.fourth_button;
            ImageButton fourthButton = rootView.findViewById(id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.llCard;
            LinearLayout llCard = rootView.findViewById(id);
            if (llCard == null) {
                break missingId;
            }

            // When several views are missing, only the earliest one in this lookup order is
            // reported, because the first null breaks out immediately.
            id = R.id.rl_fourth_button;
            RelativeLayout rlFourthButton = rootView.findViewById(id);
            if (rlFourthButton == null) {
                break missingId;
            }

            id = R.id.rl_second_button;
            RelativeLayout rlSecondButton = rootView.findViewById(id);
            if (rlSecondButton == null) {
                break missingId;
            }

            id = R.id.rl_third_button;
            RelativeLayout rlThirdButton = rootView.findViewById(id);
            if (rlThirdButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            ImageButton secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            TextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.third_button;
            ImageButton thirdButton = rootView.findViewById(id);
            if (thirdButton == null) {
                break missingId;
            }

            // The root cast needs a CoordinatorLayout; a root of another type throws
            // ClassCastException even after all fourteen lookups pass.
            return new FragmentCarSheetMBinding((CoordinatorLayout) rootView, bottomFirstTextView,
                    bottomSecondTextView, cardButton, cardTarifSeparator, firstButton, firstTextView,
                    fourthButton, llCard, rlFourthButton, rlSecondButton, rlThirdButton,
                    secondButton, secondTextView, thirdButton);
        }
        // Reached only through a break, so id always holds one of the fourteen IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
