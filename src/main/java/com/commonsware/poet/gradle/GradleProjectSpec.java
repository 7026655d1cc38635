/*
 * Writes a whole multi-module project beneath one root folder by delegating to the wrapper, root
 * build and module specs in turn, then listing each module in settings.gradle. Modules keep the
 * order in which addModule was called, and that order is also the order of their include lines.
 */
package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableList;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A whole project: its wrapper, its root build.gradle and its modules.
 */
public abstract class GradleProjectSpec extends Assembler {
  public static Builder builder() {
    return new AutoValue_GradleProjectSpec.Builder();
  }

  abstract GradleWrapperSpec wrapper();

  abstract GradleBuildSpec buildspec();

  abstract ImmutableList<GradleModuleSpec> modules();

  /**
   * Writes the wrapper, the root build.gradle, settings.gradle and each module beneath rootDir.
   */
  @Override
  public void writeTo(File rootDir) throws IOException {
    wrapper().writeTo(rootDir);
    buildspec().writeTo(rootDir);
    StringBuilder settings = new StringBuilder();
    for (GradleModuleSpec module : modules()) {
      settings.append("include ':").append(module.name()).append("'\n");
      module.writeTo(rootDir);
    }
    // No directory creation is needed here because the wrapper and root build writes above have
    // already created rootDir.
    Files.writeString(new File(rootDir, "settings.gradle").toPath(), settings);
  }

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
