/*
 * Provides a CheckRestUseCase from a DocstoreditModule. get() pulls a CheckRestRepository from the
 * provider it holds and hands it to the module. The static provide method does the same for a
 * repository the caller already has. Whether repeated calls share the repository depends on the
 * provider passed in.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CheckRestRepository;
import ru.melnetix.domain.usecases.CheckRestUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocstoreditModule_ProvideCheckRestUseCaseFactory implements Factory<CheckRestUseCase> {
  private final DocstoreditModule module;

  private final Provider<CheckRestRepository> checkRestRepositoryProvider;

  public DocstoreditModule_ProvideCheckRestUseCaseFactory(DocstoreditModule module,
      Provider<CheckRestRepository> checkRestRepositoryProvider) {
    this.module = module;
    this.checkRestRepositoryProvider = checkRestRepositoryProvider;
  }

  @Override
  public CheckRestUseCase get() {
    // Each call asks the repository provider again; the use case itself is not cached here.
    return provideCheckRestUseCase(module, checkRestRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideCheckRestUseCaseFactory create(DocstoreditModule module,
      Provider<CheckRestRepository> checkRestRepositoryProvider) {
    return new DocstoreditModule_ProvideCheckRestUseCaseFactory(module, checkRestRepositoryProvider);
  }

  // Rejects a null result from the module with a NullPointerException that carries the given
  // message.
  public static CheckRestUseCase provideCheckRestUseCase(DocstoreditModule instance,
      CheckRestRepository checkRestRepository) {
    return Preconditions.checkNotNull(instance.provideCheckRestUseCase(checkRestRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
