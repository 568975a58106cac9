/*
 * Runs one job, chosen by the first argument, and passes the remaining arguments as file paths to
 * the library's split, join, settings, read, write, import and conversion calls; it prints a short
 * report of each result. Model jobs open files through open, which sets the converter registry,
 * upgrades the model against an empty workspace and prints the conversion log. The import jobs
 * gather their messages in an ImportLog and print them after the model is saved.
 */
package com.miremex.example;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.MiremexWorkspace;
import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.preferences.ObjectPropertySerializer;
import com.miremex.preferences.WorkspaceSettingsSerializer;
import com.miremex.serialization.LibraryDescriptorSerializerImpl;
import com.miremex.serialization.LoadedModel;
import com.miremex.serialization.ObjectModelSerializerImpl;
import com.miremex.serialization.converter.OldALPConverterRegistry;
import com.miremex.serialization.imports.ImportLogEntry;
import com.miremex.externalalp.ExternalAlpUtils;
import com.miremex.serialization.splitalp.AlpSplitUtils;
import com.miremex.serialization.splitalp.JoinAlp;
import com.miremex.serialization.splitalp.SplitAlp;
import com.miremex.ui.AlpV5ElementLoader;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.LogLevel;
import com.miremex.ui.ModelConverter;
import com.miremex.ui.Object3DImporter;
import com.miremex.ui.SketchParser;
import com.miremex.ui.UnitsLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the part of the modelling IDE that loads this library: takes a job name and its files,
 * calls the library as the IDE would and prints what came back.
 */
public class HostExample {

  public static void main(String[] args) throws Exception {
    // Exit code 2 marks a usage error, both here and for an unknown job.
    if (args.length == 0) {
      System.err.println("usage: JOB ARGS... (jobs: split, join, settings, xsplit, xmerge, read, write, library, 3d, mdl, v5)");
      System.exit(2);
    }
    switch (args[0]) {
      case "split" -> {
        SplitAlp.split(args[1], args[2]);
        // Prints true or false, depending on whether the library recognises the output path as a
        // split model.
        System.out.println("split " + args[2] + ": " + AlpSplitUtils.isAlpSplit(new File(args[2]).getAbsoluteFile()));
      }
      case "join" -> {
        JoinAlp.join(args[1], args[2]);
        System.out.println("joined " + args[2]);
      }
      case "settings" -> {
        // The host registers a serializer for each custom property it keeps in the settings.
        WorkspaceSettingsSerializer.getInstance().registerCustomPropertySerializer(new ObjectPropertySerializer("RecentModelsLimit") {
          @Override
          protected Object getObject(String data) {
            return Integer.valueOf(data);
          }
        });
        MiremexWorkspace workspace = new MiremexWorkspace();
        // The settings text is loaded into a fresh workspace and saved again straight away, so the
        // printed text shows what survives a round trip.
        WorkspaceSettingsSerializer.getInstance().load(workspace, Files.readString(Path.of(args[1])));
        System.out.println(WorkspaceSettingsSerializer.getInstance().save(workspace));
      }
      case "xsplit" -> {
        // The input model file is removed by the library once split.
        File out = new File(args[2]).getAbsoluteFile();
        // Both paths are made absolute, and the running system's line separator is passed on.
        ExternalAlpUtils.splitAlp(new File(args[1]).getAbsolutePath(), out.getPath(), System.lineSeparator());
        List<File> parts = new ArrayList<>();
        // The parts are looked for in SPLIT_SUBFOLDER inside the output file's parent folder, and
        // listAllFiles fills the list it is given.
        ExternalAlpUtils.listAllFiles(new File(out.getParentFile(), ExternalAlpUtils.SPLIT_SUBFOLDER), parts);
        System.out.println("split " + out + ", parts: " + parts.size());
      }
      case "xmerge" -> {
        ExternalAlpUtils.mergeAlp(new File(args[1]).getAbsolutePath(), new File(args[2]).getAbsolutePath(), System.lineSeparator());
        System.out.println("merged " + args[2]);
      }
      case "read" -> {
        OMModel model = open(new ObjectModelSerializerImpl(), args[1]);
        System.out.println("model " + model.getName());
        for (OMActiveObjectClass agentClass : model.getActiveObjectClasses()) {
          System.out.println("agent class " + agentClass.getName() + ": " + agentClass.getChildren().size() + " elements");
        }
        for (OMExperiment experiment : model.getExperiments()) {
          System.out.println("experiment " + experiment.getName());
        }
      }
      case "write" -> {
        // Saves an opened model as the IDE does on "Save as".
        ObjectModelSerializerImpl serializer = new ObjectModelSerializerImpl();
        // The same serializer reads and writes, so the converter registry that open sets on it is
        // still in place for write.
        OMModel model = open(serializer, args[1]);
        try (OutputStream out = new FileOutputStream(args[2])) {
          serializer.write(model, out);
        }
        System.out.println("written " + args[2]);
      }
      case "library" -> {
        // Reads a library descriptor and saves it again, as the IDE does when it exports a library.
        LibraryDescriptorSerializerImpl serializer = new LibraryDescriptorSerializerImpl();
        File file = new File(args[1]).getAbsoluteFile();
        OMLibrary library;
        try (InputStream in = new FileInputStream(file)) {
          // The absolute path is passed along with the stream.
          library = serializer.read(in, file.getPath());
        }
        System.out.println("library " + library.getName() + ": " + library.getAocEntries().size() + " agent classes, "
            + library.getJavaClasses().size() + " Java classes, " + library.getResources().size() + " resources");
        try (OutputStream out = new FileOutputStream(args[2])) {
          serializer.write(library, out);
        }
        System.out.println("written " + args[2]);
      }
      case "3d" -> {
        // Converts the files of the model's 3D objects to COLLADA files in its 3d folder, points
        // the objects at them and saves the model, as the IDE does after importing a model.
        ObjectModelSerializerImpl serializer = new ObjectModelSerializerImpl();
        OMModel model = open(serializer, args[1]);
        List<ImportLogEntry> log = new ArrayList<>();
        // The cast needs the opened model to be a Model; a model of any other class would throw
        // ClassCastException.
        Object3DImporter.importModel((Model) model, log);
        // The model is written back to the input path, replacing the file that was read, after the
        // import has updated the model.
        try (OutputStream out = new FileOutputStream(args[1])) {
          serializer.write(model, out);
        }
        log.forEach(System.out::println);
        for (OMResource resource : model.getResources()) {
          System.out.println("resource " + resource.getPath());
        }
        System.out.println("saved " + args[1]);
      }
      case "mdl" -> {
        // Imports a system-dynamics text model as a new model and saves it, as the IDE's import
        // wizard does; the import log is printed.
        File file = new File(args[1]);
        List<ImportLogEntry> log = new ArrayList<>();
        // One logger collects the messages of both the parser and the converter into log.
        UnitsLogger logger = new ImportLog(log);
        Model model;
        try (InputStream in = new FileInputStream(file)) {
          // The model is named after the file without a trailing .mdl, so pop.mdl gives pop. The
          // match is case-sensitive, so Pop.MDL keeps its extension in the name.
          model = new ModelConverter().convert(new SketchParser(in).parseSketch(logger), file.getName().replaceFirst("\\.mdl$", ""), logger);
        }
        // Saved with the IDE's converter registry, so that the file lists every converter as applied.
        ObjectModelSerializerImpl serializer = new ObjectModelSerializerImpl();
        serializer.setOldALPConverterRegistry(new OldALPConverterRegistry());
        try (OutputStream out = new FileOutputStream(args[2])) {
          serializer.write(model, out);
        }
        log.forEach(System.out::println);
        System.out.println("saved " + args[2]);
      }
      case "v5" -> {
        // Imports a model file of version 5 and saves it as a model file of today, as the IDE does
        // when it opens a model of that version.
        Model model = new AlpV5ElementLoader().read(new File(args[1]).getAbsolutePath());
        // Saved with the IDE's converter registry, so that the file lists every converter as applied.
        ObjectModelSerializerImpl serializer = new ObjectModelSerializerImpl();
        serializer.setOldALPConverterRegistry(new OldALPConverterRegistry());
        try (OutputStream out = new FileOutputStream(args[2])) {
          serializer.write(model, out);
        }
        System.out.println("imported " + model.getName() + ": " + model.getActiveObjectClasses().size() + " agent classes, "
            + model.getExperiments().size() + " experiments; written " + args[2]);
      }
      default -> {
        System.err.println("unknown job: " + args[0]);
        System.exit(2);
      }
    }
  }

