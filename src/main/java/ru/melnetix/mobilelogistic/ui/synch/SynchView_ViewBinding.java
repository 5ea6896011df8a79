/*
 * Wires a SynchView to its layout. The constructor finds six views by id, stores them in the
 * target's fields and attaches a click listener to the sync button that calls target.doSync().
 * unbind() undoes all of this and may run only once per binding.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class SynchView_ViewBinding implements Unbinder {
    private SynchView target;

    private View fabSyncView;

    public SynchView_ViewBinding(final SynchView target, View source) {
        this.target = target;
        // Each lookup fails with an exception if source lacks the id or the view has another type,
        // so a layout mismatch breaks construction rather than leaving a null field.
        target.synchScrollView = Utils.findRequiredViewAsType(source, R.id.synchScrollView,
                "field 'synchScrollView'", ScrollView.class);
        target.synchIPValue = Utils.findRequiredViewAsType(source, R.id.synchIPValue, "field 'synchIPValue'",
                TextView.class);
        target.synchPortValue = Utils.findRequiredViewAsType(source, R.id.synchPortValue, "field 'synchPortValue'",
                TextView.class);
        target.synchUIDValue = Utils.findRequiredViewAsType(source, R.id.synchUIDValue, "field 'synchUIDValue'",
                TextView.class);
        target.synchPositionValue = Utils.findRequiredViewAsType(source, R.id.synchPositionValue, "field 'synchPositionValue'",
                TextView.class);
        target.progressBarSync = Utils.findRequiredViewAsType(source, R.id.progressBar_sync, "field 'progressBarSync'",
                ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.fab_sync, "field 'fabSync' and method 'doSync'");
        target.fabSync = Utils.castView(view, R.id.fab_sync, "field 'fabSync'", Button.class);
        // The raw view is kept so unbind() can remove the listener after the target's fabSync
        // field has been cleared.
        fabSyncView = view;
        // The debouncing listener drops clicks that follow too closely on the first, so a quick
        // double tap starts doSync() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doSync();
            }
        });
    }

    @Override
    public void unbind() {
        SynchView target = this.target;
        // Because target is set to null on the first call, a second unbind() throws here instead
        // of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.synchScrollView = null;
        target.synchIPValue = null;
        target.synchPortValue = null;
        target.synchUIDValue = null;
        target.synchPositionValue = null;
        target.progressBarSync = null;
        target.fabSync = null;

        // Removing the listener stops later clicks from reaching doSync() on a view that has been
        // unbound.
        fabSyncView.setOnClickListener(null);
        fabSyncView = null;
    }
}
