package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableSet;

/**
 * One module of a project: its folder name, its build.gradle and its source sets.
 */
public abstract class GradleModuleSpec {
  public static Builder builder() {
    return new AutoValue_GradleModuleSpec.Builder();
  }

  abstract String name();

  abstract GradleBuildSpec buildscript();

  abstract ImmutableSet<GradleSourceSetSpec> sourceSets();

  /**
   * Builder of a GradleModuleSpec.
   */
  public abstract static class Builder {
    public abstract Builder name(String name);

    public abstract Builder buildscript(GradleBuildSpec buildscript);

    abstract ImmutableSet.Builder<GradleSourceSetSpec> sourceSetsBuilder();

    abstract GradleModuleSpec autoBuild();

    public Builder addSourceSet(GradleSourceSetSpec sourceSet) {
      sourceSetsBuilder().add(sourceSet);
      return this;
    }

    public GradleModuleSpec build() {
      return autoBuild();
    }
  }
}
