/** Stand-in for AndroidX lifecycle-runtime LifecycleRegistry: holds a state and moves each observer to it, one event at a time. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    /**
     * The owner is held strongly here; AndroidX keeps only a weak reference to it.
     */
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    private static final class ObserverState {
        State state;
        final LifecycleEventObserver observer;

        ObserverState(LifecycleEventObserver observer, State state) {
            this.observer = observer;
            this.state = state;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverState os = new ObserverState(Lifecycling.lifecycleEventObserver(observer),
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, os);
        moveTo(os, state);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No main-thread check here, unlike AndroidX, which throws when this is called off the main
     * thread.
     */
    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        List<ObserverState> all = new ArrayList<>(observers.values());
        for (ObserverState os : all) {
            if (observers.containsValue(os)) {
                moveTo(os, state);
            }
        }
    }

    private void moveTo(ObserverState os, State target) {
        while (os.state.compareTo(target) < 0) {
            Event up = Event.upFrom(os.state);
            if (up == null) {
                break;
            }
            os.state = up.getTargetState();
            os.observer.onStateChanged(owner, up);
        }
        while (os.state.compareTo(target) > 0) {
            Event down = Event.downFrom(os.state);
            if (down == null) {
                os.state = target;
                break;
            }
            os.state = down.getTargetState();
            os.observer.onStateChanged(owner, down);
        }
    }
}
