/*
 * Binds the activity_faq layout to typed fields for an ExpandableListView, a progress bar and an
 * AppCompatEditText named textForMeasuring. inflate builds the ConstraintLayout root and calls
 * bind. bind finds the three children by id in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView expListView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatEditText textForMeasuring;

  private ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView expListView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatEditText textForMeasuring) {
    this.rootView = rootView;
    this.expListView = expListView;
    this.progressBar = progressBar;
    this.textForMeasuring = textForMeasuring;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the inflated layout itself, which bind requires; a true attachToParent
    // then adds it to the parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that after a break it names the failed child; if
    // text_for_measuring is missing, the first two lookups succeed and id is
    // R.id.text_for_measuring.
    missingId: {
      id = R.id.expListView;
      ExpandableListView expListView = rootView.findViewById(id);
      if (expListView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_for_measuring;
      AppCompatEditText textForMeasuring = rootView.findViewById(id);
      if (textForMeasuring == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views; the root must be a ConstraintLayout.
      return new ActivityFaqBinding((ConstraintLayout) rootView, expListView, progressBar,
          textForMeasuring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
