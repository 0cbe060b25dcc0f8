/*
 * Gives typed, final access to the views of the activity_photograph layout, so callers do not look
 * up ids themselves. A binding is built in one of two ways: inflate inflates the layout and hands
 * its root to bind, or bind is called directly on a view that is already inflated. bind looks up
 * ten views in a fixed order. It then passes them and the cast root to the private constructor, or
 * it throws, so a constructed binding never holds a null field. Instances do not change after
 * construction.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityPhotographBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot with its concrete
   * QMUIWindowInsetLayout2 type so callers need no cast.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * The two frames come from R.id.bannerView and R.id.bannerView2; they share a type but are
   * separate views, matched by their position in the constructor call in bind.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  /**
   * The four image buttons map to R.id.qib_back, qib_change, qib_flash and qib_photograph in that
   * order; swapping arguments in bind would bind a button to the wrong field without any error.
   */
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton changeButton;

  @NonNull
  public final QMUIAlphaImageButton flashButton;

  @NonNull
  public final QMUIAlphaImageButton photographButton;

  @NonNull
  public final QMUIAlphaTextView language1Text;

  @NonNull
  public final QMUIAlphaTextView language2Text;

  @NonNull
  public final RelativeLayout photographLayout;

  @NonNull
  public final TextureView textureView;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * parameter order must stay in step with the call in bind.
   */
  private ActivityPhotographBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull QMUIAlphaImageButton backButton, @NonNull QMUIAlphaImageButton changeButton,
      @NonNull QMUIAlphaImageButton flashButton, @NonNull QMUIAlphaImageButton photographButton,
      @NonNull QMUIAlphaTextView language1Text, @NonNull QMUIAlphaTextView language2Text,
      @NonNull RelativeLayout photographLayout, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.backButton = backButton;
    this.changeButton = changeButton;
    this.flashButton = flashButton;
    this.photographButton = photographButton;
    this.language1Text = language1Text;
    this.language2Text = language2Text;
    this.photographLayout = photographLayout;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; with true it would return the parent, and bind would then search
    // the wrong root.
    View root = inflater.inflate(R.layout.activity_photograph, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the
    // lookup that failed. For example, if qib_flash is the first absent view, id equals
    // R.id.qib_flash when control reaches the throw.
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

      id = R.id.qib_back;
      QMUIAlphaImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.qib_change;
      QMUIAlphaImageButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.qib_flash;
      QMUIAlphaImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.qib_photograph;
      QMUIAlphaImageButton photographButton = ViewBindings.findChildViewById(rootView, id);
      if (photographButton == null) {
        break missingId;
      }

      id = R.id.qtv_language1;
      QMUIAlphaTextView language1Text = ViewBindings.findChildViewById(rootView, id);
      if (language1Text == null) {
        break missingId;
      }

      id = R.id.qtv_language2;
      QMUIAlphaTextView language2Text = ViewBindings.findChildViewById(rootView, id);
      if (language2Text == null) {
        break missingId;
      }

      id = R.id.rl_photograph;
      RelativeLayout photographLayout = ViewBindings.findChildViewById(rootView, id);
      if (photographLayout == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIWindowInsetLayout2; any other root type
      // throws ClassCastException here, and only after all ten lookups have succeeded.
      return new ActivityPhotographBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, backButton, changeButton, flashButton, photographButton, language1Text,
          language2Text, photographLayout, textureView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
