package observers;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;

/**
 * LiveData for one-off events: each observer registered with observeEvent receives every value
 * once, through a OneShotObserver that checks and sets its flag in handled. A value set before an
 * observer registers counts as already handled for it.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    public final HashMap<Integer, Boolean> handled = new HashMap<>();

    private int nextKey = 0;

    public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int key = nextKey++;
        handled.put(key, getValue() != null);
        observe(owner, new OneShotObserver(this, key, observer));
    }

    /** A new value is pending again for every observer. postValue ends up here too. */
    @Override
    public void setValue(T value) {
        for (Integer key : handled.keySet()) {
            handled.put(key, false);
        }
        super.setValue(value);
    }
}
