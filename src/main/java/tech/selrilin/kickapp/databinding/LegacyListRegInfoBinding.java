/*
 * Holds the ConstraintLayout root of legacy_list_reg_info and its two text views, descr and title.
 * Inflate inflates the layout detached, appends it to a parent when asked, and calls bind. Bind
 * resolves both ids before the private constructor runs, so both fields are set on every instance.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

/**
 * A view binding representing the layout file {@code res/layout/legacy_list_reg_info.xml}.
 */
public final class LegacyListRegInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descr;

  @NonNull
  public final AppCompatTextView title;

  private LegacyListRegInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descr, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.descr = descr;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListRegInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListRegInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated layout because attach is false here. The explicit addView
    // gives the same attachment without changing the return value.
    View root = inflater.inflate(R.layout.legacy_list_reg_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListRegInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run descr first, then title. A missing descr breaks out at once, so the error names
    // descr and title is never searched.
    missingId: {
      id = R.id.descr;
      AppCompatTextView descr = rootView.findViewById(id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new LegacyListRegInfoBinding((ConstraintLayout) rootView, descr, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
