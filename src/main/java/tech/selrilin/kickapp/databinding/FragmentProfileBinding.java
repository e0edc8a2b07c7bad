/*
 * Inflates the fragment_profile layout, or wraps an already inflated one, and keeps typed handles
 * to its root and four child views. Both inflate overloads end in bind, so every instance passes
 * the same ID checks. The private constructor leaves bind as the only way to create one.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarFullName;

  @NonNull
  public final TextView actionBarStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout scrollableLayout;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarFullName, @NonNull TextView actionBarStatus,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.actionBarFullName = actionBarFullName;
    this.actionBarStatus = actionBarStatus;
    this.progressBar = progressBar;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters can be built, while attaching is left to the
    // lines below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first view not found. If
    // action_bar_full_name is found but action_bar_status is not, the later lookups are skipped
    // and the message names action_bar_status.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      return new FragmentProfileBinding((LinearLayout) rootView, actionBarFullName, actionBarStatus,
          progressBar, scrollableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
