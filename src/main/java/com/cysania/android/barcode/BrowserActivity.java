package com.cysania.android.barcode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cysania.android.ktslwnykq.databinding.ActivityWebViewBinding;

/**
 * The in-app browser: shows the page named by the "url" extra; links open in the same view.
 */
public class BrowserActivity extends AppCompatActivity {
    public ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new FinishClickListener(this, 1));
        binding.webView.setWebViewClient(new UrlLoadingWebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
