/*
 * Wraps the activity_scanner layout: a header text, four image views, a QRCodeReaderView from the
 * qrcodereaderview library and a scan image view, all under a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind, which finds the seven views by id in a fixed
 * order and hands them to the private constructor. Any missing id makes bind throw, so a returned
 * binding never holds a null view.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import tech.selrilin.kickapp.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigHeaderText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivQrMask;

  /**
   * Typed as QRCodeReaderView, so the layout element with id qrdecoderview must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final QRCodeReaderView qrdecoderview;

  @NonNull
  public final ImageView scanImageView;

  private ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigHeaderText, @NonNull ImageView ivClose, @NonNull ImageView ivCode,
      @NonNull ImageView ivFlash, @NonNull ImageView ivQrMask,
      @NonNull QRCodeReaderView qrdecoderview, @NonNull ImageView scanImageView) {
    this.rootView = rootView;
    this.bigHeaderText = bigHeaderText;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivFlash = ivFlash;
    this.ivQrMask = ivQrMask;
    this.qrdecoderview = qrdecoderview;
    this.scanImageView = scanImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked, so the returned root
    // is the inflated view itself; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run bigHeaderText, iv_close, iv_code, iv_flash, iv_qr_mask, qrdecoderview,
    // scan_image_view; the first one missing breaks out with id left on it, so a layout lacking
    // both iv_flash and scan_image_view reports iv_flash.
    missingId: {
      id = R.id.bigHeaderText;
      TextView bigHeaderText = rootView.findViewById(id);
      if (bigHeaderText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_qr_mask;
      ImageView ivQrMask = rootView.findViewById(id);
      if (ivQrMask == null) {
        break missingId;
      }

      id = R.id.qrdecoderview;
      QRCodeReaderView qrdecoderview = rootView.findViewById(id);
      if (qrdecoderview == null) {
        break missingId;
      }

      id = R.id.scan_image_view;
      ImageView scanImageView = rootView.findViewById(id);
      if (scanImageView == null) {
        break missingId;
      }

      return new ActivityScannerBinding((ConstraintLayout) rootView, bigHeaderText, ivClose, ivCode,
          ivFlash, ivQrMask, qrdecoderview, scanImageView);
    }
    // getResourceName gives the package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
