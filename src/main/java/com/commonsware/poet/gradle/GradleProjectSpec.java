package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableList;

/**
 * A whole project: its wrapper, its root build.gradle and its modules.
 */
public abstract class GradleProjectSpec {
  public static Builder builder() {
    return new AutoValue_GradleProjectSpec.Builder();
  }

  abstract GradleWrapperSpec wrapper();

  abstract GradleBuildSpec buildspec();

  abstract ImmutableList<GradleModuleSpec> modules();

  /**
   * Builder of a GradleProjectSpec.
   */
  public abstract static class Builder {
    public abstract Builder wrapper(GradleWrapperSpec wrapper);

    public abstract Builder buildspec(GradleBuildSpec buildspec);

    abstract ImmutableList.Builder<GradleModuleSpec> modulesBuilder();

    abstract GradleProjectSpec autoBuild();

    public Builder addModule(GradleModuleSpec module) {
      modulesBuilder().add(module);
      return this;
    }

    public GradleProjectSpec build() {
      return autoBuild();
    }
  }
}
