package x;

/**
 * The model type that AdReportCallback's stream loader factory is built for.
 */
public final class SourceModel {
}
