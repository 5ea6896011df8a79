/*
 * Supplies InventorycreateSaveDocTagsUseCase by asking InventorycreateModule to build it from an
 * InventorycreateRepository. get() takes a repository from its provider on each call and passes it
 * through the static provide method, which callers holding a module and a repository can also use
 * directly. Nothing is cached here, so each get() calls the module again.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocTagsUseCase;

/**
 * The suppressions only silence compiler warnings about raw and unchecked provider types and
 * change no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateSaveDocTagsUseCaseFactory implements Factory<InventorycreateSaveDocTagsUseCase> {
  private final InventorycreateModule module;

  // Asked only inside get(), never at construction, so the repository is resolved when a use case
  // is requested.
  private final Provider<InventorycreateRepository> repositoryProvider;

  public InventorycreateModule_ProvideInventorycreateSaveDocTagsUseCaseFactory(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorycreateSaveDocTagsUseCase get() {
    return provideInventorycreateSaveDocTagsUseCase(module, repositoryProvider.get());
  }

  // Static counterpart of the constructor; it stores both arguments without checking them for
  // null.
  public static InventorycreateModule_ProvideInventorycreateSaveDocTagsUseCaseFactory create(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    return new InventorycreateModule_ProvideInventorycreateSaveDocTagsUseCaseFactory(module, repositoryProvider);
  }

  public static InventorycreateSaveDocTagsUseCase provideInventorycreateSaveDocTagsUseCase(
      InventorycreateModule instance, InventorycreateRepository repository) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInventorycreateSaveDocTagsUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
