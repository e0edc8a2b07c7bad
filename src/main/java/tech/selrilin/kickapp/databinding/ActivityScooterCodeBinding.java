/*
 * Wraps the activity_scooter_code layout, whose root is a LinearLayout holding a progress bar, a
 * button, a TextInputLayout and a TextInputEditText. inflate builds the layout and passes its root
 * to bind, which finds the four views by id and stores them with the root in final fields. A
 * missing id makes bind throw, so instances only exist with every view present.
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

public final class ActivityScooterCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final TextInputEditText smsInp;

  @NonNull
  public final TextInputLayout smsInpLayout;

  private ActivityScooterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Button signInBtn,
      @NonNull TextInputEditText smsInp, @NonNull TextInputLayout smsInpLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.signInBtn = signInBtn;
    this.smsInp = smsInp;
    this.smsInpLayout = smsInpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScooterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScooterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters but returns the root itself; the
    // manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scooter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScooterCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order is progressBar, signInBtn, smsInp, smsInpLayout; the first miss leaves id on that
    // entry, so a layout missing only smsInp reports smsInp.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      Button signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.smsInp;
      TextInputEditText smsInp = rootView.findViewById(id);
      if (smsInp == null) {
        break missingId;
      }

      id = R.id.smsInpLayout;
      TextInputLayout smsInpLayout = rootView.findViewById(id);
      if (smsInpLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityScooterCodeBinding((LinearLayout) rootView, progressBar, signInBtn,
          smsInp, smsInpLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
