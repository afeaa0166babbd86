package com.galrario;

import android.app.Application;
import app.di5.AppComponent;
import dagger.internal.Preconditions;

/**
 * Entry point to the application component, as Dagger's generated DaggerAppComponent: a builder
 * that takes the Application and builds app.di5.AppComponent.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Application application;

    private Builder() {
    }

    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return AppComponent.create(application);
    }
  }
}
