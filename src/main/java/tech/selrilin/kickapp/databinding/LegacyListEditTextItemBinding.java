/*
 * Binds the legacy_list_edit_text_item layout, whose root is a TextInputLayout wrapping one text
 * input found by ID. inflate creates the tree and hands its root to bind, which returns the
 * binding or throws, naming the missing ID.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.inspection.MeizuTextInput;

public final class LegacyListEditTextItemBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * The field uses the app's own text input class, so the view with ID textInputEditText must be
   * of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MeizuTextInput textInputEditText;

  private LegacyListEditTextItemBinding(@NonNull TextInputLayout rootView,
      @NonNull MeizuTextInput textInputEditText) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListEditTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListEditTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.legacy_list_edit_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListEditTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textInputEditText;
      MeizuTextInput textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      // The root must be a TextInputLayout; another type throws ClassCastException.
      return new LegacyListEditTextItemBinding((TextInputLayout) rootView, textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
