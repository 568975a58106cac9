package com.miremex.objectmodel.elements.library;

import java.util.List;

public interface OMLibraryPolicy {

    void setRestrictions(List<Restriction> restrictions);

    void setProductEdition(String productEdition);
}
