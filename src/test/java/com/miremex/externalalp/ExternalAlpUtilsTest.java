/*
 * Checks that splitting a model file into an include-based file plus part files, then merging them
 * back, keeps the model intact, and how a failed split cleans up. The round-trip test copies a
 * resource model into a temporary folder, splits it, checks the part files and an include line,
 * then merges and compares root XML with the resource. The other tests make the split throw a
 * TransformerException, once for a missing input and once for malformed XML.
 */
package com.miremex.externalalp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miremex.serialization.splitalp.AlpSplitUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.transform.TransformerException;

import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExternalAlpUtilsTest {

  private static final Path MODEL = Path.of("src/test/resources/models/TwoAgents.alp");

  @TempDir
  Path dir;

  // The outputs are indented anew, so whitespace-only text is left out of the comparison.
  private static String rootXml(Path file) {
    Format format = Format.getRawFormat().setTextMode(Format.TextMode.TRIM_FULL_WHITE);
    return new XMLOutputter(format).outputString(AlpSplitUtils.buildDocument(file).getRootElement());
  }

  @Test
  void splitThenMergeGivesBackTheSameModel() throws Exception {
    // The model is copied first because a successful split deletes its input file, as the
    // assertion after the split checks.
    Path input = Files.copy(MODEL, dir.resolve("TwoAgents.alp"));
    Path split = Files.createDirectories(dir.resolve("split")).resolve("TwoAgents.alpx");
    Path merged = dir.resolve("Merged.alp");

    ExternalAlpUtils.splitAlp(input.toString(), split.toString(), "\r\n");
    assertFalse(Files.exists(input));
    Path parts = split.resolveSibling(ExternalAlpUtils.SPLIT_SUBFOLDER);
    assertTrue(Files.exists(parts.resolve("ActiveObjectClasses/Main.xml")));
    assertTrue(Files.exists(parts.resolve("ActiveObjectClasses/Customer.xml")));
    // The include line ends with the line separator passed to splitAlp, here "\r\n".
    assertTrue(Files.readString(split).contains("<al_include file=\"_alp/JavaClasses/Helper.xml\"/>\r\n"));

    ExternalAlpUtils.mergeAlp(split.toString(), merged.toString(), "\r\n");
    // The comparison uses the untouched resource, since the copied input no longer exists.
    assertEquals(rootXml(MODEL), rootXml(merged));
  }

  @Test
  void splitOfAMissingFileRemovesThePartsFolder() {
    Path out = dir.resolve("Out.alpx");
    assertThrows(TransformerException.class,
        () -> ExternalAlpUtils.splitAlp(dir.resolve("Missing.alp").toString(), out.toString(), "\n"));
    assertFalse(Files.exists(dir.resolve(ExternalAlpUtils.SPLIT_SUBFOLDER)));
  }

  @Test
  void failedSplitKeepsTheModelFile() throws Exception {
    // The root and Model elements are never closed, so parsing this file fails.
    Path input = Files.writeString(dir.resolve("Broken.alp"), "<MireMexWorkspace><Model>");
    assertThrows(TransformerException.class,
        () -> ExternalAlpUtils.splitAlp(input.toString(), dir.resolve("Out.alpx").toString(), "\n"));
    assertTrue(Files.exists(input));
  }
}
