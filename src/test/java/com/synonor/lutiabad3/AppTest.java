/*
 * Builds the app's resources with the aapt2 command-line tool, then checks that the IDs aapt2
 * assigned match the constants in the generated R class, comparing both as sets of identically
 * formatted text lines.
 */
package com.synonor.lutiabad3;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class AppTest {
  private static void run(String... command) throws Exception {
    // Fails the test on any non-zero exit status, and inheritIO shows the tool's own output in the
    // test log.
    assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
  }

  @Test
  public void rMatchesTheLinkedResources() throws Exception {
    run("aapt2", "compile", "--dir", "src/main/res", "-o", "target/res.zip");
    run("aapt2", "link", "-I", "/usr/share/android-framework-res/framework-res.apk",
        "--manifest", "src/main/AndroidManifest.xml", "--emit-ids", "target/ids.txt",
        "-o", "target/app.apk", "target/res.zip");
    Set<String> linked = new TreeSet<>();
    for (String line : Files.readAllLines(Path.of("target/ids.txt"))) {
      // Both sides turn dots into underscores, so resource names with dots match R field names.
      linked.add(line.replace('.', '_'));
    }
    Set<String> declared = new TreeSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Rebuilds each R constant as an ids.txt line, with the value as zero-padded eight-digit
        // hex.
        declared.add(String.format("%s:%s/%s = 0x%08x", BuildConfig.APPLICATION_ID,
            type.getSimpleName(), field.getName(), field.getInt(null)).replace('.', '_'));
      }
    }
    // Sets ignore line order, so only a missing, extra or renumbered entry fails.
    assertEquals(declared, linked);
  }
}
