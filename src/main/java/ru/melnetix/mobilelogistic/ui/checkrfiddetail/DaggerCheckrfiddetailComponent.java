/*
 * Wires the checkrfiddetail screen: Builder collects a CheckrfiddetailModule and an AppComponent,
 * build creates the component, and initialize chains the module's use-case factory into its
 * presenter factory. Both providers are wrapped in DoubleCheck, so each component instance makes
 * one use case and one presenter and reuses them. inject then writes that presenter into a
 * CheckrfiddetailView.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckrfiddetailUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerCheckrfiddetailComponent implements CheckrfiddetailComponent {
  private Provider<CheckrfiddetailUseCase> provideCheckrfiddetailUseCaseProvider;

  private Provider<CheckrfiddetailPresenter> providePresenterProvider;

  private DaggerCheckrfiddetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result, so every later get on this component returns the same
    // use case.
    this.provideCheckrfiddetailUseCaseProvider =
        DoubleCheck.provider(
            CheckrfiddetailModule_ProvideCheckrfiddetailUseCaseFactory.create(builder.checkrfiddetailModule));
    // Must follow the use-case assignment, because the presenter factory captures that field's
    // value at this moment.
    this.providePresenterProvider =
        DoubleCheck.provider(
            CheckrfiddetailModule_ProvidePresenterFactory.create(
                builder.checkrfiddetailModule, provideCheckrfiddetailUseCaseProvider));
  }

  @Override
  public void inject(CheckrfiddetailView checkrfiddetailView) {
    injectCheckrfiddetailView(checkrfiddetailView);
  }

  private CheckrfiddetailView injectCheckrfiddetailView(CheckrfiddetailView instance) {
    // Repeated inject calls, even on different views, receive the same cached presenter.
    CheckrfiddetailView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CheckrfiddetailModule checkrfiddetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CheckrfiddetailComponent build() {
      // A missing module is replaced with a default one, so setting it is optional.
      if (checkrfiddetailModule == null) {
        this.checkrfiddetailModule = new CheckrfiddetailModule();
      }
      // Unlike the module, AppComponent has no default; build throws IllegalStateException naming
      // its class if it was not set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckrfiddetailComponent(this);
    }

    public Builder checkrfiddetailModule(CheckrfiddetailModule checkrfiddetailModule) {
      // Null is rejected at once with NullPointerException rather than falling back to the default
      // module.
      this.checkrfiddetailModule = Preconditions.checkNotNull(checkrfiddetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
