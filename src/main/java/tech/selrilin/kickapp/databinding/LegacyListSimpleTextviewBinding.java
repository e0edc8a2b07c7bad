/*
 * Binds the legacy_list_simple_textview layout, whose root is itself an AppCompatTextView exposed
 * as headerTextView. Inflate inflates the layout detached, adds the root to the parent when
 * attachToParent is true, and calls bind, which casts rather than searching by id.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

/**
 * A view binding representing the layout file
 * {@code res/layout/legacy_list_simple_textview.xml}.
 */
public final class LegacyListSimpleTextviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView headerTextView;

  private LegacyListSimpleTextviewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListSimpleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListSimpleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legacy_list_simple_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListSimpleTextviewBinding bind(@NonNull View rootView) {
    // No findViewById runs, so this check is what stops a null root, throwing NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // headerTextView and rootView are the same object, so text set through headerTextView also
    // changes getRoot(). A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView headerTextView = (AppCompatTextView) rootView;
    return new LegacyListSimpleTextviewBinding((AppCompatTextView) rootView, headerTextView);
  }
}
