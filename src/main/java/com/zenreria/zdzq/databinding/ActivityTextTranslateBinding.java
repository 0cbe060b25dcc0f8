/*
 * Provides typed access to five views of the activity_text_translate layout and to its
 * QMUIWindowInsetLayout2 root. Callers either inflate, which inflates the layout and passes the
 * root on to bind, or call bind on an existing view. bind resolves each id in sequence. If any
 * view is absent, bind reports that id instead of building a binding, so fields of a returned
 * instance are never null.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityTextTranslateBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * bannerView, translateEdit, startButton, topBar and translateText map to R.id.bannerView,
   * et_translate, start, topBar and tv_translate, in the order bind looks them up.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final EditText translateEdit;

  @NonNull
  public final QMUIAlphaImageButton startButton;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView translateText;

  /**
   * Reached only from bind after all five lookups return non-null views; the argument order here
   * must match that call.
   */
  private ActivityTextTranslateBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull EditText translateEdit,
      @NonNull QMUIAlphaImageButton startButton, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView translateText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.translateEdit = translateEdit;
    this.startButton = startButton;
    this.topBar = topBar;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; the optional attach
    // follows as a separate step.
    View root = inflater.inflate(R.layout.activity_text_translate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextTranslateBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before searching so that, on a break, id names the view that failed.
    // Example: if tv_translate is the only absent view, four lookups succeed, the fifth breaks,
    // and the message names tv_translate.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.et_translate;
      EditText translateEdit = ViewBindings.findChildViewById(rootView, id);
      if (translateEdit == null) {
        break missingId;
      }

      id = R.id.start;
      QMUIAlphaImageButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Uses R.id.topBar with a capital B, which is a different resource from the lowercase topbar
      // id used by other layouts.
      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      // ClassCastException results here if the root passed to bind is not a
      // QMUIWindowInsetLayout2.
      return new ActivityTextTranslateBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          translateEdit, startButton, topBar, translateText);
    }
    // Only reachable via break; the resource name of the failed id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
