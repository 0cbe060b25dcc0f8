/*
 * Binds the views of the activity_translate_voice layout to typed fields under a
 * QMUIWindowInsetLayout2 root. bind resolves eleven descendants one after another, in the order
 * the ids are listed, and throws naming the first one that is absent. A layout missing several of
 * them therefore only ever reports one. Both inflate methods end in bind. The finished object
 * gives callers the buttons, the language label, the radio group with its two buttons, and the
 * list, each as its own field.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kocz.kbweyhcx.sehwa.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityTranslateVoiceBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final LinearLayout llTranslateVoice;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton deleteButton;

  @NonNull
  public final QMUIAlphaImageButton recordButton;

  @NonNull
  public final QMUIAlphaTextView languageText;

  /**
   * Each radio button is bound by its own id, separately from voiceRadioGroup, so callers can
   * reach a button without going through the group.
   */
  @NonNull
  public final RadioButton voice1RadioButton;

  @NonNull
  public final RadioButton voice2RadioButton;

  @NonNull
  public final RecyclerView voiceRecycler;

  @NonNull
  public final RadioGroup voiceRadioGroup;

  /**
   * Unlike the picture binding, whose topBar is a QMUITopBarLayout, this topBar is typed as a
   * plain RelativeLayout, even though the id name is shared. The QMUITopBarLayout API is therefore
   * not reachable through this field.
   */
  @NonNull
  public final RelativeLayout topBar;

  private ActivityTranslateVoiceBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull LinearLayout llTranslateVoice,
      @NonNull QMUIAlphaImageButton backButton, @NonNull QMUIAlphaImageButton deleteButton,
      @NonNull QMUIAlphaImageButton recordButton, @NonNull QMUIAlphaTextView languageText,
      @NonNull RadioButton voice1RadioButton, @NonNull RadioButton voice2RadioButton,
      @NonNull RecyclerView voiceRecycler, @NonNull RadioGroup voiceRadioGroup,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.llTranslateVoice = llTranslateVoice;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.recordButton = recordButton;
    this.languageText = languageText;
    this.voice1RadioButton = voice1RadioButton;
    this.voice2RadioButton = voice2RadioButton;
    this.voiceRecycler = voiceRecycler;
    this.voiceRadioGroup = voiceRadioGroup;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_translate_voice, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateVoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bannerView;
      // findChildViewById is generic, so the declared local fixes the type of each lookup. A view
      // of another class under the same id fails with ClassCastException rather than returning
      // null.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ll_translate_voice;
      LinearLayout llTranslateVoice = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateVoice == null) {
        break missingId;
      }

      id = R.id.qib_back;
      QMUIAlphaImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.qib_delete;
      QMUIAlphaImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.qib_record;
      QMUIAlphaImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.qtv_language;
      QMUIAlphaTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.rb_translate_voice1;
      RadioButton voice1RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (voice1RadioButton == null) {
        break missingId;
      }

      id = R.id.rb_translate_voice2;
      RadioButton voice2RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (voice2RadioButton == null) {
        break missingId;
      }

      id = R.id.recycler_translate_voice;
      RecyclerView voiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycler == null) {
        break missingId;
      }

      id = R.id.rg_translate_voice;
      RadioGroup voiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceRadioGroup == null) {
        break missingId;
      }

      id = R.id.topBar;
      // This lookup needs a RelativeLayout, or a subclass of it, under topBar, and it is the last
      // of the eleven checks.
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast then requires a
      // QMUIWindowInsetLayout2 at the top of the layout.
      return new ActivityTranslateVoiceBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          llTranslateVoice, backButton, deleteButton, recordButton, languageText, voice1RadioButton,
          voice2RadioButton, voiceRecycler, voiceRadioGroup, topBar);
    }
    // id still holds the value set just before the failed lookup. For example, if bannerView,
    // ll_translate_voice, qib_back and qib_delete are found but qib_record is not, the message
    // ends in id/qib_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
