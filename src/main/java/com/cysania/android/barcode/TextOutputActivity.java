package com.cysania.android.barcode;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cysania.android.ktslwnykq.databinding.ActivityTextResultBinding;

/**
 * Displays a decoded code. Payloads with the "_CONTACT" or "_WIFI" prefix built by
 * GenCodeClickListener are split into separate fields.
 */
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
        binding.b.setOnClickListener(new TextOutputActionListener(this, 0));
        code = getIntent().getStringExtra("code");
        // Prefixed payloads are split on "|", so "_CONTACT|A|B|C" gives "A", "B", "C" at indexes 1
        // to 3. Fewer than three separators throws ArrayIndexOutOfBoundsException, and a missing
        // "code" extra throws at startsWith.
        if (code.startsWith("_CONTACT")) {
            binding.c.setVisibility(View.VISIBLE);
            binding.k.setVisibility(View.VISIBLE);
            binding.f.setText(code.split("\\|")[1]);
            binding.g.setText(code.split("\\|")[2]);
            binding.h.setText(code.split("\\|")[3]);
        } else if (code.startsWith("_WIFI")) {
            binding.e.setVisibility(View.VISIBLE);
            binding.j.setVisibility(View.VISIBLE);
            binding.n.setText(code.split("\\|")[1]);
            binding.o.setText(code.split("\\|")[2]);
            binding.p.setText(code.split("\\|")[3]);
        } else {
            binding.m.setText(code);
            binding.d.setVisibility(View.VISIBLE);
            binding.i.setVisibility(View.VISIBLE);
            // Any text starting with "http", including "https", also shows the open-link button l.
            if (code.startsWith("http")) {
                binding.l.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached even to buttons that stay hidden for this payload type.
        binding.i.setOnClickListener(new TextOutputActionListener(this, 1));
        binding.j.setOnClickListener(new TextOutputActionListener(this, 2));
        binding.l.setOnClickListener(new TextOutputActionListener(this, 3));
    }
}
