/*
 * Looks up the views of one layout once and keeps them in final fields, so callers can reach them
 * without searching again. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id and throws naming the first one that is absent. The three-argument inflate
 * has the signature that inflateBinding in AdActivity looks up.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;

/**
 * Holds the views of activity_addxs: the book form with its cover, three fields and the save
 * button.
 */
public final class ActivityAddxsBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts rootView to ConstraintLayout, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.et_intro; this field, like the others, is non-null once bind returns.
   */
  @NonNull
  public final EditText introEdit;

  /**
   * Found under R.id.et_name.
   */
  @NonNull
  public final EditText nameEdit;

  /**
   * Found under R.id.et_type.
   */
  @NonNull
  public final EditText typeEdit;

  /**
   * Found under R.id.iv_back; the field name and the id name differ, so search by id when tracing
   * the layout.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Found under R.id.iv_cover.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Found under R.id.tv_save; it is declared as a TextView, so any TextView subclass in the layout
   * fits.
   */
  @NonNull
  public final TextView saveButton;

  /**
   * Private, so instances come only from bind, after it has found every view.
   */
  private ActivityAddxsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText introEdit,
      @NonNull EditText nameEdit, @NonNull EditText typeEdit, @NonNull ImageView backButton,
      @NonNull ImageView coverImage, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.introEdit = introEdit;
    this.nameEdit = nameEdit;
    this.typeEdit = typeEdit;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; AdActivity passes it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAddxsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddxsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent's layout params
    // are applied but the view is added only by addView below.
    View root = inflater.inflate(R.layout.activity_addxs, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id in a fixed order and stops at the first miss.
   */
  @NonNull
  public static ActivityAddxsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
      id = R.id.et_intro;
      EditText introEdit = ViewBindings.findChildViewById(rootView, id);
      if (introEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText typeEdit = ViewBindings.findChildViewById(rootView, id);
      if (typeEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast only after all six lookups have succeeded.
      return new ActivityAddxsBinding((ConstraintLayout) rootView, introEdit, nameEdit, typeEdit,
          backButton, coverImage, saveButton);
    }
    // getResourceName gives the full name, of the form package:id/et_name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException, not a custom exception type, when the layout
    // lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
