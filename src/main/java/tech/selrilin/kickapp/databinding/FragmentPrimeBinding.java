/*
 * Binds the fragment_prime layout, rooted at a ConstraintLayout, to six typed child views,
 * including a ViewPager, a ProgressBar and two LinearLayouts. The inflate overloads create the
 * tree and delegate to bind, which finds each child by ID in field order and throws on the first
 * one that is absent. Every constructed binding therefore has all its fields non-null.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import tech.selrilin.kickapp.R;

public final class FragmentPrimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView docBtn;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout scrollableLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPrimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView docBtn,
      @NonNull LinearLayout llCity, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout scrollableLayout, @NonNull TextView tvCity,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.docBtn = docBtn;
    this.llCity = llCity;
    this.progressBar = progressBar;
    this.scrollableLayout = scrollableLayout;
    this.tvCity = tvCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, comes back. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID lands in id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.docBtn;
      ImageView docBtn = rootView.findViewById(id);
      if (docBtn == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // FragmentPaymentBinding types this same scrollable_layout ID as a RadioGroup; here the
      // layout's view must be a LinearLayout, or the assignment throws ClassCastException.
      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentPrimeBinding((ConstraintLayout) rootView, docBtn, llCity, progressBar,
          scrollableLayout, tvCity, viewPager);
    }
    // If only the ViewPager is absent, the message ends with id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
