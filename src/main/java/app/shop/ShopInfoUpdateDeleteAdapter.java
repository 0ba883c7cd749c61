/*
 * Serves as either the delete or the update adapter for ShopInfo, picking its SQL and parameter
 * binding by mode. Room's EntityDeletionOrUpdateAdapter compiles createQuery once and calls bind
 * for each entity. bind and createQuery branch on the same mode, so each branch binds exactly the
 * placeholders of its own statement.
 */
package app.shop;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysania.android.barcode.model.ShopInfo;

public final class ShopInfoUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a row by id, any other value updates the whole row
    public final int mode;
    public ShopInfoUpdateDeleteAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.mode){
            case 0:
                // The DELETE has a single placeholder, so only the id is bound.
                statement.bindLong(1, ((ShopInfo) value).getId());
                break;
            default:
                ShopInfo shopInfo = (ShopInfo) value;
                // Parameters 1 to 8 set every column, including id, which is written back to its
                // own value.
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
                // Parameter 9 fills the WHERE clause, so each row is matched by the id it already
                // has. A ShopInfo with an id absent from the table updates nothing.
                statement.bindLong(9, shopInfo.getId());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode){
            case 0:
                return "DELETE FROM `ShopInfo` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint violation fail the statement rather than replace
                // another row.
                return "UPDATE OR ABORT `ShopInfo` SET `id` = ?,`barcode` = ?,`brand` = ?,`goods_name` = ?,`company` = ?,`spec` = ?,`price` = ?,`image` = ? WHERE `id` = ?";
        }
    }
}
