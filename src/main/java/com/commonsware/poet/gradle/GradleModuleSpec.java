package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableSet;
import java.io.File;
import java.io.IOException;

/**
 * One module of a project: its folder name, its build.gradle and its source sets.
 */
public abstract class GradleModuleSpec extends Assembler {
  public static Builder builder() {
    return new AutoValue_GradleModuleSpec.Builder();
  }

  abstract String name();

  abstract GradleBuildSpec buildscript();

  abstract ImmutableSet<GradleSourceSetSpec> sourceSets();

  /**
   * Writes the module's folder beneath rootDir: its build.gradle and its source set folders.
   */
  @Override
  public void writeTo(File rootDir) throws IOException {
    File moduleDir = new File(rootDir, name());
    buildscript().writeTo(moduleDir);
    for (GradleSourceSetSpec sourceSet : sourceSets()) {
      sourceSet.writeTo(moduleDir);
    }
  }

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
