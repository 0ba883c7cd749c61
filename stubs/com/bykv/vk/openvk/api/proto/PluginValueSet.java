// Stand-in for the Pangle/GroMore plug-in protocol's readable value set (an ad service, not
// rebuilt).
package com.bykv.vk.openvk.api.proto;

public interface PluginValueSet extends ValueSet {
    int intValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
