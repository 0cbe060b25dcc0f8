/*
 * Holds the four views of one layout in final fields that are filled once. The two-argument and
 * three-argument inflate both build the layout and pass its root to bind, which finds each
 * required child by id and throws naming the first one absent. Callers then use the fields
 * directly.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;

/**
 * Holds the views of activity_card: back and add buttons, the title and the card list.
 */
public final class ActivityCardBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts rootView to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.iv_add; this field, like the others, is non-null once bind returns.
   */
  @NonNull
  public final ImageView addButton;

  /**
   * Found under R.id.iv_back.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Found under R.id.rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.tv_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView backButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call.
    return rootView;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so that the parent supplies layout params while the add is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself.
      id = R.id.iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only once all four views are found.
      return new ActivityCardBinding((ConstraintLayout) rootView, addButton, backButton,
          recyclerView, titleText);
    }
    // The full resource name, of the form package:id/iv_add, makes the missing view easy to find
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a view surfaces as a NullPointerException with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
