package source;

/** The handler of a source entry that needs no looked-up methods: it keeps its entry. */
public final class ConfigHandler {
    public final SourceConfig config;

    /**
     * Keeps the entry as given; it does not set the entry's handler field.
     */
    public ConfigHandler(SourceConfig config) {
        this.config = config;
    }
}
