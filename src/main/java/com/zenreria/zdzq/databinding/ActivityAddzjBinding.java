/*
 * Holds the views of one layout in final fields that are filled once. inflate builds the layout
 * and hands the root to bind. bind finds nine required children by id, in a fixed order, and
 * throws naming the first one absent. Ids such as iv_back, iv_cover and rv are reused by other
 * layouts; bind searches only under its own root, so they do not clash.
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
 * Holds the views of activity_addzj: the current book, its actions and its chapter list.
 */
public final class ActivityAddzjBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts rootView to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.iv_back; this field, like the others, is non-null once bind returns.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Found under R.id.iv_cover.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Found under R.id.rv; an adapter, such as zjAdapter for chapter rows, is set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.tv_add_chapter.
   */
  @NonNull
  public final TextView addChapterButton;

  /**
   * Found under R.id.tv_book_info.
   */
  @NonNull
  public final TextView bookInfoButton;

  /**
   * Found under R.id.tv_edit_book.
   */
  @NonNull
  public final TextView editBookButton;

  /**
   * Found under R.id.tv_intro.
   */
  @NonNull
  public final TextView introText;

  /**
   * Found under R.id.tv_name.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Found under R.id.tv_type.
   */
  @NonNull
  public final TextView typeText;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private ActivityAddzjBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView coverImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView addChapterButton, @NonNull TextView bookInfoButton,
      @NonNull TextView editBookButton, @NonNull TextView introText, @NonNull TextView nameText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.recyclerView = recyclerView;
    this.addChapterButton = addChapterButton;
    this.bookInfoButton = bookInfoButton;
    this.editBookButton = editBookButton;
    this.introText = introText;
    this.nameText = nameText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root instance is returned on every call.
    return rootView;
  }

  @NonNull
  public static ActivityAddzjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddzjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout params are applied while the add is left
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_addzj, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddzjBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run alphabetically by id, so the error message names the earliest absent id in
      // that order.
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

      id = R.id.rv;
      // The lookup casts to the declared type, so a view of another class under rv throws
      // ClassCastException at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_chapter;
      TextView addChapterButton = ViewBindings.findChildViewById(rootView, id);
      if (addChapterButton == null) {
        break missingId;
      }

      id = R.id.tv_book_info;
      TextView bookInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoButton == null) {
        break missingId;
      }

      id = R.id.tv_edit_book;
      TextView editBookButton = ViewBindings.findChildViewById(rootView, id);
      if (editBookButton == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups have succeeded.
      return new ActivityAddzjBinding((ConstraintLayout) rootView, backButton, coverImage,
          recyclerView, addChapterButton, bookInfoButton, editBookButton, introText, nameText,
          typeText);
    }
    // Turns the numeric id into its full resource name, such as package:id/tv_book_info, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a view surfaces as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
