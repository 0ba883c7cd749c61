/*
 * Abstract data holder whose subclasses supply the slot ID, eCPM and SDK name through three
 * abstract getters. The private fields have no accessors in this class, and the attributes map
 * starts empty rather than null.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;

/**
 * ECPM信息数据类
 */
public abstract class ShowEcpmInfo {
    private String timestamp;
    private String mediaId;
    private String adx;
    private String slotId;
    private String value;
    private String ecpm;
    private String sdkName;
    private int retryCount;
    private String logTag;
    private String domain;
    private String index;
    private String key;
    private Map<String, String> attributes = new HashMap<>();
    private String extraBundle;
    private String listener;
    private String message;
    
    /**
     * 获取广告位ID
     * @return 广告位ID
     */
    public abstract String getSlotId();
    
    /**
     * 获取ECPM值
     * @return ECPM值
     */
    public abstract String getEcpm();
    
    /**
     * 获取SDK名称
     * @return SDK名称
     */
    public abstract String getSdkName();
}
