/*
 * Wraps the activity_sensitive_words layout as eleven typed fields plus a private root. inflate
 * builds the view tree and defers to bind. bind finds each view by id in a fixed sequence and
 * either constructs the binding or throws, naming the first absent id. Because the constructor is
 * private and reached only after every lookup succeeds, callers can use each public field without
 * null checks.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivitySensitiveWordsBinding implements ViewBinding {
  /**
   * The root is typed as QMUIWindowInsetLayout, not the "2" variant used by some other layouts, so
   * the cast in bind depends on this exact class.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView scIcon;

  @NonNull
  public final QMUIRadiusImageView2 image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ConstraintLayout sensitiveLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Bound from R.id.tv1 although the field is an EditText; bind assigns the lookup result to an
   * EditText local, so a view of another type under that id fails with ClassCastException rather
   * than with the missing-view message.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextView secondText;

  /**
   * numText and wordsEditText come from R.id.tv_num and R.id.tv_words; wordsEditText is typed
   * EditText, so the same type rule as firstEditText applies.
   */
  @NonNull
  public final TextView numText;

  @NonNull
  public final EditText wordsEditText;

  /**
   * Only bind calls this constructor, after checking all eleven views for null; argument positions
   * must match that call exactly.
   */
  private ActivitySensitiveWordsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView scIcon,
      @NonNull QMUIRadiusImageView2 image, @NonNull ImageView image1,
      @NonNull ConstraintLayout sensitiveLayout, @NonNull TextView titleText,
      @NonNull QMUITopBarLayout topBar, @NonNull EditText firstEditText,
      @NonNull TextView secondText, @NonNull TextView numText, @NonNull EditText wordsEditText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.scIcon = scIcon;
    this.image = image;
    this.image1 = image1;
    this.sensitiveLayout = sensitiveLayout;
    this.titleText = titleText;
    this.topBar = topBar;
    this.firstEditText = firstEditText;
    this.secondText = secondText;
    this.numText = numText;
    this.wordsEditText = wordsEditText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitiveWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, giving a detached root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensitiveWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root itself; attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_sensitive_words, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensitiveWordsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The lookups run in a fixed order: fl, ic_sc, img, img1, sensitive_layout, title, topbar,
    // tv1, tv2, tv_num, tv_words. If both img and title are absent, the break at img stops the
    // search, so only img is reported.
    missingId: {
      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ic_sc;
      ImageView scIcon = ViewBindings.findChildViewById(rootView, id);
      if (scIcon == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.sensitive_layout;
      ConstraintLayout sensitiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_words;
      EditText wordsEditText = ViewBindings.findChildViewById(rootView, id);
      if (wordsEditText == null) {
        break missingId;
      }

      // Casting to QMUIWindowInsetLayout fails with ClassCastException if bind is handed a view
      // whose root is another type, even when every child lookup has passed.
      return new ActivitySensitiveWordsBinding((QMUIWindowInsetLayout) rootView, frameLayout,
          scIcon, image, image1, sensitiveLayout, titleText, topBar, firstEditText, secondText,
          numText, wordsEditText);
    }
    // id still holds the value set just before the failed lookup, which is why every lookup
    // assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
