/*
 * Binds one ShopInfo to the eight placeholders of the insert statement that Room's
 * EntityInsertionAdapter compiles from createQuery. The order is id, barcode, brand, goods_name,
 * company, spec, price, image, and each null string is bound as SQL NULL.
 */
package app.shop;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysania.android.barcode.model.ShopInfo;

public final class ShopInfoInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        ShopInfo shopInfo = (ShopInfo) value;
        // nullif(?, 0) in the query turns an id of 0 into NULL, so SQLite assigns an AUTOINCREMENT
        // id. A new ShopInfo with id 0 in a table that never held rows gets id 1, while a nonzero
        // id is inserted as given.
        statement.bindLong(1, shopInfo.getId());
        if (shopInfo.getBarcode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, shopInfo.getBarcode());
        }
        if (shopInfo.getBrand() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, shopInfo.getBrand());
        }
        if (shopInfo.getGoods_name() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, shopInfo.getGoods_name());
        }
        if (shopInfo.getCompany() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, shopInfo.getCompany());
        }
        if (shopInfo.getSpec() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, shopInfo.getSpec());
        }
        if (shopInfo.getPrice() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, shopInfo.getPrice());
        }
        if (shopInfo.getImage() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, shopInfo.getImage());
        }
    }

    public ShopInfoInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a duplicate id fail with a constraint error instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `ShopInfo` (`id`,`barcode`,`brand`,`goods_name`,`company`,`spec`,`price`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
