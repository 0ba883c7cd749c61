/*
 * Exposes app information through a PluginValueSet whose keys 271001–271005 hold anonymous
 * Suppliers, each calling one abstract getter. Building the set only creates the suppliers; the
 * subclass's values are fetched whenever a supplier's get runs. Calls arrive through apply, which
 * forwards to handleInfoCall. handleInfoCall answers only method code -99999986, returning the set
 * as a SparseArray, and returns null for everything else. The class does not extend BaseBridge, so
 * it has no fallback dispatch.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.function.SupplierAdapter;
import com.lorradex.meta.ClassTag;
import com.lorradex.values.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

@ClassTag(ids = {0, 1, 153, 13})
public abstract class AppInfoBridge implements Function {

    public PluginValueSet infoValues;


    public Object handleInfoCall(SparseArray<Object> params) {
        if(params==null) return null ;
        PluginValueSet values = ValueSetBuilder.of(params).build();
        int method = values.intValue(-99999987);
        values.objectValue(-99999985, Class.class);
        // A non-null call with any code other than -99999986 returns null, the same as a null
        // call.
        switch (method) {
            case -99999986:
                return getInfoValueSet().sparseArray();
            default:
                return null;
        }

    }



    private PluginValueSet buildInfo() {

        // This starts from ValueSetBuilder.create() rather than a copy of a base set, so the
        // entries are the five put below.
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(271001, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getAppName();
                    }}));

        builder.put(271002, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getSdkVersion();
                    }}));

        builder.put(271003, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getDeviceId();
                    }}));

        // The int from getPlatformCode is autoboxed to Integer to match the Supplier type.
        builder.put(271004, SupplierAdapter.wrap(
                new Supplier<Integer>() {
                    @Override
                    public Integer get() {
                        return getPlatformCode();
                    }}));

        builder.put(271005, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getChannel();
                    }}));

        return builder.build();


    }


    public abstract String getAppName();

    public abstract String getSdkVersion();

    public abstract String getDeviceId();

    public abstract int getPlatformCode();

    public abstract String getChannel();


    /**
     * 每次返回缓存值集的副本
     */
    public PluginValueSet getInfoValueSet(){
        if(this.infoValues != null){
            return ValueSetBuilder.copyOf(this.infoValues).build();
        }
        // On the first call the cache is assigned inside the argument and then built into a new
        // set. Neither branch hands out infoValues itself.
        return ValueSetBuilder.copyOf(this.infoValues= buildInfo()).build();
    }



    @Override
    public Object apply(Object params) {
        // A non-SparseArray argument fails the cast with ClassCastException; a null argument
        // returns null from handleInfoCall.
        return handleInfoCall((SparseArray<Object>) params);
    }



}
