// Stand-in for the A/B testing component, bound to the container it was made for.
package com.google.firebase.abt.component;

import e6.y_2;

public final class AbtComponent {

  public final y_2 container;

  public AbtComponent(y_2 container) {
    this.container = container;
  }
}
