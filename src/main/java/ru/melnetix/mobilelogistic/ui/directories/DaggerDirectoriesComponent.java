/*
 * Wires the directories screen from a DirectoriesModule and an AppComponent. The builder supplies
 * a new module if none was given, and it requires the AppComponent. initialize turns the module's
 * two provider methods into providers, creating the use-case provider first because the presenter
 * provider is built around it. Both are wrapped in DoubleCheck, so one component hands out one use
 * case and one presenter however many views it injects.
 */
package ru.melnetix.mobilelogistic.ui.directories;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.DirectoriesUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerDirectoriesComponent implements DirectoriesComponent {
  private Provider<DirectoriesUseCase> provideDirectoriesUseCaseProvider;

  private Provider<DirectoriesPresenter> providePresenterProvider;

  private DaggerDirectoriesComponent(DirectoriesModule directoriesModuleParam,
      AppComponent appComponent) {
    initialize(directoriesModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final DirectoriesModule directoriesModuleParam,
      final AppComponent appComponent) {
    this.provideDirectoriesUseCaseProvider =
        DoubleCheck.provider(
            DirectoriesModule_ProvideDirectoriesUseCaseFactory.create(directoriesModuleParam));
    // The presenter factory asks the use-case provider for its value only on the first get(), not
    // here at wiring time.
    this.providePresenterProvider =
        DoubleCheck.provider(
            DirectoriesModule_ProvidePresenterFactory.create(
                directoriesModuleParam, provideDirectoriesUseCaseProvider));
  }

  @Override
  public void inject(DirectoriesView view) {
    injectDirectoriesView(view);
  }

  private DirectoriesView injectDirectoriesView(DirectoriesView instance) {
    // The first inject creates the presenter; any later view injected by the same component
    // receives that same cached presenter.
    DirectoriesView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DirectoriesModule directoriesModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder directoriesModule(DirectoriesModule directoriesModule) {
      // A null argument fails here with a NullPointerException, so a null field in build can only
      // mean this setter was never called.
      this.directoriesModule = Preconditions.checkNotNull(directoriesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DirectoriesComponent build() {
      // A missing module is not an error; the builder uses a new DirectoriesModule from its
      // no-argument constructor instead.
      if (directoriesModule == null) {
        this.directoriesModule = new DirectoriesModule();
      }
      // The AppComponent has no default, so build throws IllegalStateException if
      // appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDirectoriesComponent(directoriesModule, appComponent);
    }
  }
}
