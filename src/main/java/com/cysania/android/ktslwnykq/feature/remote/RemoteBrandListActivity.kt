/*
 * Lets the user pick a brand for the remote type given in the launch intent, then opens the
 * matching remote screen with a "remotename" extra of brand plus device word. Brands are shown two
 * ways: a four-column grid of popular names, and a full list that buildGroupedList splits into
 * letter sections for RemoteBrandSectionAdapter. Typing in the search box refilters allBrands and
 * rebuilds the sections, and tapping the A–Z index bar reaches onIndexClick, which scrolls the
 * list. showEditRemoteDialog appends a RemoteControlBean to a JSON list kept in MMKV under a key
 * chosen by scene and room. Leaving the screen posts RemoteRefreshEvent through EventBus, and the
 * activity is registered on EventBus from onCreate to onDestroy.
 */
package com.cysania.android.ktslwnykq.feature.remote

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.cysania.android.barcode.R
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.adapter.BrandItemClickListener
import com.cysania.android.ktslwnykq.adapter.RemoteBrandAdapter
import com.cysania.android.ktslwnykq.adapter.RemoteBrandSectionAdapter
import com.cysania.android.barcode.model.RemoteControlBean
import com.cysania.android.barcode.model.RemoteRefreshEvent
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Is the list adapter's click listener, so taps on full-list rows arrive in onItemClick with the
 * adapter position.
 */
class RemoteBrandListActivity : AppCompatActivity(), RemoteBrandSectionAdapter.OnItemClickListener {

    private lateinit var listView: ListView
    private lateinit var adapter: RemoteBrandSectionAdapter
    private lateinit var indexBar: LinearLayout

    /**
     * Set from the "type" intent extra in onCreate, default 0.
     */
    var type = 0
    /**
     * Plain brand names for the quick-pick grid; these have no bracketed Latin name, so "格力" leads
     * to "格力空调" when remote_type is 1.
     */
    var brands: List<String> = mutableListOf(
        "格力", "美的", "海尔", "海信", "格兰仕", "奥克斯", "小米", "康佳"
    )
    /**
     * Full searchable list; each entry is "native (Latin)" and the first character after "("
     * becomes its section letter, so "4k王牌 (4k Ace)" lands in section "4", not a letter.
     */
    private val allBrands = listOf(
        "艾美特 (Airmate)", "奥克斯 (AUX)", "Amoi (Amoi)", "AUFIT (AUFIT)", "彬彩王牌 (Bincai Ace)",
        "大水牛 (Bubalus)", "长虹 (Changhong)",
        "超彩王牌 (Chaocai Ace)", "创维 (Skyworth)", "酷冷至尊 (Cooler Master)", "钻石牌 (Diamond)",
        "东芝 (Toshiba)", "丛林豹 (Jungle Leopard)", "飞利浦 (Philips)", "格力 (Gree)", "金立 (Gionee)",
        "华为 (Huawei)", "华菱 (Hualing)", "华凌 (Hualing)", "海尔 (Haier)", "海信 (Hisense)",
        "九州风神 (DeepCool)", "乔思伯 (Jonsbo)", "科龙 (Kelon)", "KMTV (KMTV)",
        "康佳 (Konka)", "利民 (Thermalright)", "Leader (Leader)", "LG (LG)", "美的 (Midea)",
        "美菱 (Meiling)", "小米 (Xiaomi)", "小米有品 (Xiaomi Youpin)", "新飞 (Xinfly)", "一米 (Yimi)",
        "申花 (Shenhua)", "三星 (Samsung)", "先科 (SAST)", "Sharp (Sharp)",
        "松下 (Panasonic)", "索尼 (Sony)", "TCOMAS (TCOMAS)", "TCL (TCL)",
        "统帅 (Leader)", "瓦尔基里 (Valkyrie)", "王派佳电 (Wangpai Jiadian)", "WANKE (WANKE)", "Xiaxin (Xiaxin)",
        "4k王牌 (4k Ace)", "4kk王牌 (4kk Ace)", "ZHIZHAHUA (ZHIZHAHUA)"
    )

