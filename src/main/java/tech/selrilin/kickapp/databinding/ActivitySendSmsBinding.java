/*
 * Wraps the activity_send_sms layout: a LinearLayout root containing a progress bar, a button, a
 * TextInputLayout and a TextInputEditText. Both inflate overloads end in bind, which resolves the
 * four views by id and passes them to the private constructor, the only place the final fields are
 * set. If any id is absent bind throws a NullPointerException naming it, so no partly filled
 * binding is returned.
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

public final class ActivitySendSmsBinding implements ViewBinding {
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

  private ActivitySendSmsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull Button signInBtn, @NonNull TextInputEditText smsInp,
      @NonNull TextInputLayout smsInpLayout) {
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
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the value bound is always the inflated root; when
    // attachToParent is true it is added here and parent must not be null.
    View root = inflater.inflate(R.layout.activity_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSmsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so when the block is left early id holds the first
    // missing view, for example signInBtn if progressBar exists and signInBtn does not.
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

      return new ActivitySendSmsBinding((LinearLayout) rootView, progressBar, signInBtn, smsInp,
          smsInpLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
