package com.king.camera.scan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.camera.scan.analyze.Analyzer;

public final class f_2 implements Analyzer.OnAnalyzeListener {
    public f_2(g_2 scan) {
        this.a = scan;
    }

    @Override
    public final void onFailure(@Nullable Exception e) {
        // postValue works from any thread; null is what b_2 treats as failure.
        this.a.k.postValue(null);
    }

    @Override
    public final void onSuccess(@NonNull AnalyzeResult result) {
        this.a.k.postValue(result);
    }

    public final g_2 a;
}
