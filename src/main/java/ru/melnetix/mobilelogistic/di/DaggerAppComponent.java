/*
 * Creates the application component: the nested Builder collects the Application and build()
 * checks it was set. The private constructor then receives it and keeps nothing.
 */
package ru.melnetix.mobilelogistic.di;

import android.app.Application;

import dagger.internal.Preconditions;

/**
 * AppComponent exposes nothing, so the graph holds no providers; the builder only demands the
 * Application.
 */
public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Application applicationParam) {
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Calling build() before application(...) fails here with IllegalStateException;
      // application(null) already fails earlier, in checkNotNull.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }
}
