/*
 * Adds one string, collectionType, to BaseResult. It stays null until setCollectionType is called,
 * and nothing here checks or parses it.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class CollectionResult extends BaseResult {

    private String collectionType;

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }
}
