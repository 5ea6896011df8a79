/*
 * Turns the GoodsRepository into a GoodsUseCase through the module's provideGoodsUseCase, reading
 * the repository from its provider on every get. The factory holds only the module and that
 * provider. The component caches both the repository and this use case.
 */
package ru.melnetix.mobilelogistic.ui.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.GoodsRepository;
import ru.melnetix.domain.usecases.goods.GoodsUseCase;

public final class GoodsModule_ProvideGoodsUseCaseFactory implements Factory<GoodsUseCase> {
  private final GoodsModule module;

  private final Provider<GoodsRepository> repositoryProvider;

  public GoodsModule_ProvideGoodsUseCaseFactory(GoodsModule module,
      Provider<GoodsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoodsUseCase get() {
    return provideGoodsUseCase(module, repositoryProvider.get());
  }

  public static GoodsModule_ProvideGoodsUseCaseFactory create(GoodsModule module,
      Provider<GoodsRepository> repositoryProvider) {
    return new GoodsModule_ProvideGoodsUseCaseFactory(module, repositoryProvider);
  }

  public static GoodsUseCase provideGoodsUseCase(GoodsModule instance,
      GoodsRepository repository) {
    // If the module returns null, this throws NullPointerException with the message shown, instead
    // of passing null to the presenter.
    return Preconditions.checkNotNull(instance.provideGoodsUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
