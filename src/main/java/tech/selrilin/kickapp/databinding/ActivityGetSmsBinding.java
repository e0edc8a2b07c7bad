/*
 * Wraps the views of the activity_get_sms layout in one object so callers reach them by field
 * instead of by id lookup. Callers either inflate the layout, which hands the new tree to bind, or
 * call bind on a tree they already have. bind finds each required child by id, wraps the included
 * layout in an ImageTextDescriptionBinding, and builds the object only once every lookup succeeds.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.selrilin.kickapp.R;

public final class ActivityGetSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getSmsButton;

  @NonNull
  public final ImageTextDescriptionBinding layout;

  @NonNull
  public final TextInputEditText phoneInp;

  @NonNull
  public final TextInputLayout phoneInpLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityGetSmsBinding(@NonNull LinearLayout rootView, @NonNull Button getSmsButton,
      @NonNull ImageTextDescriptionBinding layout, @NonNull TextInputEditText phoneInp,
      @NonNull TextInputLayout phoneInpLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.getSmsButton = getSmsButton;
    this.layout = layout;
    this.phoneInp = phoneInp;
    this.phoneInpLayout = phoneInpLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A non-null parent still supplies
    // layout params, and attaching happens just below, so bind gets the same root either way. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_get_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetSmsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.getSmsButton;
      // findViewById searches the whole subtree. The assignment casts to Button, so a view of
      // another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      Button getSmsButton = rootView.findViewById(id);
      if (getSmsButton == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding here, before the later lookups, so
      // anything this call throws comes out first.
      ImageTextDescriptionBinding binding_layout = ImageTextDescriptionBinding.bind(layout);

      id = R.id.phoneInp;
      TextInputEditText phoneInp = rootView.findViewById(id);
      if (phoneInp == null) {
        break missingId;
      }

      id = R.id.phoneInpLayout;
      TextInputLayout phoneInpLayout = rootView.findViewById(id);
      if (phoneInpLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast needs the layout's top view
      // to be a LinearLayout.
      return new ActivityGetSmsBinding((LinearLayout) rootView, getSmsButton, binding_layout,
          phoneInp, phoneInpLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
