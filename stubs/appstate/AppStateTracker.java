// Stand-in for Firebase Performance's app state tracker; only its callback is used.
package appstate;

public final class AppStateTracker {

  public interface Callback {
    void onReady();
  }
}
