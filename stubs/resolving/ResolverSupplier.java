// Stand-in for a Firebase Performance provider: gives the ConfigurationResolver.
package resolving;

import configuration.ConfigurationResolver;

import inject.ValueProvider;

public final class ResolverSupplier extends ValueProvider<ConfigurationResolver> {

  public ResolverSupplier(ConfigurationResolver value) {
    super(value);
  }
}
