/*
 * Room data-access interface for the ShopInfo table: reads all rows highest id first, looks up
 * rows by exact barcode, and inserts, updates or deletes any number of rows per call.
 */
package com.cysania.android.barcode.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cysania.android.barcode.model.ShopInfo;

import java.util.List;

@Dao
public interface GoodsDao {

    @Query("select * from ShopInfo ORDER BY id DESC")
    List<ShopInfo> getAll();

    @Insert
    void insert(ShopInfo... shopInfos);

    @Update
    void update(ShopInfo... shopInfos);

    @Delete
    void delete(ShopInfo... shopInfos);

    @Query("SELECT * FROM ShopInfo WHERE barcode = :key")
    List<ShopInfo> search(String key);

}
