/*
 * Fills a DocumentsView's presenter field. injectMembers pulls a presenter from the provider each
 * time it runs. The static injectPresenter writes a presenter the caller supplies, which is the
 * path the component uses.
 */
package ru.melnetix.mobilelogistic.ui.documents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentsView_MembersInjector implements MembersInjector<DocumentsView> {
  private final Provider<DocumentsPresenter> presenterProvider;

  public DocumentsView_MembersInjector(Provider<DocumentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DocumentsView> create(
      Provider<DocumentsPresenter> presenterProvider) {
    return new DocumentsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DocumentsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DocumentsView instance, DocumentsPresenter presenter) {
    // The field is assigned directly, so presenter must stay visible to this package. Making it
    // private would break this line.
    instance.presenter = presenter;
  }
}
