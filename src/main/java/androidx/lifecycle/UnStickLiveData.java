package androidx.lifecycle;

import androidx.annotation.NonNull;

/**
 * The app's non-sticky LiveData: an observer gets only the values set after it started observing,
 * never the value that was already held then.
 */
public class UnStickLiveData<T> extends MutableLiveData<T> {

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new UnStickObserver(observer, getVersion()));
    }

    /**
     * Passes a value on only when it was set after the version seen so far.
     */
    private class UnStickObserver implements Observer<T> {
        private final Observer<? super T> mObserver;
        private int mVersion;

        UnStickObserver(Observer<? super T> observer, int version) {
            mObserver = observer;
            mVersion = version;
        }

        @Override
        public void onChanged(T t) {
            if (getVersion() > mVersion) {
                mVersion = getVersion();
                mObserver.onChanged(t);
            }
        }
    }
}
