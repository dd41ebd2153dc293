/*
 * Displays a URL in a WebView under a custom toolbar and can offer a button that opens a mail
 * composer with device details. onCreate reads the url, title, send_mail and is_show_loading
 * extras and sets up the toolbar. It calls setupWebView only when the network is available;
 * otherwise the reload dialog's listener repeats the same check. setupWebView installs the page
 * and chrome clients, enables JavaScript and DOM storage, loads the URL with an extra header and
 * wires the mail button. Both the Back key and the toolbar home arrow finish the activity.
 */
package co.velririx.albus.china.ui.web;

import app.ui.binding.WebViewBinding;
import app.ui.web.WebViewChromeClient;
import app.ui.web.WebViewPageClient;
import app.util.AppUtils;
import app.util.CoroutineUtils;
import app.util.DialogUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.Me;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WebViewActivity extends AppCompatActivity {

    public Context context;
    public ArrayList<Typeface> typefaces;
    /**
     * Comes from the send_mail extra; when it is non-null, setupWebView shows the mail layout and
     * stores the address as the button's tag.
     */
    public String mailAddress;
    public WebViewBinding binding;

    // intent variable
    public String url;
    public boolean showLoading;

    /**
     * 요청한 URL이 네트워크 에러로 인해 로드할 수 없을 때 알럿
     */
    public DialogInterface.OnClickListener networkDialogListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            if (AppUtils.isNetworkAvailable(context)) {
                setupWebView();
            } else {
                DialogUtils.showNetworkErrorCloseDialog(WebViewActivity.this, null);
            }
        }
    };

    // 툴바 설정
    public final void setupToolbar(String title) {
        // set title
        binding.mToolbarBinding.toolbar.setTitle("");
        // Blanking the toolbar's own title before installing it leaves only the custom
        // toolbarTitle text visible.
        setSupportActionBar(binding.mToolbarBinding.toolbar);

        binding.mToolbarBinding.toolbarTitle.setText(title);
        binding.mToolbarBinding.toolbarTitle.setTypeface(typefaces.get(0));

        // initialize tool bar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was installed just above.
        actionBar.setHomeAsUpIndicator(R.drawable.icon_arrow_left_white);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed: ", new Object[0]);
        // Finishes directly, so Back never steps through the WebView's page history.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        // The home arrow finishes the activity, but the item is still passed on to the superclass.
        return super.onOptionsItemSelected(menuItem);
    }

    /** 클릭 리스너 */
    public final void onClick(View v) {
        if (!AppUtils.isActionAllowed()) return;

        if (v.getId() == R.id.activity_web_view_send_mail_button) {
            Intent emailIntent = new Intent();
            emailIntent.setAction(Intent.ACTION_SENDTO);
            // The recipient comes from the info_mail_to string resource, not from the button's
            // tag.
            emailIntent.setData(Uri.parse(getString(R.string.info_mail_to)));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.info_mail_title));

            // The body includes the user's phone number only when a stored user exists; otherwise
            // the no-login template gets only the OS, model and app version.
            Me me = j.z.AppUtils.getMe(context);
            String os = "android:" + Build.VERSION.RELEASE;
            String message = me != null ? getString(R.string.info_mail_message, me.getPhoneNumber(), os, Build.MODEL, AppUtils.getAppVersionName(context))
                    : getString(R.string.info_mail_message_none_login, os, Build.MODEL, AppUtils.getAppVersionName(context));
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(emailIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        context = getApplicationContext();
        typefaces = AppUtils.getTypefaces(context);

        // get intent values
        Intent intent = getIntent();

        url = intent.getStringExtra("url");
        setupToolbar(intent.getStringExtra("title"));
        mailAddress = intent.getStringExtra("send_mail");
        // Defaults to true when the extra is absent.
        showLoading = intent.getBooleanExtra("is_show_loading", true);

        if (AppUtils.isNetworkAvailable(context)) {
            setupWebView();
        } else {
            DialogUtils.showNetworkErrorReloadDialog(WebViewActivity.this, networkDialogListener);
        }
    }

    public final void setupWebView() {
        binding.mWebView.setWebViewClient(new WebViewPageClient(WebViewActivity.this));
        binding.mWebView.setWebChromeClient(new WebViewChromeClient(WebViewActivity.this));

        // 웹 헤더 설정
        Map<String, String> eventHeader = new HashMap<>();
        // This header map goes only with the initial loadUrl call, so later navigations inside the
        // page are requested without it.
        eventHeader.put("ALBUS_HEADER", "albus;");

        // 웹뷰 자바 스크립트 활성화
        WebSettings webSettings = binding.mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // 웹뷰에 보낼 UserAgent를 세팅한다
        webSettings.setUserAgentString(CoroutineUtils.getUserAgent());

        ///////////////////////////////////////////////////////////////////////
        ///// URL Load ////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        // 요청한 URL을 로드한다.
        binding.mWebView.loadUrl(url, eventHeader);

        ///////////////////////////////////////////////////////////////////////
        ///// 메일 전송 버튼 설정 //////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////

        // 메일 전송 버튼 리스너 설정
        binding.mSendMailButton.setOnClickListener(this::onClick);

        // send_mail 값이 있는 경우 메일 전송 버튼 표시
        if (mailAddress != null) {
            // The click listener is set in every case, but the layout is shown only when a
            // send_mail extra was supplied.
            binding.mSendMailLayout.setVisibility(View.VISIBLE);
            binding.mSendMailButton.setTypeface(typefaces.get(0));
            binding.mSendMailButton.setTag(mailAddress);

        }
    }
}
