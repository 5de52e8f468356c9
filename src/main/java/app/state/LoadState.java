/*
 * Four load states, passed to StateListener when the loading status changes.
 */
package app.state;

public enum LoadState {
	NONE, NO_DATA, ERROR_DATA, LOADING;
}
