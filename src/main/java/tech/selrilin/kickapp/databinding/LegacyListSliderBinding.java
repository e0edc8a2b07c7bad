/*
 * Binds the legacy_list_slider layout: a LinearLayout root holding an AppCompatTextView under
 * percent_text and a SeekBar under seek_bar. Inflate builds the tree detached, appends it to the
 * parent when asked, and hands it to bind. Bind finds both children and is the only caller of the
 * private constructor, so neither field is null.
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

/**
 * A view binding representing the layout file {@code res/layout/legacy_list_slider.xml}.
 */
public final class LegacyListSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final SeekBar seekBar;

  private LegacyListSliderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView percentText, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.percentText = percentText;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the inflated LinearLayout root, while a non-null
    // parent still supplies its layout params type.
    View root = inflater.inflate(R.layout.legacy_list_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListSliderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // percent_text is searched before seek_bar. If both are absent the error names only
    // percent_text, because the break skips the second lookup.
    missingId: {
      id = R.id.percent_text;
      AppCompatTextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new LegacyListSliderBinding((LinearLayout) rootView, percentText, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
