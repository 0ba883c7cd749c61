/*
 * Inflates the consent dialog layout and binds its content text and its agree and exit buttons by
 * id, returning the LinearLayout root from getRoot.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The first-launch privacy consent dialog: its text with two links, agree and exit.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView content;
    public final Button agree;
    public final Button exit;

    private DialogPrivacyPolicyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Field names differ from the ids: content is tv_content, agree is btn_agree and exit is
        // btn_exit.
        this.content = rootView.findViewById(R.id.tv_content);
        this.agree = rootView.findViewById(R.id.btn_agree);
        this.exit = rootView.findViewById(R.id.btn_exit);
    }

    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root stays detached until its caller adds it to a window or
        // view.
        return new DialogPrivacyPolicyBinding((LinearLayout) inflater.inflate(R.layout.dialog_privacy_policy, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