  /**
   * The workspace the example opens models in: it holds no other model and no library.
   */
  private static final IWorkspaceContext WORKSPACE = new IWorkspaceContext() {
    @Override
    public List<OMModel> getModels() {
      return List.of();
    }

    @Override
    public List<OMLibrary> getLibraries() {
      return List.of();
    }
  };

  /**
   * Opens the model as the IDE does: the model is named after its file; the IDE's converter
   * registry upgrades a model saved by an older version, and what the converters changed is
   * printed.
   */
  private static OMModel open(ObjectModelSerializerImpl serializer, String path) throws Exception {
    // Set on every open, replacing any registry set on the serializer before.
    serializer.setOldALPConverterRegistry(new OldALPConverterRegistry());
    File file = new File(path).getAbsoluteFile();
    LoadedModel loaded;
    try (InputStream in = new FileInputStream(file)) {
      // The model name is the file name without a trailing .alp, e.g. traffic.alp gives traffic;
      // the absolute path is passed as well.
      loaded = serializer.read(in, file.getName().replaceFirst("\\.alp$", ""), file.getPath());
    }
    // Upgrades the model against the empty WORKSPACE; the log printed next is read from loaded
    // after this call.
    OMModel model = loaded.convertToCurrentVersion(WORKSPACE);
    for (ConversionLogEntry entry : loaded.getConversionLog()) {
      System.out.println("converted: " + entry);
    }
    return model;
  }

  /**
   * The import log the IDE shows: each message as an entry, formatted with its arguments.
   */
  static class ImportLog implements UnitsLogger {

    private final List<ImportLogEntry> entries;

    ImportLog(List<ImportLogEntry> entries) {
      this.entries = entries;
    }

    @Override
    public void log(LogLevel level, String message, Object... arguments) {
      // Arguments are applied with String.format, so a literal percent sign in a message must be
      // written as %%. The entry's first argument is null.
      entries.add(new ImportLogEntry(null, level, String.format(message, arguments)));
    }

    @Override
    public void log(LogLevel level, AbstractModelElement element, String message, Object... arguments) {
      // The element is dropped, so the entry looks the same as one logged without an element.
      log(level, message, arguments);
    }

    @Override
    public void log(ImportLogEntry entry) {
      // Entries built by the caller are kept as they are, without formatting.
      entries.add(entry);
    }
  }
}
