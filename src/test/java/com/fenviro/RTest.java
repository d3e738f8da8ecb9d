/*
 * Runs aapt to generate R.java from the manifest and resources, then checks that every int field
 * of each nested class of the compiled R appears with the same hex value in aapt's output.
 */
package com.fenviro;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
  @Test
  public void idsIguaisAosDoAapt() throws Exception {
    var aapt = new ProcessBuilder("aapt", "package", "-m", "-J", "target", "-M",
        "src/main/AndroidManifest.xml", "-S", "src/main/res").inheritIO().start();
    assertTrue(aapt.waitFor() == 0);
    var gerado = Files.readString(Path.of("target/com/fenviro/R.java"));
    for (var tipo : R.class.getClasses()) {
      // Keeps the text between that class's header and its first closing brace, so a field only
      // matches inside its own class.
      var bloco = gerado.split("class " + tipo.getSimpleName() + " ")[1].split("}")[0];
      for (var campo : tipo.getFields()) {
        // A value of 2130837504 in field v gives "int v=0x7f020000;".
        var linha = String.format("int %s=0x%08x;", campo.getName(), campo.getInt(null));
        assertTrue(linha, bloco.contains(linha));
      }
    }
  }
}
