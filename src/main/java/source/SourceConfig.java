package source;

/** One source entry: its name, interval and type, and the handler that serves it. */
public final class SourceConfig {
    public final String name;
    public final long interval;
    public final int type;
    /**
     * The only mutable field. It stays null until a handler is assigned after construction.
     */
    public Object handler;

    public SourceConfig(String name, long interval, int type) {
        this.name = name;
        this.interval = interval;
        this.type = type;
    }
}
