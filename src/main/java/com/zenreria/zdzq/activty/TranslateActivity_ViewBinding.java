package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import b.b_2;
import b.c_2;

import butterknife.Unbinder;

import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.view.ProgressWebView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Binds the activity's views and routes both button clicks to onClick; unbind undoes this.
 */
public class TranslateActivity_ViewBinding implements Unbinder {
  private TranslateActivity target;

  private View backView;

  private View startView;

  @UiThread
  public TranslateActivity_ViewBinding(final TranslateActivity target, View source) {
    this.target = target;

    View view;
    target.input = c_2.c(source, R.id.input, "field 'input'", EditText.class);
    target.result = c_2.c(source, R.id.result, "field 'result'", ProgressWebView.class);
    // qibback is both a field and a click target, so the same view is kept in backView for
    // clearing its listener.
    view = c_2.b(source, R.id.qibback, "field 'qibback' and method 'onClick'");
    target.qibback = c_2.a(view, R.id.qibback, "field 'qibback'", QMUIAlphaImageButton.class);
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
    // start gets only a click handler and no field.
    view = c_2.b(source, R.id.start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.result = null;
    target.qibback = null;

    // Removing listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
