package com.commonsware.poet.gradle;

/**
 * One repository of a repositories block, held as the line that declares it.
 */
public final class GradleRepositorySpec {
  private final String line;

  private GradleRepositorySpec(String line) {
    this.line = line;
  }

  /**
   * A repository that Gradle knows by name, such as mavenCentral, written as name().
   */
  public static GradleRepositorySpec named(String name) {
    return new GradleRepositorySpec(name + "()");
  }

  /**
   * A Maven repository at the given URL.
   */
  public static GradleRepositorySpec maven(String url) {
    return new GradleRepositorySpec("maven { url '" + url + "' }");
  }

  @Override
  public String toString() {
    return line;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof GradleRepositorySpec && line.equals(((GradleRepositorySpec) o).line);
  }

  @Override
  public int hashCode() {
    return line.hashCode();
  }
}
