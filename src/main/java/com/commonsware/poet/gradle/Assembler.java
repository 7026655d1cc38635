/*
 * Subclasses implement writeTo to produce their output beneath a given root directory.
 */
package com.commonsware.poet.gradle;

import java.io.File;

abstract class Assembler {
  abstract void writeTo(File rootDir) throws Exception;
}
