// Stand-in for a Firebase Performance provider: gives the DeferredValue<TransportCreator>.
package delivery;

import providers.DeferredValue;
import transport.TransportCreator;

import inject.ValueProvider;

public final class TransportSupplier extends ValueProvider<DeferredValue<TransportCreator>> {

  public TransportSupplier(DeferredValue<TransportCreator> value) {
    super(value);
  }
}
