/*
 * A resource with its saved path that also keeps a separate file-system Path given at
 * construction.
 */
package com.miremex.objectmodel.elements.resources;

public class LibraryResource extends Resource {

    private final java.nio.file.Path resourceFilePath;

    public LibraryResource(String path, java.nio.file.Path resourceFilePath) {
        super(path);
        this.resourceFilePath = resourceFilePath;
    }
}
