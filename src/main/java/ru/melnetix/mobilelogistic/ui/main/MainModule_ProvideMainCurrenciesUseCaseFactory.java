/*
 * Supplies a MainCurrenciesUseCase by passing a repository from the stored provider to
 * MainModule.provideMainCurrenciesUseCase. create and the constructor only store their arguments,
 * and nothing is built until get is called.
 */
package ru.melnetix.mobilelogistic.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MainRepository;
import ru.melnetix.domain.usecases.MainCurrenciesUseCase;

public final class MainModule_ProvideMainCurrenciesUseCaseFactory implements Factory<MainCurrenciesUseCase> {
  private final MainModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  public MainModule_ProvideMainCurrenciesUseCaseFactory(MainModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainCurrenciesUseCase get() {
    // Each call pulls the repository from the provider again. In DaggerMainComponent that provider
    // is a DoubleCheck, so the same repository comes back every time.
    return provideMainCurrenciesUseCase(module, mainRepositoryProvider.get());
  }

  public static MainModule_ProvideMainCurrenciesUseCaseFactory create(MainModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new MainModule_ProvideMainCurrenciesUseCaseFactory(module, mainRepositoryProvider);
  }

  public static MainCurrenciesUseCase provideMainCurrenciesUseCase(MainModule instance,
      MainRepository mainRepository) {
    // A null from the module method is turned into a NullPointerException with this message, so a
    // null use case never reaches a consumer.
    return Preconditions.checkNotNull(instance.provideMainCurrenciesUseCase(mainRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