    /**
     * Selects the remote screen: 1 air conditioner, 2 television, 3 projector, 4 fan; any other
     * value, including the default 0, makes brand taps do nothing.
     */
    var remote_type = 0
    /**
     * Read by showEditRemoteDialog: 1 shows the room spinner, 2 and 3 show a fixed scene label
     * instead.
     */
    var scene_type = 0

    /**
     * Builds the flat sectioned list: each letter gets a header entry whose name and letter are
     * both that letter, followed by its brands; headers come in sorted key order, so digit
     * sections such as "4" come before "A".
     */
    private fun buildGroupedList(brands: List<String>): List<BrandItem> {
        // Sorting before grouping keeps each group's brands in string order, since groupBy
        // preserves encounter order.
        val grouped = brands.sorted().groupBy {
            // 提取括号内的首字母
            val start = it.indexOf("(") + 1
            val end = start + 1
            it.substring(start, end)
        }.toSortedMap()

        val result = mutableListOf<BrandItem>()
        for ((letter, group) in grouped) {
            result.add(BrandItem(letter, letter, true)) // 添加组头
            result.addAll(group.map { BrandItem(it, letter) })
        }
        return result
    }

    private fun setupIndexBar() {
        // Builds all 26 letters even when the current list has no section for some of them;
        // onIndexClick ignores such taps.
        for (i in 'A'..'Z') {
            // Offset of the letter, A = 0 through Z = 25; onIndexClick turns it back into the letter.
            val index = i - 'A'
            val tv = TextView(this).apply {
                setText(i.toString())
                setTextSize(11f)
                setTextColor(Color.parseColor("#2E6BED"))
                setGravity(Gravity.CENTER)
                try {
                    setOnClickListener(BrandItemClickListener(index, this@RemoteBrandListActivity))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Zero height with weight 1 makes the 26 letters share the bar's height equally.
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                    )
            }
            indexBar.addView(tv)
        }
    }

    /**
     * Jumps to the section of the tapped letter; a letter with no section in the current list
     * does nothing.
     */
    fun onIndexClick(index: Int) {
        // Rebuilds the letter from the offset and finds its section index, e.g. index 7 gives "H",
        // which holds 华为, 华菱, 华凌, 海尔 and 海信 in the full list.
        val section = adapter.getSections().indexOf(('A' + index).toString())
        // Also covers sections removed by the search filter.
        if (section < 0) {
            return
        }
        listView.setSelection(adapter.getPositionForSection(section))
    }

    /**
     * Same routing as the quick-pick grid in onCreate, but the name comes from the adapter item at
     * the tapped position rather than the grid's plain strings.
     */
    override fun onItemClick(position: Int) {
        if (remote_type == 1) {
            val intent_z = Intent(
                this@RemoteBrandListActivity,
                AirConditionerRemoteActivity::class.java
            )
            // Each branch clears RemoteControlApplication.isMain before starting the remote
            // screen.
            RemoteControlApplication.isMain = false
            intent_z.putExtra("remotename", adapter.getItem(position).name + "空调")
            startActivity(intent_z)
        } else if (remote_type == 2) {
            val intent_z = Intent(
                this@RemoteBrandListActivity,
                TelevisionRemoteActivity::class.java
            )
            RemoteControlApplication.isMain = false
            intent_z.putExtra("remotename", adapter.getItem(position).name + "电视")
            startActivity(intent_z)
        } else if (remote_type == 3) {
            val intent_z = Intent(this@RemoteBrandListActivity, ProjectorRemoteActivity::class.java)
            RemoteControlApplication.isMain = false
            intent_z.putExtra("remotename", adapter.getItem(position).name + "投影仪")
            startActivity(intent_z)
        } else if (remote_type == 4) {
            val intent_z = Intent(this@RemoteBrandListActivity, FanRemoteActivity::class.java)
            RemoteControlApplication.isMain = false
            intent_z.putExtra("remotename", adapter.getItem(position).name + "风扇")
            startActivity(intent_z)
        }
    }

