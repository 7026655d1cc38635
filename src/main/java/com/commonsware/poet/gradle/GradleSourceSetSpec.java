package com.commonsware.poet.gradle;

import com.google.common.collect.ImmutableList;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Objects;

/**
 * A source set of a module, such as main, with the folders it holds, such as java and resources.
 */
public final class GradleSourceSetSpec extends Assembler {
  private final String name;
  private final ImmutableList<String> folders;

  private GradleSourceSetSpec(String name, ImmutableList<String> folders) {
    this.name = name;
    this.folders = folders;
  }

  public static GradleSourceSetSpec of(String name, String... folders) {
    return new GradleSourceSetSpec(name, ImmutableList.copyOf(folders));
  }

  /**
   * Creates src/<name>/<folder> beneath the module's folder, for each folder.
   */
  @Override
  void writeTo(File moduleDir) throws IOException {
    for (String folder : folders) {
      Files.createDirectories(moduleDir.toPath().resolve("src").resolve(name).resolve(folder));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GradleSourceSetSpec) {
      GradleSourceSetSpec that = (GradleSourceSetSpec) o;
      return Objects.equals(name, that.name) && folders.equals(that.folders);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, folders);
  }
}
