// Stand-in for Firebase's AnalyticsConnector interface.
package inappmessaging;

public interface ComponentProvider {
}
