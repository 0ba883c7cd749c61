/*
 * Drives Room's open helper for the single ShopInfo table at schema version 1. It creates or drops
 * the table and checks the table on disk against the expected column set. It also forwards create,
 * open and destructive-migration events to the callbacks registered on the GoodsDatabase_Impl it
 * was built with. onOpen attaches the raw database and starts invalidation tracking before any
 * open callback runs.
 */
package app.shop;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cysania.android.barcode.db.GoodsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ShopDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final GoodsDatabase_Impl database;

    public ShopDatabaseOpenHelperDelegate(GoodsDatabase_Impl goodsDatabase) {
        // 1 is the schema version Room compares with the version stored in the database file.
        super(1);
        this.database = goodsDatabase;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // id is a non-null AUTOINCREMENT primary key, and every other column, price included, is
        // nullable TEXT.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ShopInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, `brand` TEXT, `goods_name` TEXT, `company` TEXT, `spec` TEXT, `price` TEXT, `image` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row, which Room reads on open to detect a
        // schema that differs from the one compiled in.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77a8d7a035cdd2f0cf5fb6b536d453d2')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only ShopInfo is dropped. The destructive-migration callbacks then run, and a null
        // callback list means none are registered.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ShopInfo`");
        List list = GoodsDatabase_Impl.callbacksForDrop(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // A null list means no callbacks are registered, and the table itself was already made by
        // createAllTables.
        List list = GoodsDatabase_Impl.callbacksForCreate(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The database object is attached and invalidation tracking set up first, so callbacks
        // that query through it find it ready.
        GoodsDatabase_Impl.attachDatabase(this.database, supportSQLiteDatabase);
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        List list = GoodsDatabase_Impl.callbacksForOpen(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Full-text-search sync triggers are removed before a migration, and onPostMigrate has
        // nothing to do afterwards.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap columns = new HashMap(8);
        // The arguments are name, type, not-null, primary-key position, default value and creation
        // source. id is the only not-null column and the only key column, at position 1.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        columns.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        columns.put("goods_name", new TableInfo.Column("goods_name", "TEXT", false, 0, null, 1));
        columns.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        columns.put("spec", new TableInfo.Column("spec", "TEXT", false, 0, null, 1));
        columns.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        columns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        // The two empty sets mean no foreign keys and no indices are expected.
        TableInfo tableInfo = new TableInfo("ShopInfo", columns, new HashSet(0), new HashSet(0));
        TableInfo foundInfo = TableInfo.read(supportSQLiteDatabase, "ShopInfo");
        if (!tableInfo.equals(foundInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "ShopInfo(com.cysania.android.ktslwnykq.model.ShopInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + foundInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
