/*
 * Callback that receives each new LoadState value when a load status changes.
 */
package app.state;

public interface StateListener {
	void onStateChanged(LoadState state);
}
