package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableList;
import java.util.Objects;

/**
 * A named top-level closure of a build.gradle, such as android { ... }, with its statements.
 */
public final class GradleClosureSpec {
  private final String name;
  private final ImmutableList<String> statements;

  private GradleClosureSpec(String name, ImmutableList<String> statements) {
    this.name = name;
    this.statements = statements;
  }

  public static GradleClosureSpec of(String name, String... statements) {
    return new GradleClosureSpec(name, ImmutableList.copyOf(statements));
  }

  /**
   * The closure's lines: its name and a brace, each statement one level in, the closing brace.
   */
  @Override
  public String toString() {
    StringBuilder out = new StringBuilder(name).append(" {\n");
    GradleBuildSpec.appendLines(out, GradleBuildSpec.INDENT, statements);
    return out.append('}').toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GradleClosureSpec) {
      GradleClosureSpec that = (GradleClosureSpec) o;
      return Objects.equals(name, that.name) && statements.equals(that.statements);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, statements);
  }
}
