/*
 * Builds the objects the moving screen needs and injects a MovingPresenter into a MovingView. The
 * Builder takes an optional MovingModule (a new one is created when absent) and a required
 * AppComponent. initialize wires context, then DbAdapter, then one MovingRepository. It then
 * builds three use cases that share that repository provider, and finally a presenter that takes
 * all three. The repository, the use cases and the presenter are wrapped in DoubleCheck, so each
 * is created once per component.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.MovingRepository;
import ru.melnetix.domain.usecases.moving.MovingDeleteDocUseCase;
import ru.melnetix.domain.usecases.moving.MovingLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.moving.MovingUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerMovingComponent implements MovingComponent {
  private Provider<MovingRepository> provideMovingRepositoryProvider;

  private Provider<MovingUseCase> provideMovingUseCaseProvider;

  private Provider<MovingDeleteDocUseCase> provideMovingDeleteDocUseCaseProvider;

  private Provider<MovingLoadSavedDocumentUseCase> provideMovingLoadSavedDocumentUseCaseProvider;

  private Provider<MovingPresenter> providePresenterProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<Context> provideContextProvider;

  private DaggerMovingComponent(MovingModule movingModuleParam, AppComponent appComponent) {

    initialize(movingModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MovingModule movingModuleParam, final AppComponent appComponent) {
    // The nested assignments run innermost first: context provider, DbAdapter provider, cached
    // repository provider, then the MovingUseCase provider. provideMovingRepositoryProvider has to
    // be assigned here because the next two statements read that field.
    this.provideMovingUseCaseProvider = DoubleCheck.provider(MovingModule_ProvideMovingUseCaseFactory.create(movingModuleParam, provideMovingRepositoryProvider = DoubleCheck.provider(MovingModule_ProvideMovingRepositoryFactory.create(movingModuleParam, dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider = MovingModule_ProvideContextFactory.create(movingModuleParam)), provideContextProvider))));
    // Reuses the cached repository provider, so the delete use case gets the same MovingRepository
    // instance as MovingUseCase.
    this.provideMovingDeleteDocUseCaseProvider = DoubleCheck.provider(MovingModule_ProvideMovingDeleteDocUseCaseFactory.create(movingModuleParam, provideMovingRepositoryProvider));
    // Shares the same repository provider as well, so all three use cases operate on one
    // repository object.
    this.provideMovingLoadSavedDocumentUseCaseProvider = DoubleCheck.provider(MovingModule_ProvideMovingLoadSavedDocumentUseCaseFactory.create(movingModuleParam, provideMovingRepositoryProvider));
    // Must run last: it reads the three use case fields, which are still null until the statements
    // above have run.
    this.providePresenterProvider = DoubleCheck.provider(MovingModule_ProvidePresenterFactory.create(movingModuleParam, provideMovingUseCaseProvider, provideMovingDeleteDocUseCaseProvider, provideMovingLoadSavedDocumentUseCaseProvider));
  }

  @Override
  public void inject(MovingView view) {
    injectMovingView(view);
  }

  private MovingView injectMovingView(MovingView instance) {
    // The first call builds the repository, use cases and presenter. Later MovingView injections
    // from this component reuse that presenter.
    MovingView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MovingModule movingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder movingModule(MovingModule movingModule) {
      this.movingModule = Preconditions.checkNotNull(movingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MovingComponent build() {
      // Passing no module is allowed, and the default one is created here. Passing null to
      // movingModule() is not allowed, because it throws.
      if (movingModule == null) {
        this.movingModule = new MovingModule();
      }
      // Throws when no AppComponent was supplied to the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMovingComponent(movingModule, appComponent);
    }
  }
}
