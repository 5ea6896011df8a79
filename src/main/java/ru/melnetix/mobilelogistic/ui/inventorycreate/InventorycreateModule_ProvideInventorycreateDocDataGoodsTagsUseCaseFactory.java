/*
 * Supplies InventorycreateDocDataGoodsTagsUseCase by passing a repository to
 * InventorycreateModule.provideInventorycreateDocDataGoodsTagsUseCase. The factory itself caches
 * nothing. In DaggerInventorycreateComponent both this factory and the repository provider are
 * wrapped in DoubleCheck, so the use case is built once, on a repository it shares with the other
 * use cases.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateDocDataGoodsTagsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateDocDataGoodsTagsUseCaseFactory implements Factory<InventorycreateDocDataGoodsTagsUseCase> {
  private final InventorycreateModule module;

  // Requested anew on each get(); whether the repository is shared depends entirely on how this
  // provider was wrapped by the caller.
  private final Provider<InventorycreateRepository> repositoryProvider;

  public InventorycreateModule_ProvideInventorycreateDocDataGoodsTagsUseCaseFactory(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorycreateDocDataGoodsTagsUseCase get() {
    // The repository is obtained before the module call, so any failure while building the
    // repository surfaces here first.
    return provideInventorycreateDocDataGoodsTagsUseCase(module, repositoryProvider.get());
  }

  public static InventorycreateModule_ProvideInventorycreateDocDataGoodsTagsUseCaseFactory create(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    return new InventorycreateModule_ProvideInventorycreateDocDataGoodsTagsUseCaseFactory(module, repositoryProvider);
  }

  public static InventorycreateDocDataGoodsTagsUseCase provideInventorycreateDocDataGoodsTagsUseCase(
      InventorycreateModule instance, InventorycreateRepository repository) {
    // Rejects a null use case with NullPointerException so the presenter never receives one.
    return Preconditions.checkNotNull(instance.provideInventorycreateDocDataGoodsTagsUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
