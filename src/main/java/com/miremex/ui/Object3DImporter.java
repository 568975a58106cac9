/*
 * Turns the 3D object files used by a model into Collada .dae files and points each object at a
 * resource for its target file. importModel gathers the objects' file names, pairs each source
 * path with a .dae target path, runs convertFiles and then linkResources. convertFiles drops
 * missing sources and skips targets that already exist. It first tries a file found through
 * ModelFileIndex, converts the rest on a pool of ModelThread workers, logs every file that neither
 * step produced, and copies related resource files. Problems go to the import log rather than to
 * the caller.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.graphical.shapes.Object3D;
import com.miremex.objectmodel.elements.references.ResourceReference;
import com.miremex.objectmodel.elements.resources.Resource;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.serialization.imports.ImportLogEntry;
import com.miremex.util.ErrorHandlingUtils;
import com.miremex.util.FileUtils;
import com.miremex.util.IdGenerator;
import com.miremex.util.Pair;
import com.miremex.util.RelativePathHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class Object3DImporter {

    public static void importModel(Model model, List<ImportLogEntry> log) {
        Collection<Object3D> list = ModelUtilities.get3DObjects(model, false);
        if (list.isEmpty()) {
            return;
        }

        // Duplicate names collapse in the set, so a file shared by several objects is handled
        // once.
        Set<String> fileNames = list.stream()
            .map(o -> o.getFileName())
            .collect(Collectors.toSet());
        if (fileNames.isEmpty()) {
            return;
        }

        // replace ext with dae
        List<Pair<String, String>> files = buildPairs(model.getModelFolder(), fileNames);

        // linkResources works from the full pair list rather than from the conversion results, so
        // it runs after conversion has finished.
        convertFiles(model, files, log);
        try {
            linkResources(list, files, model);
        } catch (IOException e) {
            log.add(new ImportLogEntry(model, LogLevel.ERROR, e.getMessage()));
        }
    }

    private static List<Pair<String, String>> buildPairs(String modelFolder, Set<String> fileNames) {
        // pairFiles supplies (source, target) paths, and only the target's extension is swapped,
        // e.g. a target ".../3d/car.wrl" becomes ".../3d/car.dae".
        return pairFiles(fileNames, modelFolder).stream()
            .map(p -> new Pair<>(p.getFirst(), replaceExtension(p.getSecond(), "dae")))
            .collect(Collectors.toList());
    }

    private static void convertFiles(Model model, List<Pair<String, String>> files, List<ImportLogEntry> log) {
        String targetPath = Paths.get(model.getModelFolder(), "3d").toString();
        List<Pair<String, String>> existingFiles = filterExisting(files, model, log);
        // A pair whose .dae target already exists is left out, so a repeated import does not
        // convert that file again.
        Set<Pair<String, String>> toConvertFiles = existingFiles.stream()
            .filter(p -> !new File(p.getSecond()).exists())
            .collect(Collectors.toSet());


        // Files handled by copyConverted are kept out of conversion, and a file counts as failed
        // only if it was neither copied nor converted.
        Set<String> filesNotConverted = copyConverted(toConvertFiles);
        Set<Pair<String, String>> convertedFiles = convertX3dFiles(toConvertFiles.stream()
            .filter(p -> !filesNotConverted.contains(p.getFirst()))
            .collect(Collectors.toSet()), model, log);

        Set<String> resourcesToCopy = excludeConverted(toConvertFiles, filesNotConverted, convertedFiles);

        logFailures(model, resourcesToCopy, log);
        copyResources(model.getModelFolder(), files, targetPath, resourcesToCopy);
        // Removes the "3d" folder again when nothing was placed in it.
        File folder = new File(targetPath);
        if (folder.exists() && folder.list().length == 0) {
            folder.delete();
        }
    }

    private static List<Pair<String, String>> filterExisting(List<Pair<String, String>> files, Model model, List<ImportLogEntry> log) {
        List<Pair<String, String>> existing = new ArrayList<>();
        for (Pair<String, String> file : files) {
            // Each missing source gets an ERROR entry, and only existing sources go on to
            // conversion.
            File f = new File(file.getFirst());
            if (f.exists()) {
                existing.add(file);
                continue;
            }
            log.add(new ImportLogEntry(model, LogLevel.ERROR, String.format("X3D file not found: %s", f.getName()))
            );
        }
        return existing;
    }

    private static void logFailures(Model model, Set<String> resourcesToCopy, List<ImportLogEntry> log) {
        // Each failure is written both to the import log and to the general error log.
        for (String file : resourcesToCopy) {
            String message = String.format("Failed to convert 3D Object file \"%s\" to Collada format: it will not be displayed in the model. Try converting this file in third-party software and place it in model folder: 3d.",
                FileUtils.getFileName(file));
            log.add(new ImportLogEntry(model, LogLevel.ERROR, message));
            ErrorHandlingUtils.log(message);
        }
    }

    private static Set<String> excludeConverted(Set<Pair<String, String>> toConvertFiles, Set<String> filesNotConverted, Set<Pair<String, String>> convertedFiles) {
        // Returns the sources that were neither copied nor converted, e.g. for {A, B, C} with A
        // copied and B converted, the result is {C}.
        return toConvertFiles.stream()
            .filter(p -> !filesNotConverted.contains(p.getFirst()))
            .filter(p -> !convertedFiles.contains(p))
            .map(p -> p.getFirst())
            .collect(Collectors.toSet());
    }

    private static Set<String> copyConverted(Set<Pair<String, String>> toConvertFiles) {
        Set<String> result = new HashSet<>();
        for (Pair<String, String> p : toConvertFiles) {
            // A file with no ModelFileIndex entry, or whose copy throws, is left out of the
            // result, so it falls through to conversion.
            Optional<String> fileName = ModelFileIndex.findModelFile(p.getFirst());
            if (!fileName.isPresent()) {
                continue;
            }

            try {
                FileUtils.copyFile(new File(p.getSecond()), new File(fileName.get()));
                result.add(p.getFirst());
            } catch (IOException e) {
                // continue
            }
        }
        return result;
    }

    private static void copyResources(String modelFolder, List<Pair<String, String>> files, String targetPath, Set<String> resourcesToCopy) {
        // Works on a copy so the caller's list stays unchanged. Failed sources are dropped, and
        // the rest become paths relative to the model folder before their resource files are
        // looked up.
        List<Pair<String, String>> resourceFiles = new ArrayList<>(files);
        resourceFiles.removeIf(r -> resourcesToCopy.contains(r.getFirst()));

        copyBack(FileUtils.get3DObjectResourceFiles(resourceFiles.stream()
            .map(p -> FileUtils.getRelativePath(modelFolder, p.getFirst()))
            .collect(Collectors.toSet()), new File(modelFolder)), targetPath, modelFolder);
    }

    private static Set<Pair<String, String>> convertX3dFiles(Set<Pair<String, String>> toConvertFiles, Model model, List<ImportLogEntry> log) {
        // The pool is sized by createConverterPool from the number of files to convert.
        ExecutorService executor = createConverterPool(toConvertFiles.size());

        // Synchronized collections are needed because several worker threads add to them at once.
        Set<Pair<String, String>> converted = Collections.synchronizedSet(new HashSet<>());
        List<File> errorFiles = Collections.synchronizedList(new ArrayList<>());

        try {
            List<Future<Object>> tasks = new ArrayList<>();
            for (final Pair<String, String> p : toConvertFiles) {
                tasks.add(executor.submit(() -> {

                    File file = new File(p.getFirst());
                    File resultFile = new File(p.getSecond());
                    File tempFile = null;
                    // The pool's thread factory is ModelThread::new, so every worker thread can be
                    // cast and supplies the converter.
                    X3dToColladaConverter x3d_converter = ((ModelThread) Thread.currentThread()).getInstance();
                    try {
                        // A .wrl file is first exported to a temporary X3D file, and the finally
                        // block deletes that file.
                        if (StringUtilities.endsWithIgnoreCase(file.getName(), ".wrl")) {
                            tempFile = X3dExporter.convertToX3d(file);
                            file = tempFile;
                        }

                        resultFile.getParentFile().mkdirs();
                        x3d_converter.convertTo(file, resultFile);
                        // An empty output counts as a failure: it is deleted and the pair stays
                        // out of converted, so excludeConverted reports it.
                        if (resultFile.length() == 0) {
                            resultFile.delete();
                        } else {
                            converted.add(p);
                        }
                    } catch (Throwable e) {
                        // A partial output is removed before rethrowing. The futures are never
                        // read, so the failure shows up only as the pair missing from converted.
                        if (resultFile.exists()) {
                            resultFile.delete();
                        }
                        errorFiles.add(file);
                        throw e;
                    } finally {
                        if (tempFile != null && tempFile.exists()) {
                            tempFile.delete();
                        }
                    }
                    return null;
                }));
            }

            // shutdown lets queued tasks run to the end, and the loop polls every 200 ms until all
            // tasks are done. An interrupt is logged and the waiting continues.
            executor.shutdown();

            boolean completed = false;
            while (!completed) {
                try {
                    completed = executor.awaitTermination(200, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    ErrorHandlingUtils.log("Error in executor which convert x3d to collada", e);
                }
            }
        } finally {
            // shutdownNow stops the workers if the wait ends through an exception.
            executor.shutdownNow();
        }
        return converted;
    }

    private static List<Pair<String, String>> pairFiles(Set<String> filesNames, String modelFolder) {
        List<Pair<String, String>> result = new ArrayList<>();
        // Creates the "3d" folder under the model folder if it is missing.
        String resultfolder = modelFolder + File.separator + "3d";
        File resultfolderFile = new File(resultfolder);
        if (!resultfolderFile.exists()) {
            resultfolderFile.mkdir();
        }

        // x3dInModel is the relative path "x3d". A name under it, such as "x3d/sub/car.x3d", loses
        // its first element and maps to "<model>/3d/sub/car.x3d". Any other name, such as
        // "parts/car.x3d", keeps its own place under the model folder.
        Path x3dInModel = Paths.get(modelFolder).relativize(Paths.get(modelFolder, "x3d"));
        for (String fileName : filesNames) {
            Path path = Paths.get(modelFolder, fileName);
            Path resultPath;

            Path relativize = Paths.get(modelFolder).relativize(path);
            if (relativize.startsWith(x3dInModel)) {
                relativize = relativize.subpath(1, relativize.getNameCount());
                resultPath = Paths.get(resultfolder, relativize.toString());
            } else {
                resultPath = Paths.get(modelFolder, relativize.toString());
            }
            result.add(new Pair<>(path.toString(), resultPath.toString()));
        }
        return result;
    }

    private static ExecutorService createConverterPool(int toConvert) {
        ExecutorService executor;
        // Fewer files than processors gives one thread; otherwise the pool uses processors minus
        // one, but at least one. For example, with 8 processors, 3 files get 1 thread and 20 files
        // get 7 threads.
        if (toConvert < Runtime.getRuntime().availableProcessors()) {
            executor = Executors.newFixedThreadPool(1, ModelThread::new);
        } else {
            executor = Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors() - 1), ModelThread::new);
        }
        return executor;
    }

    private static void copyBack(Set<String> collada, String targetPath, String modelFolder) {
        // Runs each resource path through the same x3d-to-3d mapping and copies between the two
        // paths. A failed copy is logged and the remaining copies continue.
        for (Pair<String, String> p : pairFiles(collada, modelFolder)) {
            try {
                FileUtils.copyFile(new File(p.getSecond()), new File(p.getFirst()));
            } catch (IOException e) {
                ErrorHandlingUtils.log(String.format("Error copying file from %s to: %s", p.getFirst(), p.getSecond()), e);
            }
        }
    }

    private static void linkResources(Collection<Object3D> list, List<Pair<String, String>> files, Model model) throws IOException {
        // The map is keyed by the source File, so it can be matched against each object's file
        // built from the model folder and its name.
        Map<File, String> fileToResult = new HashMap<>();
        for (Pair<String, String> p : files) {
            fileToResult.put(new File(p.getFirst()), p.getSecond());
        }

        Map<File, ResourceReference> resources = new HashMap<>();

        String modelFolder = model.getModelFolder();
        for (Object3D o : list) {
            File file = new File(modelFolder, o.getFileName());
            // Objects sharing a file reuse one ResourceReference, so only one Resource is added
            // per file.
            if (resources.containsKey(file)) {
                o.setResourceReference(resources.get(file));
                continue;
            }

            // if resource was converted
            String resultFileName = fileToResult.get(file);
            if (resultFileName != null) {
                // The resource already registered under the source file's model-relative path is
                // removed. A Resource for the .dae path is then added with a new id.
                RelativePathHelper pathHelper = new RelativePathHelper(modelFolder, file.getCanonicalPath(), true);
                // remove resource that previously was added to model
                model.removeModelElement(model.getResourceManager().find(pathHelper.getResultFilePath()));
                // add resource for dae file
                RelativePathHelper resourcePathHelper = new RelativePathHelper(modelFolder, resultFileName, true);
                Resource newResource = new Resource(resourcePathHelper.getResultFilePath());
                newResource.setId(IdGenerator.getId());
                ResourceReference reference = new ResourceReference(newResource);
                resources.put(file, reference);
                o.setResourceReference(reference);
                model.addModelElement(newResource);
            }
        }
    }

    private static String replaceExtension(String fileName, String extension) {
        // Always cuts the last four characters, so only a dot plus a three-letter extension is
        // replaced, e.g. "car.wrl" becomes "car.dae".
        return fileName.substring(0, fileName.length() - 4) + "." + extension;
    }

}
