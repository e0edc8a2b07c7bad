/*
 * Wraps the activity_start_info layout: under a ConstraintLayout root it finds an AppCompatButton,
 * two TextViews with ids mes_text and mes_title, and a LinearLayout with id scrollableLayout.
 * inflate builds the layout and passes the root to bind, which checks the four ids in order and
 * hands the views to the private constructor. Any missing id ends in a NullPointerException naming
 * it, so a returned binding has all views set.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivityStartInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butOk;

  @NonNull
  public final TextView mesText;

  @NonNull
  public final TextView mesTitle;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivityStartInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butOk, @NonNull TextView mesText, @NonNull TextView mesTitle,
      @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.butOk = butOk;
    this.mesText = mesText;
    this.mesTitle = mesTitle;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the inflated root is what gets bound; with
    // attachToParent true it is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_start_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order is but_ok, mes_text, mes_title, scrollableLayout; a layout with but_ok and mes_text
    // but no mes_title leaves id on mes_title when the block is left.
    missingId: {
      id = R.id.but_ok;
      AppCompatButton butOk = rootView.findViewById(id);
      if (butOk == null) {
        break missingId;
      }

      id = R.id.mes_text;
      TextView mesText = rootView.findViewById(id);
      if (mesText == null) {
        break missingId;
      }

      id = R.id.mes_title;
      TextView mesTitle = rootView.findViewById(id);
      if (mesTitle == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      return new ActivityStartInfoBinding((ConstraintLayout) rootView, butOk, mesText, mesTitle,
          scrollableLayout);
    }
    // getResourceName converts the id for the message, and the exception is thrown whichever of
    // the four views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
