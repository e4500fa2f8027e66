// Stand-in for a Firebase Performance provider: gives the App.
package androidx.lifecycle;

import core.App;

import inject.ValueProvider;

public final class o_2 extends ValueProvider<App> {

  public o_2(App value) {
    super(value);
  }
}
