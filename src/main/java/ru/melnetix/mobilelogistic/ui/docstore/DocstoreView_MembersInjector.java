/*
 * Fills a DocstoreView's presenter field from a provider. This lets an existing view receive its
 * presenter after it is created, instead of through its constructor.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocstoreView_MembersInjector implements MembersInjector<DocstoreView> {
  private final Provider<DocstorePresenter> presenterProvider;

  public DocstoreView_MembersInjector(Provider<DocstorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DocstoreView> create(
      Provider<DocstorePresenter> presenterProvider) {
    return new DocstoreView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DocstoreView instance) {
    // The provider is asked once per injected view, so whether views share a presenter depends on
    // that provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DocstoreView instance, DocstorePresenter presenter) {
    // Writes the field directly, so presenter must stay non-private and visible in this package.
    instance.presenter = presenter;
  }
}
