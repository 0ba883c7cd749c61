package com.cysania.android.barcode;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER until the start-up issue lands the real main screen.
public class MainActivity extends AppCompatActivity {
}
