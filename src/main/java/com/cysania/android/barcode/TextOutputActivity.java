/*
 * Shows a scanned or generated code passed in the "code" intent extra, choosing a contact, Wi-Fi
 * or plain text layout by the text's prefix. Each button is wired to a TextOutputActionListener
 * with its own selector, and getCode exposes the private text to other classes.
 */
package com.cysania.android.barcode;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cysania.android.ktslwnykq.databinding.ActivityTextResultBinding;

public class TextOutputActivity extends AppCompatActivity {

    private ActivityTextResultBinding binding;
    private String code;

    public static String getCode(TextOutputActivity activity) {
        return activity.code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityTextResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        binding.ivBack.setOnClickListener(new TextOutputActionListener(this, 0));
        code = getIntent().getStringExtra("code");
        // Contact and Wi-Fi texts carry three fields after the tag, split on "|" (escaped, since
        // split takes a regex): for _CONTACT|A|1|B the parts are _CONTACT, A, 1 and B, and indexes
        // 1 to 3 fill the views. GenCodeClickListener builds texts in this layout.
        if (code.startsWith("_CONTACT")) {
            binding.llContact.setVisibility(View.VISIBLE);
            binding.tvContactTitle.setVisibility(View.VISIBLE);
            binding.tvContactName.setText(code.split("\\|")[1]);
            binding.tvContactPhone.setText(code.split("\\|")[2]);
            binding.tvContactAddress.setText(code.split("\\|")[3]);
        } else if (code.startsWith("_WIFI")) {
            binding.llWifi.setVisibility(View.VISIBLE);
            binding.btnCopyPassword.setVisibility(View.VISIBLE);
            binding.tvWifiName.setText(code.split("\\|")[1]);
            binding.tvWifiPassword.setText(code.split("\\|")[2]);
            binding.tvWifiType.setText(code.split("\\|")[3]);
        } else {
            binding.tvText.setText(code);
            binding.llText.setVisibility(View.VISIBLE);
            binding.btnCopy.setVisibility(View.VISIBLE);
            // Any text starting with "http", including "https", also shows the open-link button.
            if (code.startsWith("http")) {
                binding.btnOpenLink.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are set on all three buttons whatever the layout; buttons left GONE simply
        // cannot be tapped.
        binding.btnCopy.setOnClickListener(new TextOutputActionListener(this, 1));
        binding.btnCopyPassword.setOnClickListener(new TextOutputActionListener(this, 2));
        binding.btnOpenLink.setOnClickListener(new TextOutputActionListener(this, 3));
    }
}
