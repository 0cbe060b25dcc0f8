/*
 * Binds the item_list_ic layout, a LinearLayout root with one ImageView under id ic, to the field
 * ic. Both inflate methods end in bind, which throws if ic is absent.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;

public final class ItemListIcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ic;

  private ItemListIcBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic) {
    this.rootView = rootView;
    this.ic = ic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so bind gets the item root.
    View root = inflater.inflate(R.layout.item_list_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListIcBinding bind(@NonNull View rootView) {
    // id keeps the id being checked so the exception below can name it. With a single lookup, it
    // is always ic when that point is reached.
    int id;
    missingId: {
      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of item_list_ic.
      return new ItemListIcBinding((LinearLayout) rootView, ic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
