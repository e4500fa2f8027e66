// Stand-in for the sign-in SDK's task completion listener.
package tasks;

public interface CompletionListener {

  void onComplete(PendingTask task);
}
