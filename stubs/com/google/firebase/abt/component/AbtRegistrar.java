// Stand-in for the A/B testing registrar: makes the A/B testing component for a container.
package com.google.firebase.abt.component;

import e6.y_2;

public final class AbtRegistrar {

  public static Object a(y_2 container) {
    return new AbtComponent(container);
  }
}
