/*
 * An immutable value holding eight collections: two lists of repository specs, lists of classpath,
 * plugin, prologue and epilogue strings, a list of closure specs, and a set of dependency specs.
 * It provides accessors, a field-by-field toString, and equals and hashCode. The nested Builder
 * hands out lazily created Guava collection builders, one per property. Callers add elements
 * through those builders and then call build(), which freezes each one into an immutable
 * collection. Any property whose builder was never requested becomes an empty collection, so no
 * accessor returns null.
 */
package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

final class AutoValue_GradleBuildSpec extends GradleBuildSpec {
  /**
   * Every collection field is non-null once constructed, because build() replaces any unset
   * property with an empty collection before calling the constructor.
   */
  private final ImmutableList<GradleRepositorySpec> allprojectsRepositories;
  private final ImmutableList<GradleRepositorySpec> buildscriptRepositories;
  private final ImmutableList<String> classpaths;
  private final ImmutableList<GradleClosureSpec> closures;
  /**
   * Unlike the list fields, an equal dependency added twice is stored once. Under the Set
   * contract, equals treats two dependency sets with the same members in a different order as
   * equal. The lists must match element by element, in order.
   */
  private final ImmutableSet<GradleDependencySpec> dependencies;
  private final ImmutableList<String> epilogue;
  private final ImmutableList<String> plugins;
  private final ImmutableList<String> prologue;

  /**
   * Stores the arguments as given, without checks; it relies on build() having supplied a non-null
   * immutable collection for every parameter.
   */
  private AutoValue_GradleBuildSpec(
      final ImmutableList<GradleRepositorySpec> allprojectsRepositories,
      final ImmutableList<GradleRepositorySpec> buildscriptRepositories,
      final ImmutableList<String> classpaths,
      final ImmutableList<GradleClosureSpec> closures,
      final ImmutableSet<GradleDependencySpec> dependencies,
      final ImmutableList<String> epilogue,
      final ImmutableList<String> plugins,
      final ImmutableList<String> prologue) {
    this.allprojectsRepositories = allprojectsRepositories;
    this.buildscriptRepositories = buildscriptRepositories;
    this.classpaths = classpaths;
    this.closures = closures;
    this.dependencies = dependencies;
    this.epilogue = epilogue;
    this.plugins = plugins;
    this.prologue = prologue;
  }

  @Override
  ImmutableList<GradleRepositorySpec> allprojectsRepositories() {
    return allprojectsRepositories;
  }

  @Override
  ImmutableList<GradleRepositorySpec> buildscriptRepositories() {
    return buildscriptRepositories;
  }

  @Override
  ImmutableList<String> classpaths() {
    return classpaths;
  }

  @Override
  ImmutableList<GradleClosureSpec> closures() {
    return closures;
  }

  @Override
  ImmutableSet<GradleDependencySpec> dependencies() {
    return dependencies;
  }

  @Override
  ImmutableList<String> epilogue() {
    return epilogue;
  }

  @Override
  ImmutableList<String> plugins() {
    return plugins;
  }

  @Override
  ImmutableList<String> prologue() {
    return prologue;
  }

