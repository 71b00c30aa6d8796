// Stand-in for Play's task completion listener.
package tasks;

public interface OnCompleteListener {
    void onComplete(ReviewTask task);
}
