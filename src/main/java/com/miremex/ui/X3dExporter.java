/*
 * Converts a VRML file into an X3D file in the same directory. It parses the input into a node
 * tree and writes that tree between a fixed XML header and footer.
 */
package com.miremex.ui;

import iicm.vrml.pw.Decompression;
import iicm.vrml.pw.GroupNode;
import iicm.vrml.pw.VRMLparser;
import lombok.SneakyThrows;

import java.io.File;
import java.io.PrintStream;

public class X3dExporter {

  /**
   * Lombok's SneakyThrows lets checked I/O exceptions escape without a throws clause.
   */
  @SneakyThrows
  public static File convertToX3d(File destinationFolder) {
    // The output name replaces the last four characters of the input name, so "scene.wrl" becomes
    // "scene.x3d". Names shorter than four characters make substring throw.
    File convertedFile = new File(destinationFolder.getParent(), destinationFolder.getName().substring(0, destinationFolder.getName().length() - 4) + ".x3d");
    try (final PrintStream outs = new PrintStream(convertedFile, "UTF-8")) {
      VRMLparser parser = new VRMLparser(Decompression.filterfile(destinationFolder.getPath()));
      long start = System.currentTimeMillis();
      GroupNode n = parser.readStream();
      long tf = System.currentTimeMillis() - start;
      // If parsing returns no root, the output file has still been created and stays empty, and
      // its path is returned anyway.
      if (n != null) {
        writeHeader(outs);
        n.writeX3dNodes(parser, outs, 1, 1);
        n.writeX3dNodes(parser, outs, 1, 0);
        writeFooter(outs);
      }
    }
    return convertedFile;
  }

  private static void writeFooter(final PrintStream out) {
    out.print("  </Scene>\n\n");
    out.print("</X3D>\n");
  }

  private static void writeHeader(final PrintStream out) {
    out.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    out.print("<!DOCTYPE X3D PUBLIC \"ISO//Web3D//DTD X3D 3.0//EN\"   \"http://www.web3d.org/specifications/x3d-3.0.dtd\">\n");
    out.print("<X3D>\n");
    out.print("  <head>\n");
    out.print("    <meta name=\"copyright\" content=\"Copyright (c) Example Vendor 2013\"/>\n");
    out.print("  </head>\n");
    out.print("  <Scene>\n");
  }
}
