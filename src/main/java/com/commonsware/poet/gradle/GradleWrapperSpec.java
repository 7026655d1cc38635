package com.commonsware.poet.gradle;

import javax.annotation.Nullable;

/**
 * The Gradle wrapper of a project: which Gradle it downloads, and from where.
 */
public abstract class GradleWrapperSpec {
  /**
   * Which distribution of Gradle the wrapper downloads.
   */
  public enum DistributionType { BIN, ALL }

  public static Builder builder() {
    return new AutoValue_GradleWrapperSpec.Builder();
  }

  abstract String gradleVersion();

  @Nullable
  abstract String distributionUrl();

  abstract DistributionType distributionType();

  /**
   * Builder of a GradleWrapperSpec.
   */
  public abstract static class Builder {
    public abstract Builder gradleVersion(String gradleVersion);

    public abstract Builder distributionUrl(@Nullable String distributionUrl);

    public abstract Builder distributionType(DistributionType distributionType);

    abstract GradleWrapperSpec autoBuild();

    public GradleWrapperSpec build() {
      return autoBuild();
    }
  }
}
