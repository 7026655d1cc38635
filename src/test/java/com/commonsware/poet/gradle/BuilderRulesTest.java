/*
 * Checks three builder rules: required values must be set, nulls are refused when passed in, and
 * equal dependencies collapse into one.
 */
package com.commonsware.poet.gradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * Job 5: the builders refuse bad input and collapse equal dependencies.
 */
public class BuilderRulesTest {
  @Test
  public void projectWithoutRequiredPropertiesNamesThemAll() {
    IllegalStateException e =
        assertThrows(IllegalStateException.class, () -> GradleProjectSpec.builder().build());
    // modules is not named, because an empty module list counts as set. Both missing values appear
    // in one message.
    assertEquals("Missing required properties: wrapper buildspec", e.getMessage());
  }

  @Test
  public void nullModuleNameIsRefused() {
    NullPointerException e =
        assertThrows(NullPointerException.class, () -> GradleModuleSpec.builder().name(null));
    // The refusal comes at the setter call itself, before build.
    assertEquals("Null name", e.getMessage());
  }

  @Test
  public void sameDependencyTwiceIsHeldOnce() {
    GradleBuildSpec spec = GradleBuildSpec.builder()
        .addDependency(GradleDependencySpec.of("implementation", "com.google.guava:guava:33.8.0-jre"))
        .addDependency(GradleDependencySpec.of("implementation", "com.google.guava:guava:33.8.0-jre"))
        .build();
    assertEquals(1, spec.dependencies().size());
  }
}
