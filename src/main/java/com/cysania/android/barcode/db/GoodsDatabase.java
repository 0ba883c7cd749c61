package com.cysania.android.barcode.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cysania.android.barcode.model.ShopInfo;

@Database(entities = {ShopInfo.class}, version = 1, exportSchema = false)
public abstract class GoodsDatabase extends RoomDatabase {
    // Starts null; getInstance builds the database on first use.
    public static GoodsDatabase instance = null;

    /**
     * The one database of the app. The price screen queries it on the main thread, so main-thread
     * queries are allowed.
     */
    public static synchronized GoodsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), GoodsDatabase.class, "goods.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract GoodsDao getGoodsDao();

}
