/*
 * An immutable value describing a wrapper through a required version string, an optional
 * distribution URL and a required distribution type. The nested Builder rejects null for the
 * version and type, but accepts null for the URL. autoBuild checks only the two required
 * properties, so the URL may legitimately stay null. equals and hashCode handle that null
 * explicitly, so two specs that both lack a URL still compare equal and hash alike.
 */
package com.commonsware.poet.gradle;

import javax.annotation.Nullable;

final class AutoValue_GradleWrapperSpec extends GradleWrapperSpec {
  private final String gradleVersion;
  /**
   * The only field that may be null; every other field is guaranteed non-null by the builder's
   * checks.
   */
  private final String distributionUrl;
  private final GradleWrapperSpec.DistributionType distributionType;

  private AutoValue_GradleWrapperSpec(final String gradleVersion,
      @Nullable final String distributionUrl,
      final GradleWrapperSpec.DistributionType distributionType) {
    this.gradleVersion = gradleVersion;
    this.distributionUrl = distributionUrl;
    this.distributionType = distributionType;
  }

  @Override
  String gradleVersion() {
    return gradleVersion;
  }

  @Override
  @Nullable
  String distributionUrl() {
    return distributionUrl;
  }

  @Override
  GradleWrapperSpec.DistributionType distributionType() {
    return distributionType;
  }

  @Override
  public String toString() {
    return "GradleWrapperSpec{"
        + "gradleVersion=" + gradleVersion + ", "
        + "distributionUrl=" + distributionUrl + ", "
        + "distributionType=" + distributionType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GradleWrapperSpec implementation and compares through its accessors.
    if (o instanceof GradleWrapperSpec) {
      GradleWrapperSpec that = (GradleWrapperSpec) o;
      // For the URL, null equals only null. Otherwise String.equals decides, so a null URL never
      // equals an empty string.
      return (this.gradleVersion.equals(that.gradleVersion()))
          && ((this.distributionUrl == null)
              ? (that.distributionUrl() == null)
              : this.distributionUrl.equals(that.distributionUrl()))
          && (this.distributionType.equals(that.distributionType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= gradleVersion.hashCode();
    h *= 1000003;
    // A null URL contributes 0, which keeps hashCode consistent with equals when both sides lack a
    // URL.
    h ^= (distributionUrl == null) ? 0 : distributionUrl.hashCode();
    h *= 1000003;
    h ^= distributionType.hashCode();
    return h;
  }

  static final class Builder extends GradleWrapperSpec.Builder {
    private String gradleVersion;
    private String distributionUrl;
    private GradleWrapperSpec.DistributionType distributionType;
    Builder() {
    }
    @Override
    public GradleWrapperSpec.Builder gradleVersion(final String gradleVersion) {
      if (gradleVersion == null) {
        throw new NullPointerException("Null gradleVersion");
      }
      this.gradleVersion = gradleVersion;
      return this;
    }
    /**
     * Deliberately has no null check; passing null clears a URL set earlier on this builder.
     */
    @Override
    public GradleWrapperSpec.Builder distributionUrl(@Nullable final String distributionUrl) {
      this.distributionUrl = distributionUrl;
      return this;
    }
    @Override
    public GradleWrapperSpec.Builder distributionType(
        final GradleWrapperSpec.DistributionType distributionType) {
      if (distributionType == null) {
        throw new NullPointerException("Null distributionType");
      }
      this.distributionType = distributionType;
      return this;
    }
    /**
     * Collects each missing required property before throwing; the URL is never reported. With
     * neither the version nor the type set, the message is "Missing required properties:
     * gradleVersion distributionType".
     */
    @Override
    GradleWrapperSpec autoBuild() {
      String missing = "";
      if (gradleVersion == null) {
        missing += " gradleVersion";
      }
      if (distributionType == null) {
        missing += " distributionType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GradleWrapperSpec(
          gradleVersion,
          distributionUrl,
          distributionType);
    }
  }
}
