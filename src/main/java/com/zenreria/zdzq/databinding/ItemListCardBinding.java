/*
 * Binds one item_list_card layout to an image and two text fields under a ConstraintLayout root.
 * The image is a QMUIRadiusImageView2 rather than a plain ImageView, so callers reach its API
 * directly through imageView. Calling the three-argument inflate with a parent and false gives the
 * root layout params from that parent without attaching it. bind then checks img, tv1 and tv2 in
 * that order and throws on the first missing id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemListCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  /**
   * Bound from id tv1; subtitleText below comes from tv2.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ItemListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imageView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached separately, so the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.item_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout.
      return new ItemListCardBinding((ConstraintLayout) rootView, imageView, titleText,
          subtitleText);
    }
    // For example, a missing tv2 after img and tv1 were found leaves id at tv2, and the message
    // ends in id/tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
