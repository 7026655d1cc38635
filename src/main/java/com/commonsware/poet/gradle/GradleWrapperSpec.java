/*
 * Writes the one-line gradle-wrapper.properties file of a project, naming the archive that the
 * wrapper downloads. A given distributionUrl is written as it stands; otherwise the URL is built
 * from the version and distribution type.
 */
package com.commonsware.poet.gradle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import javax.annotation.Nullable;

/**
 * The Gradle wrapper of a project: which Gradle it downloads, and from where.
 */
public abstract class GradleWrapperSpec extends Assembler {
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
   * Writes gradle/wrapper/gradle-wrapper.properties beneath rootDir.
   */
  @Override
  public void writeTo(File rootDir) throws IOException {
    String url = distributionUrl();
    // Derived case: version 4.4.1 with type BIN gives the file name gradle-4.4.1-bin.zip on
    // Gradle's distributions service. Locale.ROOT keeps the lowercasing the same under any default
    // locale.
    if (url == null) {
      url = "https://services.gradle.org/distributions/gradle-" + gradleVersion() + "-"
          + distributionType().name().toLowerCase(Locale.ROOT) + ".zip";
    }
    File dir = new File(rootDir, "gradle/wrapper");
    // createDirectories also makes rootDir itself when it is missing, which GradleProjectSpec
    // relies on.
    Files.createDirectories(dir.toPath());
    Files.writeString(new File(dir, "gradle-wrapper.properties").toPath(),
        "distributionUrl=" + url + "\n");
  }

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
