package kotlin.time;

import com.cysania.android.ktslwnykq.util.LogX;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The log upload's result handlers, picked by kind: 6 takes the server's answer, 7 the failure.
 */
public final class a_2 implements Function1<Object, Unit> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        if (kind == 6) {
            LogX.d("AdManager", "日志上传成功: " + result);
        } else {
            LogX.e("AdManager", "日志上传失败: " + result);
        }
        return Unit.INSTANCE;
    }
}
