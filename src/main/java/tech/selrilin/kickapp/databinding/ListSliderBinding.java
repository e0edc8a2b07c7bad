/*
 * Binds the list_slider layout: a LinearLayout root with a required AppCompatTextView,
 * percent_text, and a required SeekBar, seek_bar. Inflating routes through bind. bind finds
 * percent_text, then seek_bar, and returns a holder exposing both with the root. If either cannot
 * be found it throws with that id's resource name.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ListSliderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView percentText;

    @NonNull
    public final SeekBar seekBar;

    private ListSliderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView percentText, @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.percentText = percentText;
        this.seekBar = seekBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater choose layout params. The view is added to it below
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSliderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break leaves id at the first missing view. With
        // both absent, percent_text is reported, because it is searched first.
        missingId:
        {
            id = R.id.percent_text;
            AppCompatTextView percentText = rootView.findViewById(id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            // A view with id seek_bar that is not a SeekBar fails the implicit generic cast before
            // the null check.
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            // The root is cast directly and must be a LinearLayout.
            return new ListSliderBinding((LinearLayout) rootView, percentText, seekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
