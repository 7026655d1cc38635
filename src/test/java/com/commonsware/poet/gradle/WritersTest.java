/*
 * Checks the file each spec writes beneath a temporary folder, comparing whole file texts so that
 * line order, indentation and trailing newlines are all pinned down. The wrapper, build, module
 * and project writers are each tested on their own. The project test also walks the written tree
 * to show nothing extra is created.
 */
package com.commonsware.poet.gradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs 1 to 4: each spec writes its files beneath a folder.
 */
public class WritersTest {
  /**
   * JUnit makes a fresh folder per test and deletes it afterwards, so tests can reuse folder names
   * and paths.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Reads a written file back as text; path is relative to dir.
   */
  private static String read(File dir, String path) throws IOException {
    return Files.readString(new File(dir, path).toPath());
  }

  private static GradleBuildSpec javaBuild() {
    return GradleBuildSpec.builder().addPlugin("java").build();
  }

  @Test
  public void wrapperDerivesItsUrlUnlessOneIsGiven() throws IOException {
    // Separate folders keep the two wrapper files apart. The ALL type becomes the -all suffix in
    // the derived file name.
    File derived = tmp.newFolder("derived");
    GradleWrapperSpec.builder().gradleVersion("4.4.1")
        .distributionType(GradleWrapperSpec.DistributionType.ALL).build().writeTo(derived);
    assertEquals("distributionUrl=https://services.gradle.org/distributions/gradle-4.4.1-all.zip\n",
        read(derived, "gradle/wrapper/gradle-wrapper.properties"));

    File given = tmp.newFolder("given");
    // Once a URL is given, version and type no longer affect the file.
    GradleWrapperSpec.builder().gradleVersion("4.4.1")
        .distributionType(GradleWrapperSpec.DistributionType.BIN)
        .distributionUrl("https://example.invalid/gradle.zip").build().writeTo(given);
    assertEquals("distributionUrl=https://example.invalid/gradle.zip\n",
        read(given, "gradle/wrapper/gradle-wrapper.properties"));
  }

  @Test
  public void buildScriptWritesAllEightPartsInOrder() throws IOException {
    File dir = tmp.getRoot();
    // Each of the eight add methods is called once, in the order the file is written, so the
    // expected text shows every section.
    GradleBuildSpec.builder()
        .addPrologue("// top")
        .addBuildscriptRepository(GradleRepositorySpec.named("google"))
        .addClasspath("com.android.tools.build:gradle:3.0.1")
        .addPlugin("com.android.application")
        .addAllprojectsRepository(GradleRepositorySpec.maven("https://repo.example.invalid"))
        .addClosure(GradleClosureSpec.of("android", "compileSdkVersion 26", "buildToolsVersion '26.0.2'"))
        .addDependency(GradleDependencySpec.of("implementation", "com.google.guava:guava:33.8.0-jre"))
        .addEpilogue("// end")
        .build().writeTo(dir);
    // The closure's statements end up one level in, while the buildscript repositories and
    // classpath sit two levels in.
    assertEquals("// top\n"
        + "buildscript {\n"
        + "    repositories {\n"
        + "        google()\n"
        + "    }\n"
        + "    dependencies {\n"
        + "        classpath 'com.android.tools.build:gradle:3.0.1'\n"
        + "    }\n"
        + "}\n"
        + "apply plugin: 'com.android.application'\n"
        + "allprojects {\n"
        + "    repositories {\n"
        + "        maven { url 'https://repo.example.invalid' }\n"
        + "    }\n"
        + "}\n"
        + "android {\n"
        + "    compileSdkVersion 26\n"
        + "    buildToolsVersion '26.0.2'\n"
        + "}\n"
        + "dependencies {\n"
        + "    implementation 'com.google.guava:guava:33.8.0-jre'\n"
        + "}\n"
        + "// end\n", read(dir, "build.gradle"));
  }

  @Test
  public void buildScriptLeavesOutEmptyBlocks() throws IOException {
    File dir = tmp.newFolder("some");
    // Only a classpath and a plugin are given: the repositories block and the whole allprojects
    // block must vanish, not appear empty.
    GradleBuildSpec.builder().addClasspath("a:b:1").addPlugin("java").build().writeTo(dir);
    assertEquals("buildscript {\n"
        + "    dependencies {\n"
        + "        classpath 'a:b:1'\n"
        + "    }\n"
        + "}\n"
        + "apply plugin: 'java'\n", read(dir, "build.gradle"));

    File empty = tmp.newFolder("empty");
    // With nothing added, the file is still created but holds no text.
    GradleBuildSpec.builder().build().writeTo(empty);
    assertEquals("", read(empty, "build.gradle"));
  }

  @Test
  public void moduleWritesItsBuildScriptAndSourceFolders() throws IOException {
    File root = tmp.getRoot();
    // The module's folder app is made under root and holds both its build.gradle and src/main with
    // the given folders.
    GradleModuleSpec.builder().name("app").buildscript(javaBuild())
        .addSourceSet(GradleSourceSetSpec.of("main", "java", "resources")).build().writeTo(root);
    assertEquals("apply plugin: 'java'\n", read(root, "app/build.gradle"));
    assertTrue(new File(root, "app/src/main/java").isDirectory());
    assertTrue(new File(root, "app/src/main/resources").isDirectory());
  }

  @Test
  public void projectWritesWrapperRootSettingsAndModules() throws IOException {
    // project does not exist yet, so this also shows the writers create the root folder
    // themselves.
    File root = new File(tmp.getRoot(), "project");
    GradleProjectSpec.builder()
        .wrapper(GradleWrapperSpec.builder().gradleVersion("4.4.1")
            .distributionType(GradleWrapperSpec.DistributionType.BIN).build())
        .buildspec(GradleBuildSpec.builder()
            .addAllprojectsRepository(GradleRepositorySpec.named("mavenCentral")).build())
        .addModule(GradleModuleSpec.builder().name("app").buildscript(javaBuild())
            .addSourceSet(GradleSourceSetSpec.of("main", "java"))
            .addSourceSet(GradleSourceSetSpec.of("test", "java")).build())
        .addModule(GradleModuleSpec.builder().name("lib").buildscript(javaBuild()).build())
        .build().writeTo(root);

    try (Stream<Path> paths = Files.walk(root.toPath())) {
      // Relativized and sorted, the root appears as the empty string first. lib has no src because
      // it was given no source sets.
      List<String> tree = paths.map(p -> root.toPath().relativize(p).toString()).sorted()
          .collect(Collectors.toList());
      assertEquals(List.of("", "app", "app/build.gradle", "app/src", "app/src/main",
          "app/src/main/java", "app/src/test", "app/src/test/java", "build.gradle", "gradle",
          "gradle/wrapper", "gradle/wrapper/gradle-wrapper.properties", "lib", "lib/build.gradle",
          "settings.gradle"), tree);
    }
    // Include lines follow the order of the addModule calls.
    assertEquals("include ':app'\ninclude ':lib'\n", read(root, "settings.gradle"));
    // The root build has only an allprojects repository, so it holds that block alone.
    assertEquals("allprojects {\n    repositories {\n        mavenCentral()\n    }\n}\n",
        read(root, "build.gradle"));
    assertEquals("apply plugin: 'java'\n", read(root, "lib/build.gradle"));
    assertEquals("distributionUrl=https://services.gradle.org/distributions/gradle-4.4.1-bin.zip\n",
        read(root, "gradle/wrapper/gradle-wrapper.properties"));
  }
}
