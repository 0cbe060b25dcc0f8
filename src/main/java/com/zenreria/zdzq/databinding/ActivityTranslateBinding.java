/*
 * Binds the activity_translate layout: an edit field, an image, two image buttons, a
 * ProgressWebView and a RecyclerView under a QMUIWindowInsetLayout2 root. inflate creates the view
 * tree and forwards its root to bind. bind looks up the six ids in order, then either constructs
 * the binding or throws. Because the constructor is private and called only after those checks,
 * every public field is non-null.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.view.ProgressWebView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  /**
   * Typed as the app's ProgressWebView, so the view under R.id.result must be that class; the
   * assignment in bind casts to it.
   */
  @NonNull
  public final ProgressWebView resultWebView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final QMUIAlphaImageButton startButton;

  /**
   * Only bind constructs instances, passing six views it has already checked for null in the same
   * order as these parameters.
   */
  private ActivityTranslateBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull EditText inputEdit, @NonNull ImageView imageView,
      @NonNull QMUIAlphaImageButton backButton, @NonNull ProgressWebView resultWebView,
      @NonNull RecyclerView resultList, @NonNull QMUIAlphaImageButton startButton) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.imageView = imageView;
    this.backButton = backButton;
    this.resultWebView = resultWebView;
    this.resultList = resultList;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order is input, iv1, qibback, result, rv1, start; the first absent id in that order
    // is the one reported. For example, with result and rv1 both absent, only result appears in
    // the message.
    missingId: {
      id = R.id.input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.qibback;
      QMUIAlphaImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.result;
      // A view under R.id.result of another class fails this assignment with ClassCastException
      // instead of with the missing-view exception.
      ProgressWebView resultWebView = ViewBindings.findChildViewById(rootView, id);
      if (resultWebView == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.start;
      QMUIAlphaImageButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root must be a QMUIWindowInsetLayout2 or this cast throws ClassCastException.
      return new ActivityTranslateBinding((QMUIWindowInsetLayout2) rootView, inputEdit, imageView,
          backButton, resultWebView, resultList, startButton);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
