/*
 * A restore-view-on-create controller that also acts as an androidx LifecycleOwner, returning the
 * Lifecycle of a ControllerLifecycleOwner built from this controller when the field is
 * initialised; both constructors pass straight through to the superclass.
 */
package com.bluelinelabs.conductor.archlifecycle;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bluelinelabs.conductor.RestoreViewOnCreateController;

public abstract class LifecycleRestoreViewOnCreateController extends RestoreViewOnCreateController implements LifecycleOwner {

    private final ControllerLifecycleOwner mLifecycleOwner = new ControllerLifecycleOwner(this);

    public LifecycleRestoreViewOnCreateController() {
        super();
    }

    public LifecycleRestoreViewOnCreateController(Bundle args) {
        super(args);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleOwner.getLifecycle();
    }
}
