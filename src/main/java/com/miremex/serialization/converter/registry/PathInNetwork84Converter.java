/*
 * Moves each path found directly among an AOC's animation layer elements into a new network of its
 * own, creating one network per path. The network copies the path's public flag, runtime
 * visibility, build exclusion and draw mode.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.markup.OMNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMPath;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Moves every path placed directly in an AOC into a new network of its own
 */
public class PathInNetwork84Converter implements IOldModelConverter {

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer) {
    model.getActiveObjectClasses().forEach(aoc -> convertPathsToNetworks(aoc, issueConsumer));
  }

  private void convertPathsToNetworks(OMActiveObjectClass aoc, Consumer<ConversionLogEntry> issueConsumer) {
    // Paths are collected into an array first, because the loop removes paths from the AOC and
    // adds networks, which changes the list the stream reads.
    OMPath[] paths =
        aoc.getAnimationLayerElements().stream()
            .filter(OMPath.class::isInstance)
            .map(OMPath.class::cast)
            .toArray(OMPath[]::new);
    for (OMPath path : paths) {
      // The network is created for this AOC through OM8, but it is added to the AOC only at the
      // end of the loop body.
      OMNetwork network = OM8.newAME(OMNetwork.class, aoc);
      // copy visual properties of the path to its network
      network.setPublicFlag(path.isPublicFlag());
      network.setShowAtRuntime(path.isShowAtRuntime());
      network.setExcludeFromBuild(path.isExcludeFromBuild());
      network.setDrawMode(path.getDrawMode());
      // The path is detached from the AOC before it is added to the network, so it does not stay
      // in both places.
      aoc.removeModelElement(path);
      network.addModelElement(path);
      aoc.addModelElement(network);
    }
  }

  @Override
  public String getUuidStr() {
    return "630818fa-8975-4b70-976f-03180dce01db";
  }

}
