/*
 * Binds the legacy_list_text_field_with_label layout, keeping its ConstraintLayout root and the
 * label_text and value_text text views. Inflate inflates the layout detached, adds it to the
 * parent if attachToParent is true, and calls bind. Bind resolves both ids, throws on the first
 * one missing, and only then calls the private constructor.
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
 * A view binding representing the layout file
 * {@code res/layout/legacy_list_text_field_with_label.xml}.
 */
public final class LegacyListTextFieldWithLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  private LegacyListTextFieldWithLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListTextFieldWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListTextFieldWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the inflated root, not the parent. If
    // attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.legacy_list_text_field_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListTextFieldWithLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // label_text is searched before value_text. If label_text is absent, the break leaves id on it
    // and value_text is never checked.
    missingId: {
      id = R.id.label_text;
      AppCompatTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LegacyListTextFieldWithLabelBinding((ConstraintLayout) rootView, labelText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
