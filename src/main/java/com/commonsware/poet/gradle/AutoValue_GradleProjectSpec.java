/*
 * An immutable value combining a GradleWrapperSpec, a GradleBuildSpec and an ordered list of
 * module specs. The nested Builder requires the wrapper and the build spec through setters that
 * reject null, and accumulates modules through a lazily created list builder. autoBuild fills in
 * an empty module list if none were added, then fails with one message naming every required
 * property still unset. Equality and hashing cover all three fields and delegate to the nested
 * specs' own equals and hashCode.
 */
package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableList;

final class AutoValue_GradleProjectSpec extends GradleProjectSpec {
  private final GradleWrapperSpec wrapper;
  private final GradleBuildSpec buildspec;
  /**
   * A list, so module order is kept, duplicates are allowed, and two projects with the same
   * modules in a different order are not equal.
   */
  private final ImmutableList<GradleModuleSpec> modules;

  private AutoValue_GradleProjectSpec(final GradleWrapperSpec wrapper,
      final GradleBuildSpec buildspec, final ImmutableList<GradleModuleSpec> modules) {
    this.wrapper = wrapper;
    this.buildspec = buildspec;
    this.modules = modules;
  }

  @Override
  GradleWrapperSpec wrapper() {
    return wrapper;
  }

  @Override
  GradleBuildSpec buildspec() {
    return buildspec;
  }

  @Override
  ImmutableList<GradleModuleSpec> modules() {
    return modules;
  }

  @Override
  public String toString() {
    return "GradleProjectSpec{"
        + "wrapper=" + wrapper + ", "
        + "buildspec=" + buildspec + ", "
        + "modules=" + modules
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GradleProjectSpec implementation and compares through its accessors.
    if (o instanceof GradleProjectSpec) {
      GradleProjectSpec that = (GradleProjectSpec) o;
      return (this.wrapper.equals(that.wrapper()))
          && (this.buildspec.equals(that.buildspec()))
          && (this.modules.equals(that.modules()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= wrapper.hashCode();
    h *= 1000003;
    h ^= buildspec.hashCode();
    h *= 1000003;
    h ^= modules.hashCode();
    return h;
  }

  static final class Builder extends GradleProjectSpec.Builder {
    private GradleWrapperSpec wrapper;
    private GradleBuildSpec buildspec;
    private ImmutableList.Builder<GradleModuleSpec> modulesBuilder$;
    private ImmutableList<GradleModuleSpec> modules;
    Builder() {
    }
    /**
     * Rejects null immediately; the later null checks in autoBuild therefore catch only setters
     * that were never called.
     */
    @Override
    public GradleProjectSpec.Builder wrapper(final GradleWrapperSpec wrapper) {
      if (wrapper == null) {
        throw new NullPointerException("Null wrapper");
      }
      this.wrapper = wrapper;
      return this;
    }
    @Override
    public GradleProjectSpec.Builder buildspec(final GradleBuildSpec buildspec) {
      if (buildspec == null) {
        throw new NullPointerException("Null buildspec");
      }
      this.buildspec = buildspec;
      return this;
    }
    /**
     * Lazily created and reused, so modules added through separate calls accumulate in insertion
     * order.
     */
    @Override
    ImmutableList.Builder<GradleModuleSpec> modulesBuilder() {
      if (modulesBuilder$ == null) {
        modulesBuilder$ = ImmutableList.builder();
      }
      return modulesBuilder$;
    }
    /**
     * Defaults modules to an empty list, then lists each missing required property before
     * throwing. For example, if only buildspec was set, the message is "Missing required
     * properties: wrapper". An empty module list is accepted.
     */
    @Override
    GradleProjectSpec autoBuild() {
      if (modulesBuilder$ != null) {
        modules = modulesBuilder$.build();
      } else if (modules == null) {
        modules = ImmutableList.of();
      }
      String missing = "";
      if (wrapper == null) {
        missing += " wrapper";
      }
      if (buildspec == null) {
        missing += " buildspec";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GradleProjectSpec(
          wrapper,
          buildspec,
          modules);
    }
  }
}
