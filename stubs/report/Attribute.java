package report;

/** Stand-in for Crashlytics' report attribute. */
public interface Attribute {
}
