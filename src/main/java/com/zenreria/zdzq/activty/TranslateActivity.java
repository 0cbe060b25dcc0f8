/*
 * Looks up a word or sentence by fetching a dictionary web page, pruning it with Jsoup and showing
 * the remaining HTML in a web view. Each click on back or start only records the view and shows an
 * ad; the real action runs in onAdClosed, so clickedView must be set before showAd is called. The
 * lookup runs on a new background thread and posts both the result and the failure tip back to the
 * UI thread through views.
 */
package com.zenreria.zdzq.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.translate.ServiceUrls;

import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityTranslateBinding;
import com.zenreria.zdzq.view.ProgressWebView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TranslateActivity extends AdActivity<ActivityTranslateBinding> {
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.result)
    ProgressWebView result;
    @BindView(R.id.qibback)
    QMUIAlphaImageButton qibback;
    private View clickedView;
    private int currentMode = -1;

    @Override
    protected void initViews() {
        // Fills input, result and qibback and hooks the back and start clicks through the
        // generated binding class.
        ButterKnife.bind(this);
    }

    private void translate(String word) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The typed text is appended to the service base URL as it stands.
                String url = ServiceUrls.dict + word;
                try {
                    Document document = Jsoup.connect(url).get();
                    // A [class=...] selector matches the whole class attribute exactly, so an
                    // element carrying these classes in another order or with extras is not
                    // removed.
                    document.select("[class=section rel]").remove();
                    document.select("[class=newflag hysytab]").remove();
                    document.select("[class=layout anno]").remove();
                    document.select("[style=left: 130px; position: absolute]").remove();
                    // Stripping every href keeps the shown HTML from acting as live links.
                    Elements links = document.getElementsByTag("a");
                    for (Element link : links) {
                        link.removeAttr("href");
                    }
                    // Takes the inner HTML of the matching section elements; when none match, this
                    // is an empty string and the web view shows a blank page.
                    String html = document.select("#content div.main div.section ").html();
                    String moreLabel = "查看更多";
                    String phraseLabel = "短句";
                    // replace drops every occurrence of the label, not just the first.
                    if (html.contains(moreLabel)) {
                        html = html.replace(moreLabel, "");
                    }
                    // The trailing label is trimmed once and only when it ends the string, e.g.
                    // "...短句" loses its last two characters.
                    if (html.endsWith(phraseLabel)) {
                        html = html.substring(0, html.length() - phraseLabel.length());
                    }
                    Log.d("TAG", "result: "+html);
                    final String content = html;
                    // The WebView has to be touched on the UI thread, so the result is posted
                    // through it.
                    result.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            result.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    result.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The error tip is anchored to the input field.
                            showErrorTip(input, "查询失败！");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Deferred through the input view so the branch runs on the UI thread after the ad is
        // gone.
        input.post(new Runnable() {
            @Override
            public void run() {
                int id = clickedView.getId();
                if (id == R.id.qibback) {
                    finish();
                } else if (id == R.id.start) {
                    // An empty input only shows a hint; no request is made.
                    if (TextUtils.isEmpty(input.getText().toString())) {
                        showErrorTip(input, "请输入英/汉字词句");
                        return;
                    }
                    translate(input.getText().toString());
                }
            }
        });
    }

    @OnClick({R.id.qibback, R.id.start})
    public void onClick(View view) {
        this.clickedView = view;
        showAd();
    }
}
