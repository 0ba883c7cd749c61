/*
 * Combines three separate jobs that share the same untyped fields. The first is runtime permission
 * requests, made by adding a retained headless fragment to an activity. The second is a
 * synchronized map of reference entries for a Glide Engine, and the third is the Room DAO for the
 * ShopInfo table. The DAO methods cast the fields to GoodsDatabase_Impl and the Shop adapters,
 * while the resource methods cast the same fields to a HashMap, a ReferenceQueue and an Engine, so
 * one instance can serve only one of these roles without a ClassCastException. Each write batch
 * runs in one transaction, and each read maps every cursor row to a new ShopInfo.
 */
package app.shop;

import android.app.Activity;
import android.app.FragmentManager;
import android.database.Cursor;
import android.os.Bundle;

import androidx.camera.camera2.internal.compat.workaround.a_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.b_2;
import com.bumptech.glide.load.engine.y_2;
import com.hjq.permissions.OnRequestPermissionsResultCallback;
import com.hjq.permissions.g_2;
import com.hjq.permissions.s;
import com.hjq.permissions.w_2;
import com.hjq.permissions.x_2;
import com.cysania.android.barcode.db.GoodsDao;
import com.cysania.android.barcode.db.GoodsDatabase_Impl;
import com.cysania.android.barcode.model.ShopInfo;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoodsDaoImpl implements GoodsDao, com.baidu.pass.a_2 {
    // The resource methods below reuse these fields for their own state
    public Object database;
    /**
     * insert casts this to ShopInfoInsertAdapter, while putResource and removeResource cast it to
     * a HashMap from Key to reference entry.
     */
    public Object insertAdapter;
    /**
     * delete casts this to ShopInfoUpdateDeleteAdapter, while putResource passes it as the
     * ReferenceQueue for each new entry.
     */
    public Object deleteAdapter;
    /**
     * update casts this to ShopInfoUpdateDeleteAdapter, while removeResource casts it to the
     * Engine that is told about released resources.
     */
    public Object updateAdapter;
    // the Baidu pass request role (com.baidu.cesium.c.a.e.b) also sets its listener and parameters
    public Object databaseAdapter;
    public Object params;

    /**
     * Requests permission groups starting from index 0 of a fresh AtomicInteger. The first group
     * goes through requestPermissionsWithFragment, and the counter, list, activity and runnable
     * are handed to an s callback constructed with 1. An empty list runs runnable at once and
     * requests nothing.
     */
    public static void requestGroupsInOrder(Activity activity, ArrayList list, Runnable runnable) {
        if (list.isEmpty()) {
            runnable.run();
            return;
        }

        AtomicInteger atomicInteger = new AtomicInteger();
        requestPermissionsWithFragment(activity, (List) list.get(atomicInteger.get()), new com.hjq.permissions.s(atomicInteger, list, activity, runnable, 1));
    }

    /**
     * Same pattern as requestGroupsInOrder but for single permission strings. It uses
     * requestSinglePermission and an s callback constructed with 0, and an empty list likewise
     * runs runnable immediately.
     */
    public static void requestPermissionsInOrder(Activity activity, ArrayList permissions, Runnable runnable) {
        if (permissions.isEmpty()) {
            runnable.run();
            return;
        }

        AtomicInteger atomicInteger = new AtomicInteger();
        requestSinglePermission(activity, (String) permissions.get(atomicInteger.get()), new com.hjq.permissions.s(atomicInteger, permissions, activity, runnable, 0));
    }

    /**
     * Wraps runnable in an a_2 callback built with 10, then gives a w_2 fragment a bundle holding
     * a random request code and the permission list. The fragment is added to the activity without
     * a view, and nothing is added if the activity has no fragment manager.
     */
    public static void requestPermissionsWithFragment(Activity activity, List list, Runnable runnable) {
        OnRequestPermissionsResultCallback iCallback = new a_2(10, runnable);
        w_2 fragment = new w_2(0);
        Random random = new Random();
        int nextInt;
        // pick a request code that is not in use yet
        while (true) {
            // Math.pow(2.0, 8.0) is 256 and nextInt's bound is exclusive, so codes range from 0 to
            // 255.
            nextInt = random.nextInt((int) Math.pow(2.0, 8.0));
            if (!w_2.e.contains(nextInt)) {
                break;
            }
        }
        // The chosen code goes into the same static set checked above, so later calls draw a
        // different one.
        w_2.e.add(nextInt);
        Bundle bundle = new Bundle();
        bundle.putInt("request_code", nextInt);
        // Bundle.putStringArrayList accepts only an ArrayList, so any other List is copied into
        // one first.
        if (list instanceof ArrayList) {
            bundle.putStringArrayList("request_permissions", (ArrayList<String>) list);
        } else {
            bundle.putStringArrayList("request_permissions", new ArrayList<>(list));
        }
        fragment.setArguments(bundle);
        // setRetainInstance keeps the fragment instance across activity recreation such as
        // rotation.
        fragment.setRetainInstance(true);
        fragment.a = true;
        fragment.d = iCallback;
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager != null) {
            // commitAllowingStateLoss lets the transaction proceed even after the activity has
            // saved its state, where commit would throw an IllegalStateException.
            fragmentManager.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
        }
    }

    /**
     * Same fragment setup as requestPermissionsWithFragment, but with an x_2 fragment, a g_2
     * wrapper around callback and a one-element list. Unlike that method, it puts no request_code
     * into the arguments.
     */
    public static void requestSinglePermission(Activity activity, String permission, s callback) {
        List<String> permissions = Collections.singletonList(permission);
        g_2 iCallback = new g_2(callback);
        x_2 fragment = new x_2(0);
        Bundle bundle = new Bundle();
        // Collections.singletonList never returns an ArrayList, so this method always takes the
        // copying branch.
        if (permissions instanceof ArrayList) {
            bundle.putStringArrayList("request_permissions", (ArrayList<String>) permissions);
        } else {
            bundle.putStringArrayList("request_permissions", new ArrayList<>(permissions));
        }
        fragment.setArguments(bundle);
        fragment.setRetainInstance(true);
        fragment.a = true;
        fragment.d = iCallback;
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
        }
    }

    /**
     * Runs under the same lock as the block in removeResource. When the map already held an entry
     * for key, the old entry's c is nulled and the entry cleared. A later removeResource on that
     * stale entry therefore finds no resource and skips the Engine notification.
     */
    public synchronized void putResource(Key key, y_2 newResource) {
        b_2 reference = new b_2(key, newResource, (ReferenceQueue) this.deleteAdapter);
        b_2 previous = (b_2) ((HashMap) this.insertAdapter).put(key, reference);
        if (previous != null) {
            previous.c = null;
            previous.clear();
        }
    }

    /**
     * Removes the map entry under key reference.a while holding the lock. A y_2 is built and the
     * Engine notified only when reference.b is true and reference.c is still non-null, and that
     * notification runs after the lock is released.
     */
    public void removeResource(b_2 reference) {
        Resource<?> resource;
        synchronized (this) {
            ((HashMap) this.insertAdapter).remove(reference.a);
            if (!reference.b || (resource = reference.c) == null) {
                return;
            }
        }
        y_2 resourceToNotify = new y_2(resource, true, false, reference.a, (Engine) this.updateAdapter);
        ((Engine) this.updateAdapter).onResourceReleased(reference.a, resourceToNotify);
    }

    /**
     * Deletes each given ShopInfo through the adapter in deleteAdapter inside one transaction. If
     * any delete throws, setTransactionSuccessful is skipped and endTransaction rolls back the
     * whole batch.
     */
    @Override // com.cysania.android.barcode.db.GoodsDao
    public void delete(ShopInfo... infos) {
        GoodsDatabase_Impl db = (GoodsDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((ShopInfoUpdateDeleteAdapter) this.deleteAdapter).handleMultiple(infos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List getAll() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from ShopInfo ORDER BY id DESC", 0);
        GoodsDatabase_Impl db = (GoodsDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, roomQuery, false, null);
        try {
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing from the result.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int barcodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int brandColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
            int goodsNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "goods_name");
            int companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            int specColumn = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
            int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ShopInfo _item = new ShopInfo();
                _item.setId(cursor.getInt(idColumn));
                // Each text column turns SQL NULL into a Java null rather than an empty string.
                _item.setBarcode(cursor.isNull(barcodeColumn) ? null : cursor.getString(barcodeColumn));
                _item.setBrand(cursor.isNull(brandColumn) ? null : cursor.getString(brandColumn));
                _item.setGoods_name(cursor.isNull(goodsNameColumn) ? null : cursor.getString(goodsNameColumn));
                _item.setCompany(cursor.isNull(companyColumn) ? null : cursor.getString(companyColumn));
                _item.setSpec(cursor.isNull(specColumn) ? null : cursor.getString(specColumn));
                _item.setPrice(cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn));
                _item.setImage(cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn));
                list.add(_item);
            }
            return list;
        } finally {
            // The finally block closes the cursor and returns the RoomSQLiteQuery to Room's pool
            // even if mapping throws, so roomQuery must not be used after release.
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public void insert(ShopInfo... infos) {
        GoodsDatabase_Impl db = (GoodsDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((ShopInfoInsertAdapter) this.insertAdapter).insert(infos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List search(String barcode) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM ShopInfo WHERE barcode = ?", 1);
        if (barcode == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, barcode);
        }
        GoodsDatabase_Impl db = (GoodsDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, roomQuery, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int barcodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int brandColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
            int goodsNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "goods_name");
            int companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            int specColumn = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
            int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ShopInfo _item = new ShopInfo();
                _item.setId(cursor.getInt(idColumn));
                _item.setBarcode(cursor.isNull(barcodeColumn) ? null : cursor.getString(barcodeColumn));
                _item.setBrand(cursor.isNull(brandColumn) ? null : cursor.getString(brandColumn));
                _item.setGoods_name(cursor.isNull(goodsNameColumn) ? null : cursor.getString(goodsNameColumn));
                _item.setCompany(cursor.isNull(companyColumn) ? null : cursor.getString(companyColumn));
                _item.setSpec(cursor.isNull(specColumn) ? null : cursor.getString(specColumn));
                _item.setPrice(cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn));
                _item.setImage(cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn));
                list.add(_item);
            }
            return list;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public void update(ShopInfo... infos) {
        GoodsDatabase_Impl db = (GoodsDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((ShopInfoUpdateDeleteAdapter) this.updateAdapter).handleMultiple(infos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
