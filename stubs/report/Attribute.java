// Stand-in for Crashlytics' report attribute.
package report;

public interface Attribute {
}
