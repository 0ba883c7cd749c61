// Stand-in for the renamed Pangle plug-in bridge's ConfigBuilder (an ad SDK part, not rebuilt): it
// holds the values it is given.
package com.lorradex.config;

public final class ConfigBuilder {
    public int intValue;
    public Class type;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder withInt(int value) {
        intValue = value;
        return this;
    }

    public ConfigBuilder withClass(Class type) {
        this.type = type;
        return this;
    }
}
