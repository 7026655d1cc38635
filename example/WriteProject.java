/*
 * Builds one GradleProjectSpec through nested builders and writes it out with a single writeTo
 * call. The spec has a wrapper set to the BIN distribution, and a root build script with a
 * prologue line, a mavenCentral allprojects repository and a wrapper closure. It also has two
 * modules: app gets the java plugin, one implementation dependency and main and test source
 * folders, while lib gets only the java plugin and no source folders.
 */
import com.commonsware.poet.gradle.GradleBuildSpec;
import com.commonsware.poet.gradle.GradleClosureSpec;
import com.commonsware.poet.gradle.GradleDependencySpec;
import com.commonsware.poet.gradle.GradleModuleSpec;
import com.commonsware.poet.gradle.GradleProjectSpec;
import com.commonsware.poet.gradle.GradleRepositorySpec;
import com.commonsware.poet.gradle.GradleSourceSetSpec;
import com.commonsware.poet.gradle.GradleWrapperSpec;
import java.io.File;

/**
 * Example caller: writes a two-module Gradle project into the folder named by its first argument.
 */
public class WriteProject {
  public static void main(String[] args) throws Exception {
    GradleProjectSpec project = GradleProjectSpec.builder()
        .wrapper(GradleWrapperSpec.builder()
            .gradleVersion("4.4.1")
            .distributionType(GradleWrapperSpec.DistributionType.BIN)
            .build())
        .buildspec(GradleBuildSpec.builder()
            .addPrologue("// Written by WriteProject")
            .addAllprojectsRepository(GradleRepositorySpec.named("mavenCentral"))
            .addClosure(GradleClosureSpec.of("wrapper", "gradleVersion = '4.4.1'"))
            .build())
        .addModule(GradleModuleSpec.builder()
            .name("app")
            .buildscript(GradleBuildSpec.builder()
                .addPlugin("java")
                .addDependency(GradleDependencySpec.of("implementation", "com.google.guava:guava:33.8.0-jre"))
                .build())
            .addSourceSet(GradleSourceSetSpec.of("main", "java", "resources"))
            .addSourceSet(GradleSourceSetSpec.of("test", "java"))
            .build())
        .addModule(GradleModuleSpec.builder()
            .name("lib")
            .buildscript(GradleBuildSpec.builder().addPlugin("java").build())
            .build())
        .build();
    // args must hold at least one element, or args[0] throws. The folder need not exist, since the
    // spec writers create the directories they write into.
    project.writeTo(new File(args[0]));
  }
}
