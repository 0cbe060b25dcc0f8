/*
 * Binds the views of the activity_translate_picture layout to typed fields under a
 * QMUIWindowInsetLayout2 root. Both inflate methods end in bind, and bind can also be called on a
 * view tree that already exists. bind looks up five descendants by id in a fixed order and throws
 * on the first one that is absent.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.kocz.kbweyhcx.sehwa.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityTranslatePictureBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final PhotoView photoViewTranslate;

  @NonNull
  public final QMUIAlphaImageButton exportButton;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityTranslatePictureBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull PhotoView photoViewTranslate, @NonNull QMUIAlphaImageButton exportButton,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.photoViewTranslate = photoViewTranslate;
    this.exportButton = exportButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslatePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslatePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the returned view is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_translate_picture, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslatePictureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.photo_view_translate;
      PhotoView photoViewTranslate = ViewBindings.findChildViewById(rootView, id);
      if (photoViewTranslate == null) {
        break missingId;
      }

      id = R.id.qib_export;
      QMUIAlphaImageButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIWindowInsetLayout2. It is reached only
      // after all five lookups have succeeded.
      return new ActivityTranslatePictureBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, photoViewTranslate, exportButton, topBar);
    }
    // Turns the numeric id into a name of the form package:id/entry, so a missing topBar gives a
    // message ending in id/topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
