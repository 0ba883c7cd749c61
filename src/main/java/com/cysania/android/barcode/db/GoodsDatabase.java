package com.cysania.android.barcode.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cysania.android.barcode.model.ShopInfo;

@Database(entities = {ShopInfo.class}, version = 1, exportSchema = false)
public abstract class GoodsDatabase extends RoomDatabase {
    // Starts null and this class never assigns it, so whoever builds the database must set it.
    public static GoodsDatabase instance = null;

    public abstract GoodsDao getGoodsDao();

}
