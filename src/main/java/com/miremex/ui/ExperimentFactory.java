/*
 * Builds a named simulation experiment through ModelFactory, so it gets an id and is placed
 * against the model the way ModelFactory places elements. It then links the experiment to the
 * top-level class when one is given.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.ActiveObjectClass;
import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.experiment.simulation.SimulationExperiment;

/**
 * Creates the experiments of an imported model.
 */
public final class ExperimentFactory {

	private ExperimentFactory() {
	}

	/**
	 * A simulation of the model named name that runs the given top-level class (none when null).
	 * The caller adds it to the model.
	 */
	public static SimulationExperiment createSimulation(Model model, ActiveObjectClass root, String name) {
		final SimulationExperiment simulation = ModelFactory.create(SimulationExperiment.class, model);
		simulation.setName(name);
		// With a null root, the experiment's class stays as the new instance has it.
		if (root != null) {
			simulation.setActiveObjectClass(root);
		}
		return simulation;
	}
}
