/*
 * Holds fifteen views of one layout in final fields filled once, so callers never search the tree
 * again. Both inflate overloads build the layout and pass its root to bind. bind finds each child
 * by id in a fixed order, checks it against the declared type through the cast, and throws naming
 * the first id absent. The root here is a LinearLayout rather than a ConstraintLayout.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;

/**
 * Holds the views of activity_novel_reader: toolbar, book details, preview, recommendations and
 * actions.
 */
public final class ActivityNovelReaderBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts rootView to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.btn_bookmark; it is declared as an ImageButton, so a plain ImageView under
   * that id fails the cast in bind.
   */
  @NonNull
  public final ImageButton btnBookmark;

  /**
   * Found under R.id.btn_full_screen, declared as a Button.
   */
  @NonNull
  public final Button btnFullScreen;

  /**
   * Found under R.id.btn_read.
   */
  @NonNull
  public final Button btnRead;

  /**
   * Found under R.id.btn_share, also declared as an ImageButton.
   */
  @NonNull
  public final ImageButton btnShare;

  /**
   * Found under R.id.iv_cover.
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * Found under R.id.iv_cover_background, a second image view separate from ivCover.
   */
  @NonNull
  public final ImageView ivCoverBackground;

  /**
   * Found under R.id.layout_recommendation; it is a nested LinearLayout, separate from the root.
   */
  @NonNull
  public final LinearLayout layoutRecommendation;

  /**
   * Found under R.id.rv_recommendations.
   */
  @NonNull
  public final RecyclerView rvRecommendations;

  /**
   * Found under R.id.toolbar; it is declared as the AndroidX Toolbar, so a platform Toolbar in the
   * layout fails the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under R.id.tv_author.
   */
  @NonNull
  public final TextView tvAuthor;

  /**
   * Found under R.id.tv_award.
   */
  @NonNull
  public final TextView tvAward;

  /**
   * Found under R.id.tv_category.
   */
  @NonNull
  public final TextView tvCategory;

  /**
   * Found under R.id.tv_recommendation.
   */
  @NonNull
  public final TextView tvRecommendation;

  /**
   * Found under R.id.tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Found under R.id.web_view; binding only looks the view up and configures nothing on it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ActivityNovelReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBookmark, @NonNull Button btnFullScreen, @NonNull Button btnRead,
      @NonNull ImageButton btnShare, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBackground, @NonNull LinearLayout layoutRecommendation,
      @NonNull RecyclerView rvRecommendations, @NonNull Toolbar toolbar, @NonNull TextView tvAuthor,
      @NonNull TextView tvAward, @NonNull TextView tvCategory, @NonNull TextView tvRecommendation,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.btnFullScreen = btnFullScreen;
    this.btnRead = btnRead;
    this.btnShare = btnShare;
    this.ivCover = ivCover;
    this.ivCoverBackground = ivCoverBackground;
    this.layoutRecommendation = layoutRecommendation;
    this.rvRecommendations = rvRecommendations;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvAward = tvAward;
    this.tvCategory = tvCategory;
    this.tvRecommendation = tvRecommendation;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same root instance is returned on every call.
    return rootView;
  }

  @NonNull
  public static ActivityNovelReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent supplies layout params while the add is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_novel_reader, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelReaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id.
      id = R.id.btn_bookmark;
      ImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btn_full_screen;
      // Each assignment casts to the declared type, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      Button btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_background;
      ImageView ivCoverBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBackground == null) {
        break missingId;
      }

      id = R.id.layout_recommendation;
      // This nested layout is looked up by id like the others; it needs no special handling for
      // being a container.
      LinearLayout layoutRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendation == null) {
        break missingId;
      }

      id = R.id.rv_recommendations;
      RecyclerView rvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast expects the AndroidX Toolbar class.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is the last lookup, so every other view has been found when it is reached.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen lookups have succeeded.
      return new ActivityNovelReaderBinding((LinearLayout) rootView, btnBookmark, btnFullScreen,
          btnRead, btnShare, ivCover, ivCoverBackground, layoutRecommendation, rvRecommendations,
          toolbar, tvAuthor, tvAward, tvCategory, tvRecommendation, tvTitle, webView);
    }
    // The numeric id becomes its full name, of the form package:id/web_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a view surfaces as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
