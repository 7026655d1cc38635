/*
 * Renders one build.gradle as text and writes it into a folder. The builder collects eight
 * independent lists. writeTo emits them in a fixed order (prologue, buildscript, plugins,
 * allprojects, closures, dependencies, epilogue), no matter in which order the add methods were
 * called. Each element becomes one line through its toString. appendBlock wraps a list in a named
 * brace block only when that list has elements, so an empty spec writes an empty file.
 */
package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;

/**
 * One build.gradle file: its prologue, buildscript, plugins, allprojects block, closures,
 * dependencies and epilogue.
 */
public abstract class GradleBuildSpec extends Assembler {
  static final String INDENT = "    ";

  public static Builder builder() {
    return new AutoValue_GradleBuildSpec.Builder();
  }

  abstract ImmutableList<GradleRepositorySpec> allprojectsRepositories();

  abstract ImmutableList<GradleRepositorySpec> buildscriptRepositories();

  abstract ImmutableList<String> classpaths();

  abstract ImmutableList<GradleClosureSpec> closures();

  /**
   * This is a set rather than a list, so adding an equal dependency a second time keeps one entry,
   * in first-insertion order.
   */
  abstract ImmutableSet<GradleDependencySpec> dependencies();

  abstract ImmutableList<String> epilogue();

  abstract ImmutableList<String> plugins();

  abstract ImmutableList<String> prologue();

  /**
   * Writes build.gradle into dir, leaving out each block whose lists are all empty.
   */
  @Override
  public void writeTo(File dir) throws IOException {
    StringBuilder out = new StringBuilder();
    appendLines(out, "", prologue());
    // Either list alone is enough to open buildscript. Its two inner blocks are each skipped when
    // empty, so a spec with only a classpath writes just the dependencies block inside.
    if (!buildscriptRepositories().isEmpty() || !classpaths().isEmpty()) {
      out.append("buildscript {\n");
      appendBlock(out, INDENT, "repositories", buildscriptRepositories());
      // Each coordinate is wrapped as a classpath line, so a:b:1 becomes classpath 'a:b:1' at two
      // levels of indent.
      appendBlock(out, INDENT, "dependencies",
          Lists.transform(classpaths(), classpath -> "classpath '" + classpath + "'"));
      out.append("}\n");
    }
    appendLines(out, "", Lists.transform(plugins(), plugin -> "apply plugin: '" + plugin + "'"));
    if (!allprojectsRepositories().isEmpty()) {
      out.append("allprojects {\n");
      appendBlock(out, INDENT, "repositories", allprojectsRepositories());
      out.append("}\n");
    }
    // A closure's toString already holds its own newlines and indented statements, so it goes in
    // at zero indent and appendLines only adds the newline after its closing brace.
    appendLines(out, "", closures());
    appendBlock(out, "", "dependencies", dependencies());
    appendLines(out, "", epilogue());
    // Creating the folder first, parents included, lets callers pass a folder that does not exist
    // yet; writeString then replaces any earlier build.gradle.
    Files.createDirectories(dir.toPath());
    Files.writeString(new File(dir, "build.gradle").toPath(), out);
  }

  private static void appendBlock(StringBuilder out, String indent, String name,
      Collection<?> lines) {
    if (!lines.isEmpty()) {
      out.append(indent).append(name).append(" {\n");
      appendLines(out, indent + INDENT, lines);
      out.append(indent).append("}\n");
    }
  }

  /**
   * Package-wide helper, also used by GradleClosureSpec. Each element's toString is written after
   * indent and followed by one newline, and an empty iterable adds nothing.
   */
  static void appendLines(StringBuilder out, String indent, Iterable<?> lines) {
    for (Object line : lines) {
      out.append(indent).append(line).append('\n');
    }
  }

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
