/*
 * Creates a MovingeditDocDataGoodsTagsUseCase by taking a MovingeditRepository from its provider
 * and passing it to the module's matching provide method. The result is checked for null and
 * returned without caching.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingeditRepository;
import ru.melnetix.domain.usecases.movingedit.MovingeditDocDataGoodsTagsUseCase;

public final class MovingeditModule_ProvideMovingeditDocDataGoodsTagsUseCaseFactory implements Factory<MovingeditDocDataGoodsTagsUseCase> {
  private final MovingeditModule module;

  private final Provider<MovingeditRepository> movingeditRepositoryProvider;

  public MovingeditModule_ProvideMovingeditDocDataGoodsTagsUseCaseFactory(
      MovingeditModule module, Provider<MovingeditRepository> movingeditRepositoryProvider) {
    this.module = module;
    this.movingeditRepositoryProvider = movingeditRepositoryProvider;
  }

  @Override
  public MovingeditDocDataGoodsTagsUseCase get() {
    // Each call asks the repository provider again. In DaggerMovingeditComponent that provider is
    // wrapped in DoubleCheck, so every use case there shares one repository.
    return provideMovingeditDocDataGoodsTagsUseCase(module, movingeditRepositoryProvider.get());
  }

  public static MovingeditModule_ProvideMovingeditDocDataGoodsTagsUseCaseFactory create(
      MovingeditModule module, Provider<MovingeditRepository> movingeditRepositoryProvider) {
    return new MovingeditModule_ProvideMovingeditDocDataGoodsTagsUseCaseFactory(module, movingeditRepositoryProvider);
  }

  /**
   * The static form skips the provider, so a caller that already holds a repository can build the
   * use case directly. A null from the module throws NullPointerException.
   */
  public static MovingeditDocDataGoodsTagsUseCase provideMovingeditDocDataGoodsTagsUseCase(
      MovingeditModule instance, MovingeditRepository movingeditRepository) {
    return Preconditions.checkNotNull(instance.provideMovingeditDocDataGoodsTagsUseCase(movingeditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
