/*
 * Exposes request-style metadata to a caller as a PluginValueSet that is built once and cached in
 * metadataValues. Each of the sixteen entries, keys 271006–271020 and 271051, is an anonymous
 * Supplier that calls one abstract getter. The keys stay fixed here while the subclass provides
 * the values. apply forwards to handleMetadataCall, which answers only method code -99999986 with
 * the set as a SparseArray. It returns null for null params or any other code.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.function.SupplierAdapter;
import com.lorradex.meta.ClassTag;
import com.lorradex.values.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@ClassTag(ids = {0, 1, 153, 16})
public abstract class MetadataBridge
        implements Function {

    public PluginValueSet metadataValues;


    // The class does not extend BaseBridge, so any code other than -99999986 ends here with null
    // rather than being delegated.
    public Object handleMetadataCall(SparseArray<Object> params) {
        if(params==null) return null ;
        PluginValueSet values = ValueSetBuilder.of(params).build();
        int method = values.intValue(-99999987);
        // The Class value at -99999985 is read and then ignored.
        values.objectValue(-99999985, Class.class);
        switch (method) {
            case -99999986:
                return getMetadataValueSet().sparseArray();
            default:
                return null;
        }

    }


    private PluginValueSet buildMetadataValueSet() {

        // A fresh builder is used, so the set holds only the entries put below and nothing from a
        // base set.
        ValueSetBuilder builder = ValueSetBuilder.create();

        // Whatever Map getHeaders returns is what the supplier yields.
        builder.put(271006, SupplierAdapter.wrap(
                new Supplier<Map<String,String>>() {
                    @Override
                    public Map<String,String> get() {
                        return getHeaders();
                    }}));

        builder.put(271007, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getEndpoint();
                    }}))
                ;

        builder.put(271008, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getMethod();
                    }}));

        builder.put(271009, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getContentType();
                    }}));

        builder.put(271010, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getUserAgent();
                    }}));

        builder.put(271011, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getReferer();
                    }}))
        ;

        // The int from getTimeout is autoboxed to Integer for the Supplier.
        builder.put(271012, SupplierAdapter.wrap(
                new Supplier<Integer>() {
                    @Override
                    public Integer get() {
                        return getTimeout();
                    }}));

        builder.put(271013, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getCookie();
                    }}));

        builder.put(271014, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getAccept();
                    }}));

        builder.put(271015, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getLanguage();
                    }}))
        ;

        builder.put(271016, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getRegion();
                    }}));

        builder.put(271017, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getOrigin();
                    }}));

        builder.put(271018, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getToken();
                    }}));

        builder.put(271019, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getSessionId();
                    }}));

        builder.put(271020, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getNonce();
                    }}));

        // This key lies outside the 271006–271020 run; callers look entries up by exact number, so
        // keys must not be renumbered.
        builder.put(271051, SupplierAdapter.wrap(
                new Supplier<String>() {
                    @Override
                    public String get() {
                        return getTrackingId();
                    }}));


        return builder.build();


    }

    // Read through the supplier at key 271006 each time that supplier is invoked.
    public abstract Map<String, String> getHeaders();

    // Backs key 271007.
    public abstract String getEndpoint();

    public abstract String getMethod();

    public abstract String getContentType();

    public abstract String getUserAgent();

    public abstract String getReferer();

    // Backs key 271012; it is returned as a boxed Integer.
    public abstract int getTimeout();

    /**
     * 获取cookie
     */
    public abstract String getCookie();

    public abstract String getAccept();

    public abstract String getLanguage();

    public abstract String getRegion();

    public abstract String getOrigin();

    // Backs key 271018.
    public abstract String getToken();

    public abstract String getSessionId();

    public abstract String getNonce();

    // Backs key 271051.
    public abstract String getTrackingId();


    public PluginValueSet getMetadataValueSet(){
        if(this.metadataValues != null){
            // The same cached instance is returned on every later call, unlike
            // AppInfoBridge.getInfoValueSet, which builds a new set each time.
            return this.metadataValues;
        }
        return this.metadataValues= buildMetadataValueSet();
    }


    @Override
    public Object apply(Object params) {
        // A non-SparseArray argument fails the cast with ClassCastException; null returns null.
        return handleMetadataCall((SparseArray<Object>) params);
    }

}
