// Stand-in for WorkManager's WorkDatabase (WorkManager is not served); the wrapper only holds it.
package androidx.work.impl;

public abstract class WorkDatabase {
}