  @Override
  public String toString() {
    return "GradleBuildSpec{"
        + "allprojectsRepositories=" + allprojectsRepositories + ", "
        + "buildscriptRepositories=" + buildscriptRepositories + ", "
        + "classpaths=" + classpaths + ", "
        + "closures=" + closures + ", "
        + "dependencies=" + dependencies + ", "
        + "epilogue=" + epilogue + ", "
        + "plugins=" + plugins + ", "
        + "prologue=" + prologue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GradleBuildSpec, not only this class, and reads the other side through its
    // accessors. Two specs are therefore equal when all eight properties match under their
    // collections' own equality, regardless of which subclass each one is.
    if (o instanceof GradleBuildSpec) {
      GradleBuildSpec that = (GradleBuildSpec) o;
      return (this.allprojectsRepositories.equals(that.allprojectsRepositories()))
          && (this.buildscriptRepositories.equals(that.buildscriptRepositories()))
          && (this.classpaths.equals(that.classpaths()))
          && (this.closures.equals(that.closures()))
          && (this.dependencies.equals(that.dependencies()))
          && (this.epilogue.equals(that.epilogue()))
          && (this.plugins.equals(that.plugins()))
          && (this.prologue.equals(that.prologue()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and then XORs each field's hash, so field order affects the result. With
   * an empty allprojectsRepositories, the first step gives 1 * 1000003 = 1000003, and XOR with the
   * empty list's hash 1 gives 1000002. Later multiplications overflow int and wrap silently, which
   * is acceptable for a hash.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= allprojectsRepositories.hashCode();
    h *= 1000003;
    h ^= buildscriptRepositories.hashCode();
    h *= 1000003;
    h ^= classpaths.hashCode();
    h *= 1000003;
    h ^= closures.hashCode();
    h *= 1000003;
    h ^= dependencies.hashCode();
    h *= 1000003;
    h ^= epilogue.hashCode();
    h *= 1000003;
    h ^= plugins.hashCode();
    h *= 1000003;
    h ^= prologue.hashCode();
    return h;
  }

  /**
   * Each property has two fields: a lazily created element builder (suffixed with $) and the
   * finished collection. The finished field is written only inside build(), so its value matters
   * only when build() runs more than once.
   */
  static final class Builder extends GradleBuildSpec.Builder {
    private ImmutableList.Builder<GradleRepositorySpec> allprojectsRepositoriesBuilder$;
    private ImmutableList<GradleRepositorySpec> allprojectsRepositories;
    private ImmutableList.Builder<GradleRepositorySpec> buildscriptRepositoriesBuilder$;
    private ImmutableList<GradleRepositorySpec> buildscriptRepositories;
    private ImmutableList.Builder<String> classpathsBuilder$;
    private ImmutableList<String> classpaths;
    private ImmutableList.Builder<GradleClosureSpec> closuresBuilder$;
    private ImmutableList<GradleClosureSpec> closures;
    private ImmutableSet.Builder<GradleDependencySpec> dependenciesBuilder$;
    private ImmutableSet<GradleDependencySpec> dependencies;
    private ImmutableList.Builder<String> epilogueBuilder$;
    private ImmutableList<String> epilogue;
    private ImmutableList.Builder<String> pluginsBuilder$;
    private ImmutableList<String> plugins;
    private ImmutableList.Builder<String> prologueBuilder$;
    private ImmutableList<String> prologue;
    Builder() {
    }
    /**
     * Creates the builder on first request and returns that same instance afterwards, so elements
     * added through separate calls accumulate in one list. The other seven accessors below follow
     * the same pattern.
     */
    @Override
    ImmutableList.Builder<GradleRepositorySpec> allprojectsRepositoriesBuilder() {
      if (allprojectsRepositoriesBuilder$ == null) {
        allprojectsRepositoriesBuilder$ = ImmutableList.builder();
      }
      return allprojectsRepositoriesBuilder$;
    }
    @Override
    ImmutableList.Builder<GradleRepositorySpec> buildscriptRepositoriesBuilder() {
      if (buildscriptRepositoriesBuilder$ == null) {
        buildscriptRepositoriesBuilder$ = ImmutableList.builder();
      }
      return buildscriptRepositoriesBuilder$;
    }
    @Override
    ImmutableList.Builder<String> classpathsBuilder() {
      if (classpathsBuilder$ == null) {
        classpathsBuilder$ = ImmutableList.builder();
      }
      return classpathsBuilder$;
    }
    @Override
    ImmutableList.Builder<GradleClosureSpec> closuresBuilder() {
      if (closuresBuilder$ == null) {
        closuresBuilder$ = ImmutableList.builder();
      }
      return closuresBuilder$;
    }
    /**
     * This is a set builder, so adding a dependency equal to one already present leaves the
     * eventual set unchanged.
     */
    @Override
    ImmutableSet.Builder<GradleDependencySpec> dependenciesBuilder() {
      if (dependenciesBuilder$ == null) {
        dependenciesBuilder$ = ImmutableSet.builder();
      }
      return dependenciesBuilder$;
    }
    @Override
    ImmutableList.Builder<String> epilogueBuilder() {
      if (epilogueBuilder$ == null) {
        epilogueBuilder$ = ImmutableList.builder();
      }
      return epilogueBuilder$;
    }
    @Override
    ImmutableList.Builder<String> pluginsBuilder() {
      if (pluginsBuilder$ == null) {
        pluginsBuilder$ = ImmutableList.builder();
      }
      return pluginsBuilder$;
    }
    @Override
    ImmutableList.Builder<String> prologueBuilder() {
      if (prologueBuilder$ == null) {
        prologueBuilder$ = ImmutableList.builder();
      }
      return prologueBuilder$;
    }
    /**
     * Freezes each requested builder into a new immutable collection and gives each untouched
     * property an empty one. For example, if only pluginsBuilder().add("x") was called, the result
     * has one plugin and seven empty collections. The builders stay live, so calling build() again
     * after more adds yields a spec with every element so far. Earlier specs keep their old
     * contents.
     */
    @Override
    public GradleBuildSpec build() {
      if (allprojectsRepositoriesBuilder$ != null) {
        allprojectsRepositories = allprojectsRepositoriesBuilder$.build();
      } else if (allprojectsRepositories == null) {
        allprojectsRepositories = ImmutableList.of();
      }
      if (buildscriptRepositoriesBuilder$ != null) {
        buildscriptRepositories = buildscriptRepositoriesBuilder$.build();
      } else if (buildscriptRepositories == null) {
        buildscriptRepositories = ImmutableList.of();
      }
      if (classpathsBuilder$ != null) {
        classpaths = classpathsBuilder$.build();
      } else if (classpaths == null) {
        classpaths = ImmutableList.of();
      }
      if (closuresBuilder$ != null) {
        closures = closuresBuilder$.build();
      } else if (closures == null) {
        closures = ImmutableList.of();
      }
      if (dependenciesBuilder$ != null) {
        dependencies = dependenciesBuilder$.build();
      } else if (dependencies == null) {
        dependencies = ImmutableSet.of();
      }
      if (epilogueBuilder$ != null) {
        epilogue = epilogueBuilder$.build();
      } else if (epilogue == null) {
        epilogue = ImmutableList.of();
      }
      if (pluginsBuilder$ != null) {
        plugins = pluginsBuilder$.build();
      } else if (plugins == null) {
        plugins = ImmutableList.of();
      }
      if (prologueBuilder$ != null) {
        prologue = prologueBuilder$.build();
      } else if (prologue == null) {
        prologue = ImmutableList.of();
      }
      // The argument order must match the constructor's parameter order. Several parameters share
      // the type ImmutableList<String>, so swapping two of them would still compile but would
      // store the values in the wrong fields.
      return new AutoValue_GradleBuildSpec(
          allprojectsRepositories,
          buildscriptRepositories,
          classpaths,
          closures,
          dependencies,
          epilogue,
          plugins,
          prologue);
    }
  }
}
