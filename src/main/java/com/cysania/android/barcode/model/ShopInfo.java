package com.cysania.android.barcode.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One product of the local product table; the field names are the price API's keys and the
 * table's columns.
 */
@Entity
public class ShopInfo {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String barcode;
    private String brand;
    private String goods_name;
    private String company;
    private String spec;
    private String price;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
