/*
 * Binds the legacy_list_custom_pay_large_ic layout: a ConstraintLayout root with a single image
 * view looked up by ID. The inflate overloads inflate the layout and pass its root to bind, which
 * throws if that image view is absent.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class LegacyListCustomPayLargeIcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewMC;

  private LegacyListCustomPayLargeIcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMC) {
    this.rootView = rootView;
    this.imageViewMC = imageViewMC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListCustomPayLargeIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListCustomPayLargeIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.legacy_list_custom_pay_large_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListCustomPayLargeIcBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always reports R.id.imageViewMC, turned into its full resource
    // name for the message.
    missingId: {
      id = R.id.imageViewMC;
      ImageView imageViewMC = rootView.findViewById(id);
      if (imageViewMC == null) {
        break missingId;
      }

      return new LegacyListCustomPayLargeIcBinding((ConstraintLayout) rootView, imageViewMC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
