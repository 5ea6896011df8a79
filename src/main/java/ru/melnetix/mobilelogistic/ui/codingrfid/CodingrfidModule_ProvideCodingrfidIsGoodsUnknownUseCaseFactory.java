/*
 * Produces CodingrfidIsGoodsUnknownUseCase from CodingrfidModule, given a CodingrfidRepository
 * supplied by a provider. get resolves the repository, then the static provide method asks the
 * module for the use case and rejects null. Each get repeats the whole path since no instance is
 * kept.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CodingrfidRepository;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGoodsUnknownUseCase;

public final class CodingrfidModule_ProvideCodingrfidIsGoodsUnknownUseCaseFactory implements Factory<CodingrfidIsGoodsUnknownUseCase> {
  private final CodingrfidModule module;

  /**
   * Held as a provider so the repository is only requested when get runs.
   */
  private final Provider<CodingrfidRepository> repositoryProvider;

  public CodingrfidModule_ProvideCodingrfidIsGoodsUnknownUseCaseFactory(CodingrfidModule module,
      Provider<CodingrfidRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CodingrfidIsGoodsUnknownUseCase get() {
    return provideCodingrfidIsGoodsUnknownUseCase(module, repositoryProvider.get());
  }

  public static CodingrfidModule_ProvideCodingrfidIsGoodsUnknownUseCaseFactory create(
      CodingrfidModule module, Provider<CodingrfidRepository> repositoryProvider) {
    return new CodingrfidModule_ProvideCodingrfidIsGoodsUnknownUseCaseFactory(module, repositoryProvider);
  }

  public static CodingrfidIsGoodsUnknownUseCase provideCodingrfidIsGoodsUnknownUseCase(
      CodingrfidModule instance, CodingrfidRepository repository) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCodingrfidIsGoodsUnknownUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
