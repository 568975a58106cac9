/*
 * Finds MoveByCrane blocks of the material handling library embedded directly in each AOC and
 * keeps any code from their onCancelEnter callback. process filters embedded objects by package
 * and class name. appendRemovedCode copies the callback code into the block's description and
 * sends a conversion notice through issueConsumer. The onCancelEnter parameter itself is neither
 * removed nor cleared here.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.ConversionLogEntry;

import java.util.List;
import java.util.function.Consumer;

/**
 * Notifies user when converting from older model that block Move by Crane no longer has callback
 * onCancelEnter
 */
public class MoveByCraneCallbackWasRemovedNotifier implements IOldModelConverter {

  private static final String moveByCraneName = "MoveByCrane";
  private static final String onCancelEnterName = "onCancelEnter";

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer) {
    // find all AOCs
    for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {

      // find all (library) blocks in the AOCs
      List<OMEmbeddedObject> embeddedObjects = aoc.getEmbeddedObjects();
      for (OMEmbeddedObject eo : embeddedObjects) {
        OMClassReference aocRef = eo.getAocReference();
        // Blocks with no class reference or from another package are skipped before the class name
        // is compared; the null test must stay first.
        if (aocRef == null || !"com.miremex.libraries.material_handling".equals(aocRef.getPackageName())) {
          continue;
        }
        if (!moveByCraneName.equals(aocRef.getElementName())) {
          continue;
        }
        appendRemovedCode(model, issueConsumer, eo);
      }
    }
  }

  /**
   * Separator placed between the existing description and the saved code, with a platform line
   * separator on each side so the marker stands on its own line.
   */
  private static final String removedCodeMarker = System.lineSeparator() +
      "-------------//OnCancelEnter REMOVED CODE//-------------" + System.lineSeparator();

  private void appendRemovedCode(OMModel model, Consumer<ConversionLogEntry> issueConsumer, OMEmbeddedObject eo) {
    OMParamNameValue onCancelEnterParam = ModelUtilities.findParamNameValueByName(eo, onCancelEnterName);
    // Nothing is written or reported when the callback is absent or its value is empty, so only
    // blocks that actually had code produce a notice.
    if (onCancelEnterParam == null || ModelUtilities.isEmpty(onCancelEnterParam.getValue())) {
      return;
    }
    String code = onCancelEnterParam.getValue().getCode();

    // add saved code to description
    String description = eo.getDescription();
    // The saved code is appended after the old description rather than replacing it, so text the
    // user already wrote there is kept ahead of the marker.
    eo.setDescription(description + removedCodeMarker + code);

    // The notice points at the block itself, so the log entry identifies which MoveByCrane was
    // changed.
    issueConsumer.accept(new ConversionLogEntry(model, ConversionMessageType.CONVERSION_NOTICE, eo,
        "Callback 'onCancelEnter' was removed from block MoveByCrane. Your code was added to the block's description. You may use moveByCrane.cancel(agent) method with onCancel callback instead."));
  }

  @Override
  public String getUuidStr() {
    return "47491eb9-4606-42bd-8399-125a2b95fded";
  }
}
