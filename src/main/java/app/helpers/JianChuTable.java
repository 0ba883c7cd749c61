/*
 * Static lookup of twelve day labels and, for each label's index, the activities listed as
 * suitable and as unsuitable. Both tables are built once at class load and read by index, so the
 * map keys must stay in step with positions in labels.
 */
package app.helpers;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class JianChuTable {
    /**
     * Position n here is key n in activityMap, so reordering or inserting a label shifts every
     * mapping.
     */
    public static final String[] labels = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};

    // Index into labels -> (suitable activities, unsuitable activities)
    public static final Map<Integer, Pair<List<String>, List<String>>> activityMap;

    static {
        // Each pair maps an Integer key to (suitable, unsuitable), and keys run 0 to 11 with no
        // repeats, so a lookup with any other number returns null. For example, key 6, where
        // labels[6] is 破, gives a three-item suitable list starting with 破屋 and a nine-item
        // unsuitable list.
        Pair pair0 = TuplesKt.to(0, new Pair<>(CollectionsKt.listOf(new String[]{"出行", "上任", "开市", "动工", "嫁娶", "祈福", "修造"}), CollectionsKt.listOf(new String[]{"动土", "开仓", "安葬", "行丧", "伐木", "开渠"})));
        Pair pair1 = TuplesKt.to(1, new Pair<>(CollectionsKt.listOf(new String[]{"祭祀", "祈福", "求医", "解除", "沐浴", "扫舍", "出行"}), CollectionsKt.listOf(new String[]{"嫁娶", "开市", "动土", "修造", "安葬", "行丧", "乘船"})));
        Pair pair2 = TuplesKt.to(2, new Pair<>(CollectionsKt.listOf(new String[]{"祭祀", "祈福", "修造", "动土", "开市", "嫁娶", "纳财"}), CollectionsKt.listOf(new String[]{"栽种", "安葬", "出行", "移徙", "乘船", "开渠"})));
        Pair pair3 = TuplesKt.to(3, new Pair<>(CollectionsKt.listOf(new String[]{"修造", "涂泥", "栽种", "牧养", "纳畜", "整容"}), CollectionsKt.listOf(new String[]{"祈福", "求嗣", "嫁娶", "开市", "出行", "动土", "安葬"})));
        Pair pair4 = TuplesKt.to(4, new Pair<>(CollectionsKt.listOf(new String[]{"嫁娶", "开市", "纳采", "冠笄", "祭祀", "祈福", "修造"}), CollectionsKt.listOf(new String[]{"诉讼", "出行", "移徙", "词讼", "安葬", "争斗"})));
        Pair pair5 = TuplesKt.to(5, new Pair<>(CollectionsKt.listOf(new String[]{"祭祀", "修造", "种植", "捕捉", "立券", "纳畜"}), CollectionsKt.listOf(new String[]{"嫁娶", "开市", "出行", "搬家", "安葬", "动土"})));
        Pair pair6 = TuplesKt.to(6, new Pair<>(CollectionsKt.listOf(new String[]{"破屋", "坏垣", "求医"}), CollectionsKt.listOf(new String[]{"嫁娶", "开市", "动土", "修造", "安葬", "出行", "纳畜", "立券", "祈福"})));
        Pair pair7 = TuplesKt.to(7, new Pair<>(CollectionsKt.listOf(new String[]{"祭祀", "祈福", "安床", "纳采", "嫁娶", "纳财"}), CollectionsKt.listOf(new String[]{"出行", "登高", "乘船", "动土", "安葬", "修造"})));
        Pair pair8 = TuplesKt.to(8, new Pair<>(CollectionsKt.listOf(new String[]{"嫁娶", "开市", "纳采", "交易", "立券", "祭祀", "祈福", "入学", "修造"}), CollectionsKt.listOf(new String[]{"诉讼", "安葬", "出行", "破土", "行丧"})));
        Pair pair9 = TuplesKt.to(9, new Pair<>(CollectionsKt.listOf(new String[]{"纳财", "纳畜", "捕捉", "收敛", "入宅"}), CollectionsKt.listOf(new String[]{"嫁娶", "开市", "出行", "动土", "修造", "安葬", "栽种"})));
        Pair pair10 = TuplesKt.to(10, new Pair<>(CollectionsKt.listOf(new String[]{"开市", "嫁娶", "出行", "动土", "修造", "开仓", "入学", "祭祀"}), CollectionsKt.listOf(new String[]{"安葬", "破土", "行丧", "伐木", "作梁"})));
        Pair pair11 = TuplesKt.to(11, new Pair<>(CollectionsKt.listOf(new String[]{"收敛", "筑堤", "补垣", "塞穴", "安床"}), CollectionsKt.listOf(new String[]{"开市", "嫁娶", "出行", "动土", "修造", "开仓", "安葬", "求医"})));
        // Kotlin mapOf builds a read-only map that keeps insertion order, so iteration yields keys
        // 0 through 11; the lists from listOf are read-only as well.
        activityMap = MapsKt.mapOf(pair0, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11);
    }
}
