package inappmessaging;

/** Stand-in for Firebase's AnalyticsConnector interface. */
public interface ComponentProvider {
}
