/*
 * Connects TranslateActivity's fields to views found under a source view and sends clicks on the
 * back and start buttons to target.onClick. unbind undoes this, clearing the fields and listeners,
 * and may run only once per binding.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.view.ProgressWebView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class TranslateActivity_ViewBinding implements Unbinder {
  private TranslateActivity target;

  private View backView;

  private View startView;

  @UiThread
  public TranslateActivity_ViewBinding(final TranslateActivity target, View source) {
    this.target = target;

    View view;
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", ProgressWebView.class);
    // The back button is both a field and a click target, so the found view is cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.qibback, "field 'qibback' and method 'onClick'");
    target.qibback = Utils.castView(view, R.id.qibback, "field 'qibback'", QMUIAlphaImageButton.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start button has only a method binding, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.result = null;
    target.qibback = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
