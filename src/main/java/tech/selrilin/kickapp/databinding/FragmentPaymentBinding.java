/*
 * Binds the fragment_payment layout to ten typed child views under a LinearLayout root. They
 * include TextView and AppCompatTextView views, a SeekBar, a RadioGroup, a ScrollView, a
 * ProgressBar and an AppCompatButton. Either inflate overload builds the tree and routes it
 * through bind, which resolves each ID in turn and either returns a complete binding or throws on
 * the first ID that is absent. The binding only holds references; text, listeners and visibility
 * are left to the code that reads the fields.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarMoney;

  @NonNull
  public final AppCompatTextView bonusCost;

  @NonNull
  public final AppCompatTextView bonusCount;

  @NonNull
  public final LinearLayout bonusSection;

  @NonNull
  public final SeekBar bonusSeekBar;

  @NonNull
  public final AppCompatButton butBuy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as RadioGroup here, while FragmentPrimeBinding binds the same scrollable_layout ID as a
   * LinearLayout, so each layout's view class must match the field type in its own binding.
   */
  @NonNull
  public final RadioGroup scrollableLayout;

  @NonNull
  public final TextView textView;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarMoney, @NonNull AppCompatTextView bonusCost,
      @NonNull AppCompatTextView bonusCount, @NonNull LinearLayout bonusSection,
      @NonNull SeekBar bonusSeekBar, @NonNull AppCompatButton butBuy, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull RadioGroup scrollableLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionBarMoney = actionBarMoney;
    this.bonusCost = bonusCost;
    this.bonusCount = bonusCount;
    this.bonusSection = bonusSection;
    this.bonusSeekBar = bonusSeekBar;
    this.butBuy = butBuy;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.scrollableLayout = scrollableLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root for bind.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. Lookups stop
    // at the first failure.
    missingId: {
      id = R.id.action_bar_money;
      TextView actionBarMoney = rootView.findViewById(id);
      if (actionBarMoney == null) {
        break missingId;
      }

      id = R.id.bonus_cost;
      // The assignment casts the lookup result, so bonus_cost must be an AppCompatTextView in the
      // layout; otherwise this throws ClassCastException instead of the missing-ID error.
      AppCompatTextView bonusCost = rootView.findViewById(id);
      if (bonusCost == null) {
        break missingId;
      }

      id = R.id.bonus_count;
      AppCompatTextView bonusCount = rootView.findViewById(id);
      if (bonusCount == null) {
        break missingId;
      }

      id = R.id.bonus_section;
      LinearLayout bonusSection = rootView.findViewById(id);
      if (bonusSection == null) {
        break missingId;
      }

      id = R.id.bonus_seek_bar;
      SeekBar bonusSeekBar = rootView.findViewById(id);
      if (bonusSeekBar == null) {
        break missingId;
      }

      id = R.id.but_buy;
      AppCompatButton butBuy = rootView.findViewById(id);
      if (butBuy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollable_layout;
      RadioGroup scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((LinearLayout) rootView, actionBarMoney, bonusCost,
          bonusCount, bonusSection, bonusSeekBar, butBuy, progressBar, scrollView, scrollableLayout,
          textView);
    }
    // If every view up to but_buy is found and progressBar is absent, the message ends with
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
