/*
 * Feedback screen that is also its own BaseView. A submit click trims and checks the text, shows
 * the loading dialog, and passes ApiWrapper's feedback request to a BaseCommonPresenter. The
 * presenter later calls hideLoading on the main thread once the answer is in. On success the
 * screen toasts and closes; on failure the callback's default toast shows the error and the screen
 * stays open, so the user can retry.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.api.ApiWrapper;
import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseCommonPresenter;
import com.prilania.commonlibrary.base.BaseView;
import com.prilania.commonlibrary.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity<BaseCommonPresenter<BaseView>> implements BaseView {
    private EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("联系我们");
        etFeedback = findViewById(R.id.et_feedback);
        // Created in initView, which setContentView runs, so the presenter exists before any click
        // can reach onClick.
        createPresenter(new BaseCommonPresenter<BaseView>(this));
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and submit are wired to this listener, so any other id means submit.
        if (v.getId() == R.id.iv_title_back) {
            finish();
            return;
        }
        String content = etFeedback.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty and is not sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        showLoadingDialog();
        // mContext is this activity; in the feedback request it is used only to read the base_url
        // string.
        presenter.newMyConsumer(ApiWrapper.getInstance().feedback(mContext, content), new SimpleMyCallBack<String>() {
            @Override
            public void onNext(String s) {
                ToastUtils.showShort("提交成功，感谢您的反馈");
                finish();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
