/*
 * Binds the activity_need_docs layout. Its root is a FrameLayout rather than a ConstraintLayout,
 * and its required children are a LoadingPanel, a LinearLayout and a Button. bind checks the three
 * ids in order and returns the binding only when all are present.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.custom.LoadingPanel;

public final class ActivityNeedDocsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingPanel loadingPanel;

  @NonNull
  public final LinearLayout scrollableLayout;

  @NonNull
  public final Button sendButton;

  private ActivityNeedDocsBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingPanel loadingPanel, @NonNull LinearLayout scrollableLayout,
      @NonNull Button sendButton) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
    this.scrollableLayout = scrollableLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout to match the cast in bind, so callers get the root with that type
    // without casting it themselves.
    return rootView;
  }

  @NonNull
  public static ActivityNeedDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeedDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. With attachToParent true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_need_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeedDocsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.loadingPanel;
      // First lookup; if loadingPanel is missing, the other two lookups never run and the message
      // names it.
      LoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout at the top of activity_need_docs; any other root class
      // throws ClassCastException here.
      return new ActivityNeedDocsBinding((FrameLayout) rootView, loadingPanel, scrollableLayout,
          sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
