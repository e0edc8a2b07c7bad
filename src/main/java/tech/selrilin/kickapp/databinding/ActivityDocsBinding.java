/*
 * Binds the activity_docs layout, a LinearLayout root holding one inner LinearLayout named
 * scrollableLayout, so callers can fill that container without looking it up. inflate creates the
 * root and calls bind, which requires that single child and throws if it is absent.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivityDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivityDocsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.activity_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the break can only mean scrollable_layout was not found.
    missingId: {
      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // Both the root and the child are LinearLayouts; the cast fails if the root is another type.
      return new ActivityDocsBinding((LinearLayout) rootView, scrollableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
