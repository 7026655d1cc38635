/*
 * An immutable value made of a name, a GradleBuildSpec for its buildscript, and a set of
 * source-set specs. The nested Builder takes the name and buildscript through setters that reject
 * null, and collects source sets through a lazily created set builder. autoBuild then checks that
 * both required properties were set before constructing the value. Equality and hashing cover all
 * three fields, and the buildscript comparison delegates to GradleBuildSpec's own equals.
 */
package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableSet;

final class AutoValue_GradleModuleSpec extends GradleModuleSpec {
  private final String name;
  private final GradleBuildSpec buildscript;
  /**
   * A set, so equal source-set specs added twice are stored once, and equality ignores the order
   * in which they were added.
   */
  private final ImmutableSet<GradleSourceSetSpec> sourceSets;

  private AutoValue_GradleModuleSpec(final String name,
      final GradleBuildSpec buildscript, final ImmutableSet<GradleSourceSetSpec> sourceSets) {
    this.name = name;
    this.buildscript = buildscript;
    this.sourceSets = sourceSets;
  }

  @Override
  String name() {
    return name;
  }

  @Override
  GradleBuildSpec buildscript() {
    return buildscript;
  }

  @Override
  ImmutableSet<GradleSourceSetSpec> sourceSets() {
    return sourceSets;
  }

  @Override
  public String toString() {
    return "GradleModuleSpec{"
        + "name=" + name + ", "
        + "buildscript=" + buildscript + ", "
        + "sourceSets=" + sourceSets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GradleModuleSpec implementation and compares through its accessors, so a
    // differing subclass with matching values still compares equal.
    if (o instanceof GradleModuleSpec) {
      GradleModuleSpec that = (GradleModuleSpec) o;
      return (this.name.equals(that.name()))
          && (this.buildscript.equals(that.buildscript()))
          && (this.sourceSets.equals(that.sourceSets()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= buildscript.hashCode();
    h *= 1000003;
    h ^= sourceSets.hashCode();
    return h;
  }

  static final class Builder extends GradleModuleSpec.Builder {
    private String name;
    private GradleBuildSpec buildscript;
    private ImmutableSet.Builder<GradleSourceSetSpec> sourceSetsBuilder$;
    private ImmutableSet<GradleSourceSetSpec> sourceSets;
    Builder() {
    }
    /**
     * Rejects null immediately, so a null never reaches autoBuild; the null checks there instead
     * detect a setter that was never called.
     */
    @Override
    public GradleModuleSpec.Builder name(final String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public GradleModuleSpec.Builder buildscript(final GradleBuildSpec buildscript) {
      if (buildscript == null) {
        throw new NullPointerException("Null buildscript");
      }
      this.buildscript = buildscript;
      return this;
    }
    /**
     * Lazily created and reused on later calls, so source sets added through separate calls all
     * end up in one set.
     */
    @Override
    ImmutableSet.Builder<GradleSourceSetSpec> sourceSetsBuilder() {
      if (sourceSetsBuilder$ == null) {
        sourceSetsBuilder$ = ImmutableSet.builder();
      }
      return sourceSetsBuilder$;
    }
    /**
     * Defaults sourceSets to empty, then gathers every missing required property before throwing,
     * so one failure reports all of them. With neither setter called, the message is "Missing
     * required properties: name buildscript"; with only name set, it is "Missing required
     * properties: buildscript".
     */
    @Override
    GradleModuleSpec autoBuild() {
      if (sourceSetsBuilder$ != null) {
        sourceSets = sourceSetsBuilder$.build();
      } else if (sourceSets == null) {
        sourceSets = ImmutableSet.of();
      }
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (buildscript == null) {
        missing += " buildscript";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GradleModuleSpec(
          name,
          buildscript,
          sourceSets);
    }
  }
}
