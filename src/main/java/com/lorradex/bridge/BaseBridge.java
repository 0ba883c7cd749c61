/*
 * Root of the dispatch chain. handleCall turns a SparseArray into a PluginValueSet, reads the
 * method code at -99999987, and maps codes 270001–270006 to the abstract accessors, returning
 * their results directly. Subclasses override handleCall for their own codes and pass the rest up
 * here; unknown codes yield null. The class's own value set comes from ValueSetBuilder.create().
 * It is created once and cached in baseValues, and subclasses copy it as the start of their sets.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.meta.ClassTag;
import com.lorradex.values.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.List;
import java.util.function.Function;

@ClassTag(ids = {0, 1, 153, 18})
public abstract class BaseBridge
        implements Function {

    public PluginValueSet baseValues;

    private PluginValueSet createValueSet() {
        return ValueSetBuilder.create().build();
    }

    public Object handleCall(SparseArray<Object> params) {
        if(params==null) return null ;
        PluginValueSet values = ValueSetBuilder.of(params).build();
        // -99999987 为调用编号，-99999985 处的类型值读取后不使用
        int method = values.intValue(-99999987);
        values.objectValue(-99999985, Class.class);
        switch (method) {
            case 270001:
                // isActive's boolean is autoboxed and cast to Boolean, so the caller receives a
                // Boolean object.
                return Boolean.class.cast(isActive());
            case 270002:
                return getInfoBridges();
            case 270003:
                return getMetadataList() ;
            case 270004:
                return getPrimaryMetadata();
            case 270005:
                return getExtraMetadataList();
            case 270006:
                return getSecondaryMetadata();

            //如果是公布基础实现的值集 则返回
            case -99999986:
                // getValueSet is a virtual call, so a subclass that overrides it gets its own set
                // returned here when a call reaches this branch.
                return getValueSet().sparseArray();
            default:
                return null;
        }

    }


    /**
     * 插件基础信息对象列表
     */
    public abstract List<AppInfoBridge> getInfoBridges();


    /**
     * 元数据对象列表
     */
    public abstract List<MetadataBridge> getMetadataList();


    public abstract boolean isActive();

    public PluginValueSet getValueSet() {
        if(baseValues != null){
            return baseValues;
        }
        // The set is created lazily on the first request; later calls return the same cached
        // instance.
        return this.baseValues = createValueSet();
    }


    @Override
    public Object apply(Object params) {
        // A non-SparseArray argument fails the cast with ClassCastException; null returns null.
        return handleCall((SparseArray<Object>) params);
    }


    /**
     * @return 优选元数据对象
     */
    public abstract MetadataBridge getPrimaryMetadata();
    /**
     * 额外元数据对象
     */
    public abstract List<MetadataBridge> getExtraMetadataList();

    public abstract MetadataBridge getSecondaryMetadata();



}
