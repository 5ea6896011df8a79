/*
 * Produces CodingrfidIsGetCompanyPrefixUseCase by handing a CodingrfidRepository to
 * CodingrfidModule. get first pulls the repository from its provider, then passes both to the
 * static provide method, which calls the module and rejects a null result. No value is stored, so
 * each get repeats both steps.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CodingrfidRepository;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGetCompanyPrefixUseCase;

public final class CodingrfidModule_ProvideCodingrfidIsGetCompanyPrefixUseCaseFactory implements Factory<CodingrfidIsGetCompanyPrefixUseCase> {
  private final CodingrfidModule module;

  /**
   * Resolved at each get rather than at construction, so the repository need not exist when this
   * factory is built.
   */
  private final Provider<CodingrfidRepository> repositoryProvider;

  public CodingrfidModule_ProvideCodingrfidIsGetCompanyPrefixUseCaseFactory(CodingrfidModule module,
      Provider<CodingrfidRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CodingrfidIsGetCompanyPrefixUseCase get() {
    return provideCodingrfidIsGetCompanyPrefixUseCase(module, repositoryProvider.get());
  }

  public static CodingrfidModule_ProvideCodingrfidIsGetCompanyPrefixUseCaseFactory create(
      CodingrfidModule module, Provider<CodingrfidRepository> repositoryProvider) {
    return new CodingrfidModule_ProvideCodingrfidIsGetCompanyPrefixUseCaseFactory(module, repositoryProvider);
  }

  public static CodingrfidIsGetCompanyPrefixUseCase provideCodingrfidIsGetCompanyPrefixUseCase(
      CodingrfidModule instance, CodingrfidRepository repository) {
    // A null use case from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCodingrfidIsGetCompanyPrefixUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
