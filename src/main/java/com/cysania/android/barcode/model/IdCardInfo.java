/*
 * Holds the eight text fields read from an identity card as a mutable bean. Each private field has
 * a plain getter and setter that store and return the value as given, with no checks or trimming,
 * so null and empty strings are kept. The only logic is toString, which builds a one-line form of
 * all eight fields.
 */
package com.cysania.android.barcode.model;

import app.util.StringUtil;

public class IdCardInfo {
    private String address;
    private String birth;
    private String cardNumber;
    private String name;
    private String nation;
    private String organization;
    private String sex;
    private String validPeriod;

    public String getAddress() {
        return this.address;
    }

    public String getBirth() {
        return this.birth;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getName() {
        return this.name;
    }

    public String getNation() {
        return this.nation;
    }

    public String getOrganization() {
        return this.organization;
    }

    public String getSex() {
        return this.sex;
    }

    public String getValidPeriod() {
        return this.validPeriod;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    @Override
    public String toString() {
        // Fields are appended in a fixed order that differs from the declaration order, each in
        // single quotes, and StringBuilder.append writes a null as the text null. The builder,
        // already ending in validPeriod's opening quote, is passed to StringUtil.appendTwoStrings
        // with validPeriod and the closing quote and brace.
        return StringUtil.appendTwoStrings(new StringBuilder("CardNean{cardNumber='").append(this.cardNumber).append("', name='").append(this.name)
                .append("', sex='").append(this.sex).append("', nation='").append(this.nation).append("', birth='").append(this.birth)
                .append("', address='").append(this.address).append("', organization='").append(this.organization)
                .append("', validPeriod='"), this.validPeriod, "'}");
    }
}
