// Stand-in for androidx Lifecycle (with LifecycleRegistry): observers are told each step.
package androidx.lifecycle;

import java.util.*;

public class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public State getCurrentState() {
        return state;
    }

    /**
     * A new observer gets no catch-up events in this stub, unlike LifecycleRegistry, which sends
     * ON_CREATE and later events until the observer reaches the current state.
     */
    public void addObserver(LifecycleEventObserver observer) {
        if (!observers.contains(observer))
            observers.add(observer);
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    public void setCurrentState(State target) {
        while (state != target && state != State.DESTROYED) {
            Event event;
            if (target.compareTo(state) > 0) {
                state = State.values()[state.ordinal() + 1];
                event = state == State.CREATED ? Event.ON_CREATE : state == State.STARTED ? Event.ON_START : Event.ON_RESUME;
            } else {
                event = state == State.RESUMED ? Event.ON_PAUSE : state == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
                state = state.compareTo(State.CREATED) <= 0 ? State.DESTROYED : State.values()[state.ordinal() - 1];
            }
            for (LifecycleEventObserver observer : new ArrayList<>(observers))
                observer.onStateChanged(owner, event);
        }
    }
}
