/*
 * Provider type accepted by DoubleCheckProvider.of; it adds nothing to InstanceProvider.
 */
package di.scope;

import inject.InstanceProvider;

public interface ProviderSource extends InstanceProvider {
}
