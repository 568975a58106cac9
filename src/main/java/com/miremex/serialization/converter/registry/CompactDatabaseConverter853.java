/*
 * Turns on shutdown compact for the model's database when it logs or has exported table
 * references; other databases keep their current setting.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.database.OMMireMexDatabase;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * enable 'shutdown compact' for existing databases
 */
public class CompactDatabaseConverter853 implements IOldModelConverter {

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		OMMireMexDatabase database = model.getDatabase();
		// The flag is only ever set to true here, never cleared.
		if (database.isLogging() || !database.getExportedTablesReferences().isEmpty()) {
			database.setShutdownCompact(true);
		}
	}
	@Override
	public String getUuidStr() {
		return "34cb742a-8ba4-47a7-87e6-f2685fe69e97";
	}
}
