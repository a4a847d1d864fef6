// Stand-in for androidx Lifecycle (with LifecycleRegistry folded in): a state the owner moves, told to observers step by step.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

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

    public void addObserver(LifecycleEventObserver observer) {
        if (!observers.contains(observer))
            observers.add(observer);
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves one state at a time towards target, telling observers each event; DESTROYED is final. */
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
