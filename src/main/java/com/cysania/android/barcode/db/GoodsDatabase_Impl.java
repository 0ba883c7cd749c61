/*
 * Room database implementation for the ShopInfo table. createOpenHelper hands a delegate to
 * RoomOpenHelper, and the delegate uses the static accessors to reach the protected callback list
 * and database field. getGoodsDao lazily builds one DAO wired with insert, update and delete
 * adapters. All three callback accessors return the same mCallbacks list.
 */
package com.cysania.android.barcode.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.shop.GoodsDaoImpl;
import app.shop.ShopDatabaseOpenHelperDelegate;
import app.shop.ShopInfoInsertAdapter;
import app.shop.ShopInfoUpdateDeleteAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GoodsDatabase_Impl extends GoodsDatabase {
  /**
   * volatile so the lock-free read in getGoodsDao sees a fully built DAO published by another
   * thread.
   */
  public volatile GoodsDaoImpl daoHolder;

  // Accessors for the open helper delegate, which lives in another package
  public static List callbacksForDrop(GoodsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Returns the same list object as callbacksForDrop.
   */
  public static List callbacksForCreate(GoodsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Stores the opened database in the protected mDatabase field inherited from RoomDatabase.
   */
  public static void attachDatabase(GoodsDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List callbacksForOpen(GoodsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Room keeps this protected; the open helper delegate in another package calls it.
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate receives this instance so it can call the static accessors and
    // internalInitInvalidationTracker.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ShopDatabaseOpenHelperDelegate(GoodsDatabase_Impl.this), "77a8d7a035cdd2f0cf5fb6b536d453d2", "47a282ffeb3b49cc8e42e806fc68796c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so there are no shadow tables and no views, and ShopInfo is the only
    // table whose changes are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ShopInfo");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ShopInfo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction closes even if the DELETE throws; the
      // full WAL checkpoint then flushes the log, and VACUUM, which SQLite rejects inside a
      // transaction, runs only when no transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GoodsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public final GoodsDao getGoodsDao() {
    // Double-checked locking: the first call builds the DAO under this instance's lock, and later
    // calls return the cached one without locking.
    if (daoHolder != null) {
      return daoHolder;
    } else {
      synchronized(this) {
        if(daoHolder == null) {
          GoodsDaoImpl dao = new GoodsDaoImpl();
          dao.database = this;
          dao.insertAdapter = new ShopInfoInsertAdapter(this);
          // The same adapter class serves both roles; its second argument picks delete (0) or
          // update (1).
          dao.deleteAdapter = new ShopInfoUpdateDeleteAdapter(this, 0);
          dao.updateAdapter = new ShopInfoUpdateDeleteAdapter(this, 1);
          daoHolder = dao;
        }
        return daoHolder;
      }
    }
  }
}
