/*
 * Inflates or binds the item_circle_links layout, a FrameLayout root with four child views typed
 * only as View. bind checks all four IDs in order and builds the binding only when every one is
 * found; otherwise it throws, naming the first missing ID. Both inflate overloads route through
 * bind.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

/**
 * Holds the four social link views of R.layout.item_circle_links.
 */
public final class ItemCircleLinksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewSocialFacebook;

  @NonNull
  public final View viewSocialInstagram;

  @NonNull
  public final View viewSocialTelegram;

  @NonNull
  public final View viewSocialVk;

  private ItemCircleLinksBinding(@NonNull FrameLayout rootView, @NonNull View viewSocialFacebook,
      @NonNull View viewSocialInstagram, @NonNull View viewSocialTelegram,
      @NonNull View viewSocialVk) {
    this.rootView = rootView;
    this.viewSocialFacebook = viewSocialFacebook;
    this.viewSocialInstagram = viewSocialInstagram;
    this.viewSocialTelegram = viewSocialTelegram;
    this.viewSocialVk = viewSocialVk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root to add
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to the parent below instead,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_circle_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleLinksBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the four lookups, so after a break it identifies the first
    // missing view. For example, when the first two are present and the third is missing, id is
    // the third ID and the fourth lookup never runs.
    missingId: {
      id = R.id.view_social_facebook;
      View viewSocialFacebook = rootView.findViewById(id);
      if (viewSocialFacebook == null) {
        break missingId;
      }

      id = R.id.view_social_instagram;
      View viewSocialInstagram = rootView.findViewById(id);
      if (viewSocialInstagram == null) {
        break missingId;
      }

      id = R.id.view_social_telegram;
      View viewSocialTelegram = rootView.findViewById(id);
      if (viewSocialTelegram == null) {
        break missingId;
      }

      id = R.id.view_social_vk;
      View viewSocialVk = rootView.findViewById(id);
      if (viewSocialVk == null) {
        break missingId;
      }

      return new ItemCircleLinksBinding((FrameLayout) rootView, viewSocialFacebook,
          viewSocialInstagram, viewSocialTelegram, viewSocialVk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
