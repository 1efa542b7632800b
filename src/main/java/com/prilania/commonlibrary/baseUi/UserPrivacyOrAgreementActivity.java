/*
 * Shows either the privacy policy or the user agreement in one layout. The chosen string resource
 * is formatted with the two extras, and the back arrow closes the screen.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BaseActivity;

/**
 * The extra "type" picks the text; "replayCompanyName" and "replayAppName" are put into it.
 */
public class UserPrivacyOrAgreementActivity extends BaseActivity {

    /**
     * Callers pass one of these names as the "type" extra; the match is made by name().
     */
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void initView() {
        // Any type other than exactly "privacy", including a missing extra, shows the agreement.
        boolean isPrivacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(isPrivacy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.tv_content)).setText(getString(
                isPrivacy ? R.string.privacy_content : R.string.agreement_content,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.iv_title_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
