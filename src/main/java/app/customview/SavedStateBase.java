package app.customview;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state that keeps the state of the view's superclass.
 */
public abstract class SavedStateBase extends AbsSavedState {
    /**
     * The superclass state is read first, so subclasses read their own fields after it.
     */
    protected SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
