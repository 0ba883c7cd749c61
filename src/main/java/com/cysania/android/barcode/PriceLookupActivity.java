/*
 * Shows product details for the barcode passed in the "code" intent extra. It first searches the
 * local goods table; on a hit it fills the views from the first row and makes no request,
 * otherwise getInfo asks the remote barcode service and ShopInfoCallback fills the views and saves
 * the row, so later lookups of the same barcode stay local.
 */
package com.cysania.android.barcode;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.network.RetrofitHolder;
import app.network.ServerSettings;

import com.cysania.android.ktslwnykq.databinding.ActivityPriceResultBinding;
import com.cysania.android.barcode.db.GoodsDatabase;
import com.cysania.android.ktslwnykq.http.NetService;
import com.cysania.android.barcode.model.ShopInfo;

import java.util.ArrayList;

public class PriceLookupActivity extends AppCompatActivity {

    /**
     * Package-private, since ShopInfoCallback writes to these views and to goodsDatabase directly.
     */
    ActivityPriceResultBinding binding;
    GoodsDatabase goodsDatabase;
    private String barcode;
    /**
     * Sent with each request as the service key.
     */
    private String key = "YOUR_API_KEY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityPriceResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root view by the system bar insets, needed once EdgeToEdge lets content draw
        // under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        barcode = getIntent().getStringExtra("code");
        goodsDatabase = GoodsDatabase.getInstance(this);
        ArrayList<ShopInfo> dbSearch = new ArrayList<>();
        dbSearch.addAll(goodsDatabase.getGoodsDao().search(barcode));
        // Only the first match is shown, and ivImage is not loaded on this path.
        if (dbSearch.size() > 0) {
            // 从数据库搜到结果就不请求接口了
            binding.tvBrand.setText(dbSearch.get(0).getBrand());
            binding.tvGoodsName.setText(dbSearch.get(0).getGoods_name());
            binding.tvCompany.setText(dbSearch.get(0).getCompany());
            binding.tvPrice.setText(dbSearch.get(0).getPrice());
            binding.tvSpec.setText(dbSearch.get(0).getSpec());
            binding.tvBarcode.setText(dbSearch.get(0).getBarcode());
        } else {
            getInfo();
        }
        binding.ivBack.setOnClickListener(new FinishClickListener(this, 2));

    }

    private void getInfo() {
        // Shared Retrofit holder, created on first use.
        if (RetrofitHolder.instance == null) {
            RetrofitHolder.instance = new RetrofitHolder();
        }
        NetService net = RetrofitHolder.instance.retrofit.create(NetService.class);
        // enqueue runs the request asynchronously; the callback's onResponse casts its activity to
        // PriceLookupActivity.
        net.getShopInfo(ServerSettings.url("https://api.tanshuapi.com/api/barcode/v1/index"), key, barcode).enqueue(new ShopInfoCallback(this, 2));

    }
}
