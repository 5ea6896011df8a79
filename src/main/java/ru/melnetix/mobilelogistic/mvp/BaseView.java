/*
 * Drives each screen controller through one lifecycle: onCreateView makes and binds a view,
 * onAttach sets up injection and the toolbar, and onDestroyView releases the bindings. A
 * controller's view can be created and destroyed several times, so binding is redone for each view
 * while injection is tracked on the controller. Subclasses supply the layout, the title resource
 * and the injection step.
 */
package ru.melnetix.mobilelogistic.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bluelinelabs.conductor.archlifecycle.LifecycleRestoreViewOnCreateController;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: a Conductor controller that inflates getLayoutId(), binds its views with
 * ButterKnife and injects its dependencies once, before the first onAttach.
 */
public abstract class BaseView extends LifecycleRestoreViewOnCreateController {

    private Unbinder unbinder;
    /**
     * Lives on the controller rather than the view, so a reattach or a recreated view does not
     * inject a second time.
     */
    private boolean injected = false;

    public BaseView() {
        super();
    }

    public BaseView(Bundle args) {
        super(args);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @StringRes
    protected abstract int getToolbarTitleId();

    protected abstract void injectDependencies();

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                                @Nullable Bundle savedViewState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields; each new view replaces
        // it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        // Runs before super.onAttach, so a subclass that overrides onAttach and calls super first
        // already finds its dependencies set.
        if (!injected) {
            injectDependencies();
            injected = true;
        }
        // The toolbar's up arrow (MainActivity tints it) leads back; the main menu turns it off.
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        }
        super.onAttach(view);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // unbind() throws when called twice, so the check and the nulling keep a repeated destroy
        // from reaching it again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView(view);
    }

    protected void showMessage(@StringRes int messageId) {
        // With no activity to show a toast on, the message is dropped instead of failing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
        }
    }
}
