/*
 * Value type for one dependency line: the two strings given to of are joined into the line that
 * GradleBuildSpec writes inside its dependencies block.
 */
package com.commonsware.poet.gradle;

import java.util.Objects;

/**
 * One dependency of a dependencies block: a configuration and a notation.
 */
public final class GradleDependencySpec {
  private final String configuration;
  private final String notation;

  private GradleDependencySpec(String configuration, String notation) {
    this.configuration = configuration;
    this.notation = notation;
  }

  public static GradleDependencySpec of(String configuration, String notation) {
    return new GradleDependencySpec(configuration, notation);
  }

  /**
   * The dependency's line, such as implementation 'group:name:version'.
   */
  @Override
  public String toString() {
    return configuration + " '" + notation + "'";
  }

  /**
   * Equality and hash use both strings, which is what lets GradleBuildSpec's dependency set drop a
   * second, equal dependency; Objects.equals also accepts null fields.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof GradleDependencySpec) {
      GradleDependencySpec that = (GradleDependencySpec) o;
      return Objects.equals(configuration, that.configuration)
          && Objects.equals(notation, that.notation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(configuration, notation);
  }
}
