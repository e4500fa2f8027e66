// Stand-in for the sign-in SDK's task. The stand-in sign-in finishes at once, so a task is handed
// to its listener as soon as one is added.
package tasks;

public final class PendingTask {

  private final boolean successful;

  public PendingTask(boolean successful) {
    this.successful = successful;
  }

  public boolean isSuccessful() {
    return successful;
  }

  public PendingTask addOnCompleteListener(CompletionListener listener) {
    listener.onComplete(this);
    return this;
  }
}
