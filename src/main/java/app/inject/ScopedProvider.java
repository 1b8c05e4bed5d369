/*
 * Marker type for the providers that DoubleCheckProvider.of wraps.
 */
package app.inject;

import providers.ValueProvider;

public interface ScopedProvider extends ValueProvider {
}
