/*
 * Wraps the account_tab_action_bar layout in an object whose fields point at its full-name and
 * status text views, so callers skip repeated lookups. Both inflate overloads end in bind, and
 * bind can also take a root that was inflated elsewhere. bind finds each required child by id in a
 * fixed order and builds the binding only when every one is present; otherwise it throws.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class AccountTabActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarFullName;

  @NonNull
  public final TextView actionBarStatus;

  private AccountTabActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarFullName, @NonNull TextView actionBarStatus) {
    this.rootView = rootView;
    this.actionBarFullName = actionBarFullName;
    this.actionBarStatus = actionBarStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTabActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountTabActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated layout. With true, LayoutInflater would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.account_tab_action_bar, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTabActionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_bar_full_name;
      TextView actionBarFullName = rootView.findViewById(id);
      if (actionBarFullName == null) {
        break missingId;
      }

      id = R.id.action_bar_status;
      TextView actionBarStatus = rootView.findViewById(id);
      if (actionBarStatus == null) {
        break missingId;
      }

      return new AccountTabActionBarBinding((ConstraintLayout) rootView, actionBarFullName,
          actionBarStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
