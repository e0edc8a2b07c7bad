/*
 * Binds the legacy_list_text_field_history layout, holding its ConstraintLayout root and three
 * text views found under left_bottom_text, left_top_text and right_text. Inflate builds the tree
 * without attaching it, adds it to the parent when asked, and calls bind. Bind alone reaches the
 * private constructor, and only once every lookup has succeeded.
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
 * {@code res/layout/legacy_list_text_field_history.xml}.
 */
public final class LegacyListTextFieldHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leftBottomText;

  @NonNull
  public final AppCompatTextView leftTopText;

  @NonNull
  public final AppCompatTextView rightText;

  private LegacyListTextFieldHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftBottomText, @NonNull AppCompatTextView leftTopText,
      @NonNull AppCompatTextView rightText) {
    this.rootView = rootView;
    this.leftBottomText = leftBottomText;
    this.leftTopText = leftTopText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListTextFieldHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListTextFieldHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, while parent still decides the
    // layout params class.
    View root = inflater.inflate(R.layout.legacy_list_text_field_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListTextFieldHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is left_bottom_text, left_top_text, then right_text, and the first miss breaks
    // out with id on that view. For a layout missing both left_top_text and right_text, id holds
    // left_top_text and right_text is never searched.
    missingId: {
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

      id = R.id.right_text;
      AppCompatTextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: leftBottomText, leftTopText,
      // rightText. A root that is not a ConstraintLayout throws ClassCastException at the cast.
      return new LegacyListTextFieldHistoryBinding((ConstraintLayout) rootView, leftBottomText,
          leftTopText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
