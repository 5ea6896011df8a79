/*
 * Produces a MovingeditGoodsWarehouseUseCase for Dagger. get() fetches a MovingeditRepository and
 * delegates to the static provideMovingeditGoodsWarehouseUseCase, which calls the module and
 * refuses a null result.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingeditRepository;
import ru.melnetix.domain.usecases.movingedit.MovingeditGoodsWarehouseUseCase;

public final class MovingeditModule_ProvideMovingeditGoodsWarehouseUseCaseFactory implements Factory<MovingeditGoodsWarehouseUseCase> {
  private final MovingeditModule module;

  private final Provider<MovingeditRepository> movingeditRepositoryProvider;

  /**
   * Both references are stored as given, and nothing here checks them for null. A missing module
   * or provider only shows up when get() runs.
   */
  public MovingeditModule_ProvideMovingeditGoodsWarehouseUseCaseFactory(MovingeditModule module,
      Provider<MovingeditRepository> movingeditRepositoryProvider) {
    this.module = module;
    this.movingeditRepositoryProvider = movingeditRepositoryProvider;
  }

  @Override
  public MovingeditGoodsWarehouseUseCase get() {
    return provideMovingeditGoodsWarehouseUseCase(module, movingeditRepositoryProvider.get());
  }

  public static MovingeditModule_ProvideMovingeditGoodsWarehouseUseCaseFactory create(
      MovingeditModule module, Provider<MovingeditRepository> movingeditRepositoryProvider) {
    return new MovingeditModule_ProvideMovingeditGoodsWarehouseUseCaseFactory(module, movingeditRepositoryProvider);
  }

  /**
   * Throws NullPointerException with a fixed message when the module returns null, so the
   * presenter never receives a null use case.
   */
  public static MovingeditGoodsWarehouseUseCase provideMovingeditGoodsWarehouseUseCase(
      MovingeditModule instance, MovingeditRepository movingeditRepository) {
    return Preconditions.checkNotNull(instance.provideMovingeditGoodsWarehouseUseCase(movingeditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
