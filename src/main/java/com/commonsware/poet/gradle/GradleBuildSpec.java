package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/**
 * One build.gradle file: its prologue, buildscript, plugins, allprojects block, closures,
 * dependencies and epilogue.
 */
public abstract class GradleBuildSpec {
  public static Builder builder() {
    return new AutoValue_GradleBuildSpec.Builder();
  }

  abstract ImmutableList<GradleRepositorySpec> allprojectsRepositories();

  abstract ImmutableList<GradleRepositorySpec> buildscriptRepositories();

  abstract ImmutableList<String> classpaths();

  abstract ImmutableList<GradleClosureSpec> closures();

  abstract ImmutableSet<GradleDependencySpec> dependencies();

  abstract ImmutableList<String> epilogue();

  abstract ImmutableList<String> plugins();

  abstract ImmutableList<String> prologue();

  /**
   * Builder of a GradleBuildSpec.
   */
  public abstract static class Builder {
    abstract ImmutableList.Builder<GradleRepositorySpec> allprojectsRepositoriesBuilder();

    abstract ImmutableList.Builder<GradleRepositorySpec> buildscriptRepositoriesBuilder();

    abstract ImmutableList.Builder<String> classpathsBuilder();

    abstract ImmutableList.Builder<GradleClosureSpec> closuresBuilder();

    abstract ImmutableSet.Builder<GradleDependencySpec> dependenciesBuilder();

    abstract ImmutableList.Builder<String> epilogueBuilder();

    abstract ImmutableList.Builder<String> pluginsBuilder();

    abstract ImmutableList.Builder<String> prologueBuilder();

    public Builder addPrologue(String line) {
      prologueBuilder().add(line);
      return this;
    }

    public Builder addBuildscriptRepository(GradleRepositorySpec repository) {
      buildscriptRepositoriesBuilder().add(repository);
      return this;
    }

    public Builder addClasspath(String classpath) {
      classpathsBuilder().add(classpath);
      return this;
    }

    public Builder addPlugin(String plugin) {
      pluginsBuilder().add(plugin);
      return this;
    }

    public Builder addAllprojectsRepository(GradleRepositorySpec repository) {
      allprojectsRepositoriesBuilder().add(repository);
      return this;
    }

    public Builder addClosure(GradleClosureSpec closure) {
      closuresBuilder().add(closure);
      return this;
    }

    public Builder addDependency(GradleDependencySpec dependency) {
      dependenciesBuilder().add(dependency);
      return this;
    }

    public Builder addEpilogue(String line) {
      epilogueBuilder().add(line);
      return this;
    }

    public abstract GradleBuildSpec build();
  }
}