    private fun setupSearch() {
        val editText: EditText = findViewById<EditText>(R.id.et_search)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Trimming means input of only spaces counts as empty and restores the whole list.
                val keyword = s.toString().trim()
                val filteredList = if (keyword.isEmpty()) {
                    allBrands
                } else {
                    // contains is case-sensitive, so "gree" misses "格力 (Gree)" while "小米" keeps
                    // both 小米 and 小米有品, which then sit together under "X".
                    allBrands.filter { it.contains(keyword) }
                }
                // Regrouping after each filter lets section headers and section positions follow
                // the filtered list, which onIndexClick relies on.
                adapter.updateData(buildGroupedList(filteredList))
            }
        })
    }

    override fun onBackPressed() {
        // Posted before super.onBackPressed so subscribers get the event while this activity is
        // still finishing; the back image in onCreate posts the same event.
        EventBus.getDefault()
            .post(RemoteRefreshEvent(1))
        super.onBackPressed()

    }

    /**
     * Dialog that labels a new remote by scene and device type and, on confirm, appends it to the
     * MMKV list for that room or scene.
     */
    private fun showEditRemoteDialog() {
        val dialog_gaindmatch = Dialog(this@RemoteBrandListActivity)
        dialog_gaindmatch.setContentView(R.layout.dialog_gaindmatch)
        // Full-screen window with a transparent background so only the dialog layout's own drawing
        // is visible.
        dialog_gaindmatch.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog_gaindmatch.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_gaindmatch.setTitle("")
        val brand_spinner = dialog_gaindmatch.findViewById<Spinner>(R.id.brand_spinner)
        val tv_scene = dialog_gaindmatch.findViewById<TextView>(R.id.tv_scene)
        val textView46 = dialog_gaindmatch.findViewById<TextView>(R.id.textView46)
        val editText9 = dialog_gaindmatch.findViewById<ImageView>(R.id.editText9)
        // Scene 1 lets the user choose a room from the spinner; other scenes hide the spinner and
        // show a fixed label, with 2 and 3 setting it to 公司 or 学校.
        if (scene_type == 1) {
            tv_scene.visibility = View.GONE
            editText9.visibility = View.VISIBLE
            brand_spinner.visibility = View.VISIBLE
        } else {
            if (scene_type == 2) {
                tv_scene.text = "公司"
            }
            if (scene_type == 3) {
                tv_scene.text = "学校"
            }
            tv_scene.visibility = View.VISIBLE
            editText9.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the spinner's space in the layout and leaves it
            // able to report a selected item below.
            brand_spinner.visibility = View.INVISIBLE
        }
        // Device label follows remote_type; types without a branch keep the label text from the
        // layout.
        if (remote_type == 1) {
            textView46.text = "空调"
        }
        if (remote_type == 2) {
            textView46.text = "电视"
        }
        if (remote_type == 3) {
            textView46.text = "风扇"
        }
        val invited_cancel = dialog_gaindmatch.findViewById<TextView>(R.id.invited_cancel)
        val invited_sure = dialog_gaindmatch.findViewById<TextView>(R.id.invited_sure)
        invited_cancel.setOnClickListener {
            dialog_gaindmatch.dismiss()
            AdManager.loadInterstitial(this@RemoteBrandListActivity)
        }
        invited_sure.setOnClickListener {
            if (textView46.text == null) {
                Toast.makeText(this@RemoteBrandListActivity, "请输入遥控器名称！", Toast.LENGTH_SHORT).show()
            }
            // Read for every scene, but only the scene 1 branches compare it to a room name.
            val masterRooms = brand_spinner.selectedItem.toString()
            // Each save branch is a read-modify-write of one key: no stored value starts a
            // one-element list, otherwise the stored list gets the new bean appended; nothing
            // removes duplicates, so saving twice stores two entries.
            if (scene_type == 1 && masterRooms == "主卧") {
                val remoteControlBean = RemoteControlBean(
                    remote_type,
                    textView46.text.toString(),
                    1
                )

                // 先读取k
                val existingJson = MMKV.defaultMMKV().decodeString("masterBrands")
                // Gives Gson the full List<RemoteControlBean> type, which a plain class literal
                // would lose to erasure.
                val type = object : TypeToken<List<RemoteControlBean>>() {}.type
                if (existingJson == null) {
                    val newList = listOf(remoteControlBean)
                    MMKV.defaultMMKV().encode("masterBrands", Gson().toJson(newList))
                } else {
                    val currentList: MutableList<RemoteControlBean> =
                        Gson().fromJson<List<RemoteControlBean>>(existingJson, type).toMutableList()

                    currentList.add(remoteControlBean)

                    // 保存回k
                    MMKV.defaultMMKV().encode("masterBrands", Gson().toJson(currentList))
                }
            }
            // Same steps as the 主卧 branch, with room code 2 and key "kitchenBrands".
            if (scene_type == 1 && masterRooms == "厨房") {
                val remoteControlBean = RemoteControlBean(
                    remote_type,
                    textView46.text.toString(),
                    2
                )
                // 先读取k
                val existingJson = MMKV.defaultMMKV().decodeString("kitchenBrands")
                val type = object : TypeToken<List<RemoteControlBean>>() {}.type
                if (existingJson == null) {
                    val newList = listOf(remoteControlBean)
                    MMKV.defaultMMKV().encode("kitchenBrands", Gson().toJson(newList))
                } else {
                    val currentList: MutableList<RemoteControlBean> =
                        Gson().fromJson<List<RemoteControlBean>>(existingJson, type).toMutableList()

                    currentList.add(remoteControlBean)

                    // 保存回k
                    MMKV.defaultMMKV().encode("kitchenBrands", Gson().toJson(currentList))
                }
            }
            // 餐厅 is stored with code 3 under "livingBrands".
            if (scene_type == 1 && masterRooms == "餐厅") {
                val remoteControlBean = RemoteControlBean(
                    remote_type,
                    textView46.text.toString(),
                    3
                )
                // 先读取k
                val existingJson = MMKV.defaultMMKV().decodeString("livingBrands")
                val type = object : TypeToken<List<RemoteControlBean>>() {}.type
                if (existingJson == null) {
                    val newList = listOf(remoteControlBean)
                    MMKV.defaultMMKV().encode("livingBrands", Gson().toJson(newList))
                } else {
                    val currentList: MutableList<RemoteControlBean> =
                        Gson().fromJson<List<RemoteControlBean>>(existingJson, type).toMutableList()

                    currentList.add(remoteControlBean)

                    // 保存回k
                    MMKV.defaultMMKV().encode("livingBrands", Gson().toJson(currentList))
                }
            }
            // Matches on the label text rather than scene_type, so only scene 2 reaches this
            // branch through the label set above; code 4, key "officeBrands".
            if (tv_scene.text.toString() == "公司") {
                val remoteControlBean = RemoteControlBean(
                    remote_type,
                    textView46.text.toString(),
                    4
                )
                // 先读取k
                val existingJson = MMKV.defaultMMKV().decodeString("officeBrands")
                val type = object : TypeToken<List<RemoteControlBean>>() {}.type
                if (existingJson == null) {
                    val newList = listOf(remoteControlBean)
                    MMKV.defaultMMKV().encode("officeBrands", Gson().toJson(newList))
                } else {
                    val currentList: MutableList<RemoteControlBean> =
                        Gson().fromJson<List<RemoteControlBean>>(existingJson, type).toMutableList()

                    currentList.add(remoteControlBean)

                    // 保存回k
                    MMKV.defaultMMKV().encode("officeBrands", Gson().toJson(currentList))
                }
            }
            // Label 学校, set for scene 3, stores code 5 under "classroomBrands".
            if (tv_scene.text.toString() == "学校") {
                val remoteControlBean = RemoteControlBean(
                    remote_type,
                    textView46.text.toString(),
                    5
                )
                // 先读取k
                val existingJson = MMKV.defaultMMKV().decodeString("classroomBrands")
                val type = object : TypeToken<List<RemoteControlBean>>() {}.type
                if (existingJson == null) {
                    val newList = listOf(remoteControlBean)
                    MMKV.defaultMMKV().encode("classroomBrands", Gson().toJson(newList))
                } else {
                    val currentList: MutableList<RemoteControlBean> =
                        Gson().fromJson<List<RemoteControlBean>>(existingJson, type).toMutableList()

                    currentList.add(remoteControlBean)

                    // 保存回k
                    MMKV.defaultMMKV().encode("classroomBrands", Gson().toJson(currentList))
                }
            }
            // Dismisses after any save branch, or none when no scene or room matched.
            dialog_gaindmatch.dismiss()
        }
        dialog_gaindmatch.show()
        // An interstitial load is requested when the dialog opens and again on cancel.
        AdManager.loadInterstitial(this@RemoteBrandListActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_brand_list)
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()

        // Views must be bound before the adapter is attached and before setupIndexBar adds letters
        // to indexBar.
        listView = findViewById(R.id.list_view)
        indexBar = findViewById(R.id.index_bar)

        // Starts from the unfiltered list; setupSearch later replaces the data through updateData.
        val groupedList = buildGroupedList(allBrands)
        adapter = RemoteBrandSectionAdapter(groupedList, this)
        listView.adapter = adapter

        // Extras are read after the adapter is created but before any click can arrive, so routing
        // always sees the launch values.
        type = intent.getIntExtra("type", 0)
        remote_type = intent.getIntExtra("remote_type", 0)
        scene_type = intent.getIntExtra("scene_type", 0)

        // Both setup calls need adapter to be initialised, so they must stay after its assignment.
        setupIndexBar()
        setupSearch()

        val recycler_brand = findViewById<RecyclerView>(R.id.recycler_brand)
        recycler_brand.setLayoutManager(GridLayoutManager(this, 4))
        recycler_brand.setAdapter(
            RemoteBrandAdapter(
                brands, { selectedBrand: String ->
                    if (remote_type == 1) {
                        val intent_z = Intent(
                            this@RemoteBrandListActivity,
                            AirConditionerRemoteActivity::class.java
                        )
                        RemoteControlApplication.isMain = false
                        intent_z.putExtra("remotename", selectedBrand + "空调")
                        startActivity(intent_z)
                    } else if (remote_type == 2) {
                        val intent_z = Intent(
                            this@RemoteBrandListActivity,
                            TelevisionRemoteActivity::class.java
                        )
                        RemoteControlApplication.isMain = false
                        intent_z.putExtra("remotename", selectedBrand + "电视")
                        startActivity(intent_z)
                    } else if (remote_type == 3) {
                        val intent_z = Intent(
                            this@RemoteBrandListActivity,
                            ProjectorRemoteActivity::class.java
                        )
                        RemoteControlApplication.isMain = false
                        intent_z.putExtra("remotename", selectedBrand + "投影仪")
                        startActivity(intent_z)
                    } else if (remote_type == 4) {
                        val intent_z = Intent(
                            this@RemoteBrandListActivity,
                            FanRemoteActivity::class.java
                        )
                        RemoteControlApplication.isMain = false
                        intent_z.putExtra("remotename", selectedBrand + "风扇")
                        startActivity(intent_z)
                    }
                })
        )

        // Back button in the layout mirrors onBackPressed: post the refresh event, then finish.
        findViewById<ImageView>(R.id.imageView20).setOnClickListener {
            EventBus.getDefault().post(RemoteRefreshEvent(1))
            finish()
        }
        // 在Activity或Fragment中注册EventBus
        EventBus.getDefault().register(this)
        // Registration comes after the views are built; it is undone in onDestroy so EventBus
        // holds no reference to a destroyed activity.
        AdManager.loadInterstitial(this@RemoteBrandListActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    // 2. 创建事件处理方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoteRefreshEvent) {
        // MAIN thread mode delivers this on the UI thread; only events whose type equals the
        // string "RemoteBrandListActivity" trigger an interstitial load, others are ignored.
        if (event.type == "RemoteBrandListActivity") {
            AdManager.loadInterstitial(this)
        }
    }
}
