/*
 * Binds the views of the fragment_tab4 layout: inflate builds the tree under a LinearLayout root
 * and hands it to bind, which finds the translate TextView, three RecyclerViews and a plain status
 * bar View by id. bind checks the ids in a fixed order, so when several are absent the message
 * names the first of btn_translate, rv, rv2, rv3 and status_bar.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;

/**
 * Holds the views of fragment_tab4: the status bar spacer, the translate button and the three
 * lists.
 */
public final class FragmentTab4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTranslate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  /**
   * Bound as a plain View, so any view type under the status_bar id is accepted.
   */
  @NonNull
  public final View statusBar;

  private FragmentTab4Binding(@NonNull LinearLayout rootView, @NonNull TextView btnTranslate,
      @NonNull RecyclerView rv, @NonNull RecyclerView rv2, @NonNull RecyclerView rv3,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.rv = rv;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only lends layout parameters, then attaches by hand; a null
   * parent with attachToParent true fails with a NullPointerException.
   */
  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the views below rootView, so the root itself is never matched by an id.
   */
  @NonNull
  public static FragmentTab4Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_translate;
      TextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentTab4Binding((LinearLayout) rootView, btnTranslate, rv, rv2, rv3,
          statusBar);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
