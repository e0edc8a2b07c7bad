/*
 * Binds the legacy_list_two_tv_switch layout: a ConstraintLayout root with two AppCompatTextView
 * labels and a SwitchCompat, all required. Inflating routes through bind. bind resolves
 * left_bottom_text, then left_top_text, then switch_view. It builds a holder exposing all three
 * with the root, or throws on the first one it cannot find.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class LegacyListTwoTvSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView leftBottomText;

    @NonNull
    public final AppCompatTextView leftTopText;

    @NonNull
    public final SwitchCompat switchView;

    private LegacyListTwoTvSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView leftBottomText, @NonNull AppCompatTextView leftTopText, @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.leftBottomText = leftBottomText;
        this.leftTopText = leftTopText;
        this.switchView = switchView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyListTwoTvSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyListTwoTvSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is attached below when asked, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.legacy_list_two_tv_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyListTwoTvSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id first, so a break leaves id at the missing view. For example,
        // with both labels present but switch_view absent, the error names switch_view rather than
        // either label.
        missingId:
        {
            id = R.id.left_bottom_text;
            AppCompatTextView leftBottomText = rootView.findViewById(id);
            if (leftBottomText == null) {
                break missingId;
            }

            id = R.id.left_top_text;
            AppCompatTextView leftTopText = rootView.findViewById(id);
            if (leftTopText == null) {
                break missingId;
            }

            id = R.id.switch_view;
            // findViewById is generic, so a view with id switch_view that is not a SwitchCompat
            // fails the implicit cast with ClassCastException instead of reaching the null check.
            SwitchCompat switchView = rootView.findViewById(id);
            if (switchView == null) {
                break missingId;
            }

            // The root is cast, not looked up, and a root that is not a ConstraintLayout throws
            // here.
            return new LegacyListTwoTvSwitchBinding((ConstraintLayout) rootView, leftBottomText, leftTopText, switchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
